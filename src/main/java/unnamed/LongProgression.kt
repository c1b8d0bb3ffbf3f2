package unnamed

/**
 * A progression of Long values from [first] to [last] by [step]; [LongRange] is the step-1 form.
 */
open class LongProgression(start: Long, endInclusive: Long, val step: Long) {
    val first: Long = start
    val last: Long = kotlin.ranges.LongProgression.fromClosedRange(start, endInclusive, step).last
}
