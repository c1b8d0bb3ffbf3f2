/*
 * Checks the app start: LaunchActivity finishing and forwarding to MainActivity or to the page its
 * targetUrl names, MainActivity's five tabs creating and swapping their pages, and the
 * BucketManager config the start leaves behind. The backend is started in a field initialiser, so
 * it is up before each test body runs, and it is stopped after each test. launch is the shared
 * step: it builds the launcher with a given targetUrl and returns the intent the launcher sent.
 */
package com.quavafen.template

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
import com.obraren.tool.bucket.AppConfig
import com.obraren.tool.bucket.BucketManager
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.chosen.FakeChosenFragment
import com.quavafen.wallpaper.localwp.AlbumActivity
import com.quavafen.wallpaper.localwp.LocalWallpaperFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private val server: BackendServer = TestBackend.start()

    @After fun stop() = server.stop()

    /** Starts the launcher (with [target] as its targetUrl) and gives the intent it sent. */
    private fun launch(target: String?): Intent {
        val intent = Intent(app, LaunchActivity::class.java).putExtra("targetUrl", target)
        // The launcher must finish after forwarding; otherwise this assertion fails inside launch.
        assertTrue(Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get().isFinishing)
        // Robolectric records the started intent instead of starting it. Null here means nothing
        // was started, and the callers' component!! then throws.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun launcherOpensMainWithTheFirstPageAndTabsCreatePagesWhenChosen() {
        val main = Robolectric.buildActivity(MainActivity::class.java, launch(null)).setup().get()
        val tabs = main.findViewById<LinearLayout>(R.id.main_tabs)
        assertEquals(listOf("Home", "Chosen", "AI Art", "Text to Image", "Image to Image"),
            (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // single() holds because only the home page exists at start. Another tab's fragment is
        // created the first time that tab is chosen.
        val home = main.supportFragmentManager.fragments.single()
        assertTrue(home is LocalWallpaperFragment && home.isVisible && tabs.getChildAt(0).isSelected)

        tabs.getChildAt(1).performClick()
        // The Chosen page sits at index 1 because it was added after home.
        val chosen = main.supportFragmentManager.fragments[1]
        assertTrue(chosen is FakeChosenFragment && chosen.isVisible && home.isHidden && !tabs.getChildAt(0).isSelected)
        tabs.getChildAt(0).performClick()
        // Going back to tab 0 reuses the fragment tagged "tab0". The Chosen page is hidden, not
        // removed.
        assertSame(home, main.supportFragmentManager.findFragmentByTag("tab0"))
        assertTrue(home.isVisible && chosen.isHidden && tabs.getChildAt(0).isSelected)
        // Text2Img stops in initView, where its hidden colour ("") is parsed
        assertThrows(StringIndexOutOfBoundsException::class.java) { tabs.getChildAt(3).performClick() }
    }

    @Test
    fun targetUrlIsFollowed() {
        // A targetUrl route opens its activity directly. "/launch/mainActivity" leads to the same
        // MainActivity as having no target at all.
        assertEquals(AlbumActivity::class.java.name, launch("/fake/album").component!!.className)
        assertEquals(MainActivity::class.java.name, launch("/launch/mainActivity").component!!.className)
    }

    @Test
    fun appConfigHoldsWhatTheStartSet() {
        val config = BucketManager.getInstance().config
        assertEquals(com.xm.ark.R.mipmap.ic_launcher, config.appIcon)
        // The timeout field holds TemplateConfig.ITEM_LIMIT as text.
        assertEquals(TemplateConfig.ITEM_LIMIT.toString(), config.timeoutMs)
        assertEquals(listOf(LaunchActivity::class.java, MainActivity::class.java), config.trackedClasses)
        assertTrue(config.isCacheEnabled && !config.isAutoTrack && config.batchSize == 1)
        assertEquals(0, config.retryCount) // the hidden count ("") keeps the default
        // No distinct id was given at start, so it falls back to the device id, as the builder
        // checks below show.
        assertEquals(config.deviceId, config.distinctId)
        // toInt throws NumberFormatException for a non-numeric channel, which fails the test.
        BucketManager.getInstance().channel.toInt() // numeric, as the notification id needs

        // The builder keeps a non-empty distinct id and uses the device id in place of an empty
        // one.
        assertEquals("device", AppConfig.Builder().setDeviceId("device").setDistinctId("").build().distinctId)
        assertEquals("mine", AppConfig.Builder().setDeviceId("device").setDistinctId("mine").build().distinctId)
    }
}
