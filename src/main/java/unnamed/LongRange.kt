package unnamed

public class LongRange
/**
 * Creates a range from the specified [start] and [endInclusive] values.
 */
(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), ClosedRange<Long> {

    override val start: Long get() = first

    override val endInclusive: Long get() = last

    /**
     * Checks is this range contains the specified [value].
     */
    public override fun contains(value: Long): Boolean = first <= value && value <= last

    public override fun isEmpty(): Boolean = start > endInclusive

    public override fun equals(other: Any?): Boolean {
        if (other is LongRange) {
            return isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive
        }
        return false
    }

    public override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * (start xor (start ushr 32)) + (endInclusive xor (endInclusive ushr 32))).toInt()
    }

    public override fun toString(): String = "$start..$endInclusive"

    companion object {
        /** An empty range of values of type Long. */
        public val EMPTY: LongRange = LongRange(1, 0)
    }
}
