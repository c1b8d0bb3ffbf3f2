package unnamed

/** The range and coerce helpers that [UnsignedMath] forwards to. */
open class UnsignedMathImpl {
    companion object {
        fun until(from: Int, to: Int): UnsignedRange = UnsignedRange(from until to)

        fun downTo(from: Int, to: Int): UnsignedProgression = UnsignedProgression(from downTo to)

        fun step(progression: UnsignedProgression, step: Int): UnsignedProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            return UnsignedProgression(IntProgression.fromClosedRange(
                progression.first, progression.last, if (progression.step > 0) step else -step))
        }

        fun coerceIn(value: Long, range: BoundedRange<Long>): Long = value.coerceIn(range)
        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long = value.coerceIn(minimumValue, maximumValue)
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
        fun coerceAtLeast(value: Float, minimumValue: Float): Float = value.coerceAtLeast(minimumValue)
        fun coerceAtLeast(value: Int, minimumValue: Int): Int = value.coerceAtLeast(minimumValue)
        fun coerceAtLeast(value: Long, minimumValue: Long): Long = value.coerceAtLeast(minimumValue)
        fun coerceAtMost(value: Int, maximumValue: Int): Int = value.coerceAtMost(maximumValue)
        fun coerceAtMost(value: Long, maximumValue: Long): Long = value.coerceAtMost(maximumValue)
    }
}
