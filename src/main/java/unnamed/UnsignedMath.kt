/*
 * Each method is marked @JvmStatic, so Java callers invoke it as a plain static method on
 * UnsignedMath. Each method returns the result of the same-named UnsignedMathImpl function with
 * its arguments passed through unchanged. No method adds checks of its own, so empty ranges,
 * inverted bounds or zero steps behave however UnsignedMathImpl handles them.
 */
package unnamed

/**
 * Static entry points that forward to the range helpers of [UnsignedMathImpl].
 */
object UnsignedMath: UnsignedMathImpl() {

    @JvmStatic
    fun until(from: Int, to: Int): IntRange {
        return UnsignedMathImpl.until(from, to)
    }

    @JvmStatic
    fun coerceIn(value: Long, range: ClosedRange<Long>): Long {
        return UnsignedMathImpl.coerceIn(value, range)
    }

    /**
     * This is the only Float helper exposed here; the other overloads cover only Int and Long.
     */
    @JvmStatic
    fun coerceAtLeast(value: Float, minimumValue: Float): Float {
        return UnsignedMathImpl.coerceAtLeast(value, minimumValue)
    }

    @JvmStatic
    fun coerceAtMost(value: Long, maximumValue: Long): Long {
        return UnsignedMathImpl.coerceAtMost(value, maximumValue)
    }

    @JvmStatic
    fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
        return UnsignedMathImpl.coerceIn(value, minimumValue, maximumValue)
    }

    @JvmStatic
    fun coerceAtMost(value: Int, maximumValue: Int): Int {
        return UnsignedMathImpl.coerceAtMost(value, maximumValue)
    }

    @JvmStatic
    fun step(progression: IntProgression, step: Int): IntProgression {
        return UnsignedMathImpl.step(progression, step)
    }

    @JvmStatic
    fun coerceAtLeast(value: Int, minimumValue: Int): Int {
        return UnsignedMathImpl.coerceAtLeast(value, minimumValue)
    }

    @JvmStatic
    fun coerceAtLeast(value: Long, minimumValue: Long): Long {
        return UnsignedMathImpl.coerceAtLeast(value, minimumValue)
    }

    @JvmStatic
    fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
        return UnsignedMathImpl.coerceIn(value, minimumValue, maximumValue)
    }

    @JvmStatic
    fun downTo(from: Int, to: Int): IntProgression {
        return UnsignedMathImpl.downTo(from, to)
    }
}
