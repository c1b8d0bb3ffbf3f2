/*
 * Runs WallPaperApi against a local backend that TestBackend starts before each test and stops
 * after it. The call helper turns a callback request into a return value. Success must arrive on
 * the main looper, any onFailure fails the test, and TestBackend.await is given the condition that
 * a result is set. The second test stops the server first and expects all four requests to fail.
 */
package unnamed

import android.os.Looper
import backend.BackendServer
import backend.TestBackend
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.ChosenSummaryBean
import com.quavafen.wallpaper.bean.HandpickBean
import com.quavafen.wallpaper.bean.WallPaperCountBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.bean.WallPaperVipBannerBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallPaperApiTest {
    private lateinit var server: BackendServer
    private val api = WallPaperApi()

    @Before fun start() { server = TestBackend.start() }
    @After fun stop() = server.stop()

    private inline fun <reified T> call(request: (IResponse<T>) -> Unit): T {
        var result: T? = null
        request(object : IResponse<T> {
            override fun onSuccess(data: T) {
                // Under Robolectric the test runs on the main looper's thread, so this check trips
                // if the API calls back from a worker thread instead.
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                result = data
            }
            override fun onFailure(code: String?, msg: String?) = throw AssertionError("$code $msg")
        })
        TestBackend.await { result != null }
        return result!!
    }

    @Test
    fun countsListsAndCollections() {
        // Both count endpoints must give a total of 12, split into 8 static and 4 dynamic (8 + 4 =
        // 12).
        for (count in listOf(call<WallPaperCountBean> { api.requestWallPaperCount(it) },
                call<WallPaperCountBean> { api.requestWallPaperCountV2(it) })) {
            assertEquals(listOf(12, 8, 4), listOf(count.total, count.staticCount, count.dynamicCount))
        }
        // the list is decoded off the main thread and handed back on it
        val source = call<WallPaperSourceBean> { api.requestWallPaperSource(false, "", 1, 20, 0, 0, 0, it) }
        assertEquals(12, source.records!!.size)
        // The server rewrites "files/" paths in its data to its own base URL, whose port can
        // differ from run to run, so the prefix is built from server.baseUrl().
        assertTrue(source.records!![0].sourceUrl!!.startsWith(server.baseUrl() + "files/"))
        val list = call<WallPaperSourceBean> { api.requestWallPaperSourceList(false, "", 1, 20, 0, 0, it) }
        assertEquals(source.total, list.total)

        val chosen = call<ChosenSummaryBean> { api.requestChosenSummary("", 1, 20, 0, it) }
        assertEquals(listOf("Calm", "Bright", "Moving"), chosen.records!!.map { it.title })
        // The server cuts each collection's preview down with limit(3), so 3 is the most this can
        // be.
        assertEquals(3, chosen.records!![0].wallpaperInfoDtos!!.size)

        val handpick = call<HandpickBean> { api.requestHandpick(1, "Calm", 0, 1, it) }
        assertEquals(listOf(3L, 6L, 9L, 12L), handpick.records!!.map { it.id })

        val banner = call<WallPaperVipBannerBean> { api.requestVipBanner(it) }
        assertEquals(listOf(4L, 8L, 12L), banner.records!!.map { it.id })

        val raw = call<String> { api.requestRawData(ApiEndpoints.KEYWORDS, it) }
        // raw doubles as the assertion message, so a failure prints the whole body.
        assertTrue(raw, raw.contains("\"Lake\""))
    }

    @Test
    fun aNetworkFailureReachesEachCaller() {
        server.stop()
        val failed = mutableListOf<String>()
        fun <T> failing(name: String) = object : IResponse<T> {
            override fun onSuccess(data: T) = throw AssertionError(name)
            override fun onFailure(code: String?, msg: String?) { failed += name }
        }
        api.requestWallPaperSource(false, "", 1, 20, 0, 0, 0, failing("source"))
        api.requestChosenSummary("", 1, 20, 0, failing("chosen"))
        api.requestWallPaperSourceList(false, "", 1, 20, 0, 0, failing("list"))
        api.requestHandpick(1, "Calm", 0, 1, failing("handpick"))
        TestBackend.await { failed.size == 4 }
        // Comparing sets ignores the order in which the four failures arrive.
        assertEquals(setOf("source", "chosen", "list", "handpick"), failed.toSet())
    }
}
