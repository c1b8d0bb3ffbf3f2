/*
 * Runs WallpaperRepository against the TestBackend server started before each test. With the
 * server up, fetchKeyword delivers its list through the first callback and a search with keyword
 * and tag ids reports a total of 12. With the server stopped, fetchKeyword takes the failure
 * callback, while fetchWallpaperSource still calls back, with a bean whose records are null.
 */
package unnamed

import backend.BackendServer
import backend.TestBackend
import com.quavafen.wallpaper.bean.KeywordBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WallpaperRepositoryTest {
    private lateinit var server: BackendServer
    private val repository = WallpaperRepository()

    @Before fun start() { server = TestBackend.start() }
    @After fun stop() = server.stop()

    @Test
    fun keywordsAndSearchWithTags() {
        var keywords: KeywordBean? = null
        repository.fetchKeyword({ keywords = it }, { throw AssertionError("failed") })
        TestBackend.await { keywords != null }
        assertEquals(listOf("Lake", "City", "Sea", "Snow"), keywords!!.keywords)

        var source: WallPaperSourceBean? = null
        repository.fetchWallpaperSource("Lake", 1, 1, listOf(1, 2)) { source = it }
        TestBackend.await { source != null }
        assertEquals(12, source!!.total)
    }

    @Test
    fun serverDownGivesEmptyBeanAndKeywordFailure() {
        server.stop()
        var failed = false
        repository.fetchKeyword({ throw AssertionError("no server") }, { failed = true })
        var source: WallPaperSourceBean? = null
        repository.fetchWallpaperSource("", 0, 1, emptyList()) { source = it }
        // Both flags are awaited together because the two fetches finish independently.
        TestBackend.await { failed && source != null }
        assertNull(source!!.records)
    }
}
