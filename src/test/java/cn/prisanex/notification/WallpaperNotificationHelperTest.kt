/*
 * Robolectric tests of the wallpaper notification helper against the in-process backend. They
 * cover posting from the main screen, the periodic refresh, the refresh and picture buttons,
 * destroy, and disabled notifications. Before and after each test, reflection clears the helper's
 * static instance and timerStarted fields so no helper or timer carries over. Notifications are
 * found by the bucket channel as tag plus the helper's id, and their RemoteViews are inflated to
 * read titles and to click views.
 */
package cn.prisanex.notification

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obraren.tool.bucket.BucketManager
import com.obraren.tool.network.NetworkFactory
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperNotificationHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Started while JUnit builds the test instance, so it runs once per test and before fresh.
     * newerServer may replace it, and stop shuts down whichever server is current.
     */
    private var server: BackendServer = TestBackend.start()
    private val tag = BucketManager.getInstance().channel
    private val id = WallpaperNotificationHelper.NOTIFICATION_ID
    private lateinit var helper: WallpaperNotificationHelper

    // the helper is one per process: each test starts without one
    @Before fun fresh() {
        reset()
        helper = WallpaperNotificationHelper.getInstance()
    }

    @After fun stop() {
        // Destroy runs before reset so the live helper cancels its notification and timer before
        // its static reference is dropped.
        helper.destroy()
        reset()
        server.stop()
    }

    /**
     * set(null, value) works only on static fields, and the names must match the helper's declared
     * fields exactly.
     */
    private fun reset() = listOf("instance" to null, "timerStarted" to false).forEach { (name, value) ->
        WallpaperNotificationHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /** Swaps the backend for one whose record titles start with "New ". */
    private fun newerServer() {
        server.stop()
        val dir = Files.createTempDirectory("backend").toFile()
        val data = JSON.parseObject(BackendServer.DEFAULT_DATA.toFile().readText())
        data.getJSONArray("records").forEach { (it as JSONObject)["title"] = "New " + it.getString("title") }
        File(dir, "backend.json").writeText(data.toJSONString())
        // The path is relative to the working directory; the copy keeps the record files, such as
        // thumbnails, reachable from the new server.
        File("stubs/backend/data/files").copyRecursively(File(dir, "files"))
        server = BackendServer.start(0, File(dir, "backend.json").toPath())
        // Points the network layer at the new free port, so the helper's next fetch sees titles
        // such as New City Lights.
        NetworkFactory.baseUrl = server.baseUrl()
    }

    private fun posted(id: Int): Notification {
        // Fetching and posting are asynchronous, so this pumps the main looper until the
        // notification exists, for up to TestBackend's ten seconds.
        TestBackend.await { manager.getNotification(tag, id) != null }
        return manager.getNotification(tag, id)
    }

    /**
     * The content view is a RemoteViews; apply inflates it into real views inside a throwaway
     * parent.
     */
    private fun views(n: Notification): View = n.contentView.apply(app, FrameLayout(app))

    private fun title(n: Notification) = views(n).findViewById<TextView>(R.id.notification_title).text.toString()

    @Test
    fun mainScreenPostsTheServersFirstRecordOnItsChannelAndTheTapOpensTheLauncher() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val n = posted(id)
        assertEquals("WALLPAPER_NOTIFICATION", n.channelId)
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals("City Lights", title(n))
        val picture = views(n).findViewById<ImageView>(R.id.notification_wallpaper).drawable as BitmapDrawable
        assertEquals(9, picture.bitmap.width) // the server's thumbnail

        // The tap's PendingIntent targets LaunchActivity, and running that activity must in turn
        // start MainActivity.
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(LaunchActivity::class.java.name, open.component!!.className)
        Robolectric.buildActivity(LaunchActivity::class.java, open).setup()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTickRefetchesAndUpdatesTheOneNotification() {
        helper.refresh(false)
        posted(id)
        helper.startRefreshTimer()
        newerServer()
        // Nine minutes of clock keep the old title and one more minute brings the new one, so the
        // tick falls after nine and by ten minutes. A size of 1 shows the update reuses the id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertEquals("City Lights", title(manager.getNotification(tag, id)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        TestBackend.await { title(manager.getNotification(tag, id)) == "New City Lights" }
        assertEquals(1, manager.size())
    }

    @Test
    fun buttonsRefreshInPlaceAndOpenTheApp() {
        helper.refresh(false)
        posted(id)
        newerServer()
        views(manager.getNotification(tag, id)).findViewById<View>(R.id.notification_refresh).performClick()
        TestBackend.await { title(manager.getNotification(tag, id)) == "New City Lights" }

        views(manager.getNotification(tag, id)).findViewById<View>(R.id.notification_wallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun destroyCancelsUnregistersAndStopsTheTimerTillItStartsAgain() {
        helper.refresh(false)
        posted(id)
        helper.startRefreshTimer()
        helper.destroy()
        assertNull(manager.getNotification(tag, id))
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is NotificationReceiver })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        // Fifty rounds of idling with 20 ms sleeps give any work begun off the main thread about a
        // second of real time to post, so the zero count is not just a race.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, manager.size())
        helper.startRefreshTimer()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        posted(id)
    }

    @Test
    fun nothingIsPostedWhenNotificationsAreOff() {
        // With the app's notifications disabled, the helper must post nothing, even after about a
        // second of polling.
        manager.setNotificationsEnabled(false)
        helper.refresh(false)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(0, manager.size())
    }
}
