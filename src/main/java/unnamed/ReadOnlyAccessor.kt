package unnamed

import kotlin.reflect.KProperty

/** Reads a delegated property's value; [PropertyAccessor] adds the write. */
interface ReadOnlyAccessor<in T, out V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
