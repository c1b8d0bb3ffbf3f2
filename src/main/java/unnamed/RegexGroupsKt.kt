/*
 * Lets a match group collection be read by group name, throwing UnsupportedOperationException when
 * it has no named-group support.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
