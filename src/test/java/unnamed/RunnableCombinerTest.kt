/*
 * Checks that RunnableCombiner's runBoth and closeBoth always run the second action, even after
 * the first one fails. When both fail, the first failure is raised; when only one fails, that
 * failure is raised. closeBoth reports an IOException wrapped in a RuntimeException whose cause is
 * the original.
 */
package unnamed

import java.io.Closeable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RunnableCombinerTest {

    /**
     * Runs the runnable and returns what it threw, and fails the test if the run completes. The
     * throw after fail exists only because the function must return or throw on every path.
     */
    private fun failure(runnable: Runnable): Throwable {
        try {
            runnable.run()
        } catch (t: Throwable) {
            return t
        }
        fail("no failure")
        throw AssertionError()
    }

    @Test
    fun runBothRunsTheSecondAndRaisesTheFirstFailure() {
        val ran = mutableListOf<String>()
        val first = IllegalStateException("first")
        val thrown = failure(RunnableCombiner.runBoth(
            { ran += "a"; throw first },
            { ran += "b"; throw IllegalArgumentException("second") }))
        // The very same instance is raised, not a wrapper, and the second action still ran.
        assertSame(first, thrown)
        assertEquals(listOf("a", "b"), ran)

        val second = IllegalArgumentException("second alone")
        assertSame(second, failure(RunnableCombiner.runBoth({ ran += "c" }, { throw second })))
    }

    @Test
    fun closeBothClosesTheSecondAndWrapsACheckedFailure() {
        var secondClosed = false
        val first = IOException("first")
        val thrown = failure(RunnableCombiner.closeBoth(
            Closeable { throw first },
            Closeable { secondClosed = true; throw IOException("second") }))
        assertTrue(thrown is RuntimeException)
        // The wrapper's cause is the first IOException itself, not the second.
        assertSame(first, thrown.cause)
        assertTrue(secondClosed)

        val second = IOException("second alone")
        assertSame(second, failure(RunnableCombiner.closeBoth(Closeable { }, Closeable { throw second })).cause)
    }
}
