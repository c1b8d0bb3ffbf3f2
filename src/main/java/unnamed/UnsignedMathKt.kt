// InlineOnly and WasExperimental are internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly

/**
 * InlineOnly makes the body be copied into each call site instead of being called, and internal
 * keeps the helper within this module.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
internal inline fun min(a: Long, b: Long): Long {
    return minOf(a, b)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
internal inline fun min(a: Int, b: Int): Int {
    return minOf(a, b)
}

/**
 * max mirrors min: when both arguments are equal, either one is returned, so max(4, 4) gives 4.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
internal inline fun max(a: Int, b: Int): Int {
    return maxOf(a, b)
}

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
internal inline fun max(a: Long, b: Long): Long {
    return maxOf(a, b)
}
