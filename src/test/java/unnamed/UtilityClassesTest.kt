/*
 * Plain tests for small helpers: the inclusive LongRange, the progressions and coercion in
 * UnsignedMath, name lookup on regex groups, the veto in ObservableProperty, a fallback wrapper
 * around a throwing function, CharArrayEscaper, and FloatKeyframeAnimation. Each test fixes its
 * edge cases with concrete values, such as empty and inverted ranges, a zero step, an inverted
 * safe range and a keyframe with no end value.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class UtilityClassesTest {

    @Test
    fun longRangeContainsItsEndsAndAllEmptyRangesAreEqual() {
        val range = LongRange(3, 7)
        // Both ends are included: 3 and 7 are in the range, and 8 is not.
        assertTrue(3L in range && 7L in range)
        assertFalse(8L in range)
        assertEquals("3..7", range.toString())
        assertEquals(LongRange(3, 7), range)
        assertEquals(LongRange(3, 7).hashCode(), range.hashCode())
        // An inverted range such as 5..2 is empty and equals EMPTY. 2..2 holds one value, so it
        // does not.
        assertTrue(LongRange(5, 2).isEmpty())
        assertEquals(LongRange.EMPTY, LongRange(5, 2))
        assertNotEquals(LongRange.EMPTY, LongRange(2, 2))
    }

    @Test
    fun unsignedMathBuildsProgressionsAndCoerces() {
        assertEquals(listOf(0, 1, 2), UnsignedMath.until(0, 3).toList())
        assertTrue(UnsignedMath.until(3, 3).isEmpty())
        // downTo(9, 2) stepped by 3 gives 9, 6, 3. The next value, 0, lies below 2.
        assertEquals(listOf(9, 6, 3), UnsignedMath.step(UnsignedMath.downTo(9, 2), 3).toList())
        // until(0, 10) excludes 10, so a step of 4 gives 0, 4, 8.
        assertEquals(listOf(0, 4, 8), UnsignedMath.step(UnsignedMath.until(0, 10), 4).toList())
        // A step of 0 is rejected, and coercing into an empty range throws as well.
        assertThrows(IllegalArgumentException::class.java) { UnsignedMath.step(UnsignedMath.until(0, 3), 0) }
        assertEquals(5L, UnsignedMath.coerceIn(9L, LongRange(1, 5)))
        assertThrows(IllegalArgumentException::class.java) { UnsignedMath.coerceIn(1L, LongRange.EMPTY) }
        // A value below the bounds takes the lower one (-1 becomes 2), and one above takes the
        // upper one (9 becomes 4).
        assertEquals(2, UnsignedMath.coerceIn(-1, 2, 4))
        assertEquals(4L, UnsignedMath.coerceIn(9L, 2L, 4L))
        assertEquals(2f, UnsignedMath.coerceAtLeast(1.5f, 2f))
        assertEquals(4L, UnsignedMath.coerceAtMost(9L, 4L))
        assertEquals(3, UnsignedMath.coerceAtMost(3, 4))
        assertEquals(3, min(3, 8))
        assertEquals(8L, max(3L, 8L))
    }

    @Test
    fun groupsAreFoundByNameOnlyWhereTheCollectionHasNames() {
        val groups = Regex("(?<year>\\d{4})-(?<month>\\d\\d)").find("on 2024-05")!!.groups
        assertEquals("05", groups["month"]!!.value)
        // A MatchGroupCollection that only answers by index. Looking a group up by name on it
        // throws UnsupportedOperationException, while a real match finds month by name.
        val unnamedGroups = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
            override val size = 0
            override fun iterator() = emptyList<MatchGroup?>().iterator()
            override fun get(index: Int): MatchGroup? = null
        }
        assertThrows(UnsupportedOperationException::class.java) { unnamedGroups["year"] }
    }

    @Test
    fun observablePropertyLetsBeforeChangeVetoAndTellsAfterChange() {
        val seen = mutableListOf<Pair<Int, Int>>()
        // beforeChange refuses negative values, so the assignment of -1 is dropped: the value
        // stays 5, and afterChange is told only of 1 → 5.
        var count by object : ObservableProperty<Int>(1) {
            override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: Int, newValue: Int) = newValue >= 0
            override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: Int, newValue: Int) {
                seen += oldValue to newValue
            }
        }
        count = 5
        count = -1
        assertEquals(5, count)
        assertEquals(listOf(1 to 5), seen)
    }

    @Test
    fun fallbackFunctionAnswersTheFallbackWhenTheFunctionThrows() {
        val f = ThrowingFunction<String, Throwable> { x -> if (x < 0) throw IllegalArgumentException() else "ok $x" }
        // ofWithFallback answers the fallback when the wrapped function throws. of answers null
        // for the same input.
        assertEquals("ok 2.0", DoubleResultFunction.FallbackDoubleFunction.ofWithFallback(f, "none").apply(2.0))
        assertEquals("none", DoubleResultFunction.FallbackDoubleFunction.ofWithFallback(f, "none").apply(-1.0))
        assertNull(DoubleResultFunction.FallbackDoubleFunction.of(f).apply(-1.0))
    }

    /**
     * Maps '<' and 'q' to fixed strings and writes any other character outside safeMin..safeMax as
     * #code;.
     */
    private class TestEscaper(safeMin: Char, safeMax: Char) :
        CharArrayEscaper(mapOf('<' to "&lt;", 'q' to "Q!"), safeMin, safeMax) {
        override fun escapeUnsafe(c: Char) = "#${c.code};".toCharArray()
    }

    @Test
    fun escaperReplacesMappedAndUnsafeCharacters() {
        val escaper = TestEscaper('a', 'z')
        val safe = "abc"
        // A string that needs no change comes back as the same instance.
        assertSame(safe, escaper.escape(safe))
        // Mapped characters are replaced even when they lie inside the safe range, as 'q' does.
        assertEquals("a&lt;bQ!", escaper.escape("a<bq"))
        // 'Z' has code 90 and lies outside a..z, so it becomes #90;.
        assertEquals("a#90;", escaper.escape("aZ"))
        // With the bounds inverted, 'a' is treated as unsafe and becomes #97;. '<' still takes its
        // mapped form.
        assertEquals("#97;&lt;", TestEscaper('z', 'a').escape("a<"))
    }

    @Test
    fun floatAnimationTakesItsValueFromKeyframesUnlessTheCallbackAnswers() {
        val animation = FloatKeyframeAnimation(listOf(
            Keyframe(0f, 100f, null, 0f, 4f, 10f),
            Keyframe(100f, 40f, { it * it }, 4f, 10f, 10f)))
        // Progress 0.2 lands in the first keyframe, halfway between 0 and 100 with no easing,
        // which gives 50.
        animation.progress = 0.2f
        assertEquals(50f, animation.currentValue, 1e-3f)
        // Progress 0.7 lands in the second keyframe, frames 4 to 10, at a linear fraction of 0.5.
        // Squaring eases this to 0.25, so 100 + (40 − 100) × 0.25 = 85.
        animation.progress = 0.7f
        assertEquals(85f, animation.currentValue, 1e-3f)

        val args = mutableListOf<Float>()
        var answer: Float? = null
        animation.setValueCallback { startFrame, endFrame, startValue, endValue, eased, linear, overall ->
            args += listOf(startFrame, endFrame, startValue, endValue, eased, linear, overall)
            answer
        }
        // While the callback answers null, the keyframe value 85 stands. A non-null answer
        // replaces it.
        assertEquals(85f, animation.currentValue, 1e-3f)
        answer = 7f
        assertEquals(7f, animation.currentValue)
        assertEquals(listOf(4f, 10f, 100f, 40f, 0.25f, 0.5f, 0.7f), args.takeLast(7).map { Math.round(it * 1000) / 1000f })

        // This keyframe has no end value, so reading currentValue throws IllegalStateException
        // even though the callback would answer 1.
        val missing = FloatKeyframeAnimation(listOf(Keyframe<Float>(0f, null, null, 0f, 1f, 1f)))
        missing.setValueCallback { _, _, _, _, _, _, _ -> 1f }
        assertThrows(IllegalStateException::class.java) { missing.currentValue }
    }
}
