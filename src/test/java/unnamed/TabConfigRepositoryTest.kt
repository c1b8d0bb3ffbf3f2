package unnamed

import backend.BackendServer
import backend.TestBackend
import com.obraren.tool.network.NetworkFactory
import com.quavafen.template.module.main.bean.MainTabBean
import com.tools.base.bean.RedPacketInfoBottom
import com.tools.base.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tab and name paths are hidden strings (""), so they resolve to the base URL itself: the tests point it at the endpoint. */
@RunWith(RobolectricTestRunner::class)
class TabConfigRepositoryTest {
    private lateinit var server: BackendServer
    private val repository = TabConfigRepository()

    @Before fun start() { server = TestBackend.start() }
    @After fun stop() {
        server.stop()
        AppUtils.setCheckEnabled(false)
        AppUtils.setPromoEnabled(false)
    }

    private fun tabs(): List<MainTabBean>? {
        var tabs: List<MainTabBean>? = null
        var error: String? = null
        repository.fetchMainTabs({ tabs = it }, { error = it })
        TestBackend.await { tabs != null || error != null }
        return tabs
    }

    @Test
    fun nameBeansFetchedOnceThenFromCache() {
        NetworkFactory.baseUrl = server.baseUrl() + ApiEndpoints.NAMES
        repository.loadNameBeans()
        TestBackend.await { LoginChecker.nameBeans != null }
        server.stop()
        LoginChecker.nameBeans = null
        repository.loadNameBeans()
        assertEquals(listOf("Lucky Star", "Blue Whale"), LoginChecker.nameBeans!!.map { it.name })
    }

    @Test
    fun auditTabsGetIndexesAndSavedCopyServesAnEmptyAnswer() {
        AppUtils.setCheckEnabled(true)
        NetworkFactory.baseUrl = server.baseUrl() + ApiEndpoints.TABS
        val tabs = tabs()!!
        assertEquals(listOf(0, 1, 2, 3), tabs.map { it.index })
        // the plan config's key is compared with a hidden string, so no tab is made the default
        assertEquals(listOf(false, false, false, false), tabs.map { it.showDefault })
        NetworkFactory.baseUrl = server.baseUrl() + ApiEndpoints.RED_PACKET_BOTTOM // an answer with no tab list
        assertEquals(listOf(383, 384, 385, 386), tabs()!!.map { it.id })
        server.stop()
        assertNull(tabs())
    }

    @Test
    fun promoTabIsDefault() {
        // a second call would read the flag under the hidden key "" that now holds the saved tabs
        NetworkFactory.baseUrl = server.baseUrl() + ApiEndpoints.TABS_PLAIN
        AppUtils.setPromoEnabled(true)
        assertEquals(listOf(385), tabs()!!.filter { it.showDefault }.map { it.id })
    }

    @Test
    fun redPacket() {
        var packet: RedPacketInfoBottom? = null
        repository.fetchRedPacketBottom({ packet = it }, { throw AssertionError(it) })
        TestBackend.await { packet != null }
        assertEquals("Daily red packet", packet!!.title)
    }
}
