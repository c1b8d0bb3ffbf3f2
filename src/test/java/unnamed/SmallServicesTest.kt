/*
 * Covers the batching and cancellation in DelayedReporter, the timed fallback in
 * DelayedResultCallback, the default of BooleanPrefStore, CompressorUtils round trips, and the
 * keys from AppVersionSignatureCache. Sent reports are observed as StatisticsAgent log lines. The
 * reporter's delays are advanced through the shadow of the looper behind its private handler, so
 * the clock is simulated rather than waited out.
 */
package unnamed

import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import com.xm.ark.adcore.core.ContextHolder
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils
import java.time.Duration
import kotlin.random.Random
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SmallServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Event names of the reports logged so far: the text before the first space of each message.
     */
    private fun sent() = ShadowLog.getLogsForTag("StatisticsAgent").map { it.msg.substringBefore(' ') }

    /**
     * Reads the private handler field through reflection to reach the looper the reporter posts
     * to, so a test can move that looper's clock.
     */
    private fun workerOf(reporter: DelayedReporter) = shadowOf(
        (DelayedReporter::class.java.getDeclaredField("handler").apply { isAccessible = true }
            .get(reporter) as Handler).looper)

    @Test
    fun reporterSendsReportsOnceInOneFlushFifteenSecondsLater() {
        val reporter = DelayedReporter(AppContext(app))
        val worker = workerOf(reporter)
        reporter.report("a", JSONObject().put("k", 1))
        reporter.report("b", JSONObject())
        // At 14 s nothing has been sent. At 15 s both reports go out together in one flush.
        worker.idleFor(Duration.ofSeconds(14))
        assertEquals(emptyList<String>(), sent())
        worker.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("a", "b"), sent())
        worker.idleFor(Duration.ofSeconds(15))
        // A stored raw event goes out on an explicit flush, without waiting for the delay.
        reporter.storeEvent(JSONObject().put("event", "raw"))
        reporter.flush()
        assertEquals(listOf("a", "b", "raw"), sent())
    }

    @Test
    fun cancelledReportsWaitForTheNextReporterWhichSendsOneAtFirst() {
        val first = DelayedReporter(AppContext(app))
        val firstWorker = workerOf(first)
        first.report("a", JSONObject())
        first.report("b", JSONObject())
        // Cancelling stops this reporter's flush, but the reports are kept. A new reporter later
        // sends them one per 15 s, first a, then b.
        first.cancelPending()
        firstWorker.idleFor(Duration.ofSeconds(15))
        assertEquals(emptyList<String>(), sent())

        val next = DelayedReporter(AppContext(app))
        val worker = workerOf(next)
        worker.idleFor(Duration.ofSeconds(15))
        assertEquals(listOf("a"), sent())
        worker.idleFor(Duration.ofSeconds(15))
        assertEquals(listOf("a", "b"), sent())
    }

    @Test
    fun aReportAfterACancelIsFlushedFifteenSecondsLater() {
        val reporter = DelayedReporter(AppContext(app))
        val worker = workerOf(reporter)
        reporter.report("a", JSONObject())
        // A report made after a cancel schedules a new flush, and that flush also carries the
        // report that was cancelled.
        reporter.cancelPending()
        reporter.report("b", JSONObject())
        worker.idleFor(Duration.ofSeconds(15))
        assertEquals(listOf("a", "b"), sent())
    }

    @Test
    fun delayedResultPassesTheGivenResultUnlessARealOneCameFirst() {
        val got = mutableListOf<String>()
        // Each callback delivers its given result on the main looper after 1000 ms. A real
        // onResult before then is passed on at once, and the given result is never delivered. For
        // late, the given result and then the after-result action run at 1000 ms, not at 999.
        val late = DelayedResultCallback<String>({ got += it }, 1000, "late")
        late.setAfterResult { got += "after" }
        DelayedResultCallback<String>({ got += it }, 1000, "unused").onResult("real")
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(999))
        assertEquals(listOf("real"), got)
        main.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("real", "late", "after"), got)
    }

    @Test
    fun booleanPrefDefaultsToTrueAndKeepsTheSavedValue() {
        ContextHolder.setContext(app)
        // With nothing saved, the loaded value is true. A saved false is read back by a new
        // instance, so the value is kept outside the object.
        assertTrue(BooleanPrefStore().loadBoolean())
        BooleanPrefStore().saveBoolean(false)
        assertFalse(BooleanPrefStore().loadBoolean())
    }

    @Test
    fun compressorRestoresBytesAndItsStringFormsStopAtTheHiddenCharset() {
        val text = "wallpaper ".repeat(300).toByteArray()
        // The round trips cover repetitive text, a constant run, 3000 random bytes from a fixed
        // seed, and an empty array.
        for (source in listOf(text, ByteArray(500) { 7 }, Random(1).nextBytes(3000), ByteArray(0))) {
            assertArrayEquals(source, CompressorUtils.decompressor(CompressorUtils.compressor(source)))
        }
        // 300 × "wallpaper " gives 3000 bytes, which must compress to fewer than 300.
        assertTrue(CompressorUtils.compressor(text).size < text.size / 10)
        // The string overload returns null for this input.
        assertNull(CompressorUtils.compressor("wallpaper"))
    }

    @Test
    fun versionKeyIsCachedPerPackageAndFollowsTheVersionCode() {
        // Empties the cache so that the first obtain builds a fresh key.
        AppVersionSignatureCache.clearCache()
        val key = AppVersionSignatureCache.obtain(app)
        // The second call returns the cached instance, and the key wraps the version code as a
        // string.
        assertSame(key, AppVersionSignatureCache.obtain(app))
        @Suppress("DEPRECATION")
        val code = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        assertEquals(VersionKey(code.toString()), key)
        // For a package that is not installed, the key changes once the cache is cleared. The
        // installed app's key stays equal to its version-code key.
        val unknown = object : ContextWrapper(app) { override fun getPackageName() = "no.such.app" }
        val randomKey = AppVersionSignatureCache.obtain(unknown)
        AppVersionSignatureCache.clearCache()
        assertNotEquals(randomKey, AppVersionSignatureCache.obtain(unknown))
        assertEquals(key, AppVersionSignatureCache.obtain(app))
    }
}
