/*
 * Read-write delegate contract that adds a setValue operator to ReadOnlyProperty, so one object
 * can back a var property.
 */
package unnamed

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

interface PropertyAccessor<in T, V> : ReadOnlyProperty<T, V> {
  override fun getValue(thisRef: T, property: KProperty<*>): V
  operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
