package unnamed

import kotlin.reflect.KProperty

interface PropertyAccessor<in T, V> : ReadOnlyAccessor<T, V> {
  override fun getValue(thisRef: T, property: KProperty<*>): V
  operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
