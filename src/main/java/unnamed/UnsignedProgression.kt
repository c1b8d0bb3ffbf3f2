package unnamed

/** A closed range of values, as [UnsignedMath.coerceIn] takes it. */
typealias BoundedRange<T> = ClosedRange<T>

/** Int values from [first] to [last] by [step], as [UnsignedMath.downTo] and [UnsignedMath.step] make them. */
open class UnsignedProgression internal constructor(private val values: IntProgression) : Iterable<Int> by values {
    val first: Int get() = values.first
    val last: Int get() = values.last
    val step: Int get() = values.step
}

/** The Int values from [start] to [endInclusive], as [UnsignedMath.until] makes them. */
class UnsignedRange internal constructor(values: IntRange) : UnsignedProgression(values), BoundedRange<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last
}

/** Smaller and greater of two values. */
object UnsignedComparisons {
    fun minOf(a: Int, b: Int): Int = Math.min(a, b)
    fun minOf(a: Long, b: Long): Long = Math.min(a, b)
    fun maxOf(a: Int, b: Int): Int = Math.max(a, b)
    fun maxOf(a: Long, b: Long): Long = Math.max(a, b)
}
