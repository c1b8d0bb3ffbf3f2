/*
 * Runs every scenario against two page skins, LocalWallpaperActivity and the localwp activity
 * imported as FakePage, which share one save-then-apply flow but differ in view ids and in the
 * field that holds the page type. Each page is opened through its ARouter route, and the test then
 * builds the activity named in the recorded intent. Save timing is driven by the main looper's
 * scheduler clock through idle, while results that arrive later are polled with TestBackend.await.
 * Image applies are caught by SystemWallpaperShadow, and a fresh test backend runs around each
 * test.
 */
package com.quavafen.wallpaper.realpage.local

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import backend.TestBackend
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.UtilsTransActivity
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.realpage.details.control.SystemWallpaperShadow
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.dialog.GuidePermissionOpenDialog
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import com.quavafen.wallpaper.localwp.LocalWallpaperActivity as FakePage

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemWallpaperShadow::class])
class LocalWallpaperActivityTest {
    /** A skin: its route, the ids of its video holder, save button, apply button and page type 1024's set button. */
    private class Skin(val path: String, val holder: Int, val save: Int, val apply: Int, val setAs: Int,
                       val setPageType: (Activity, Int) -> Unit)

    /**
     * The same id names play different roles in the two skins: in the second, set_button saves,
     * second_button applies and apply_button is the page type 1024 set button, so the ids must
     * stay in constructor order.
     */
    private val skins = listOf(
        Skin("/wallpaper/localSet", R.id.video_holder, R.id.save_button, R.id.apply_button, R.id.set_as_button)
        { page, type -> (page as LocalWallpaperActivity).pageType = type },
        Skin("/fake/localSet", R.id.video_container, R.id.set_button, R.id.second_button, R.id.apply_button)
        { page, type -> (page as FakePage).sourceType = type })
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = TestBackend.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Both the full and the small URL name the same local file.
     */
    private fun record(type: Int, file: File) = RecordsBean().also {
        it.id = 7
        it.type = type
        it.sourceUrl = file.path
        it.sourceUrlSmall = file.path
    }

    /**
     * Each call overwrites pic.png with the backend's sample image, so a skin's run never depends
     * on an earlier run.
     */
    private fun image() = File(app.filesDir, "pic.png").apply { writeBytes(File("stubs/backend/data/files/wallpaper.png").readBytes()) }

    /** Opens the skin's route; the record goes under its syringe's key (a hidden string, so the page type stays 1). */
    private fun open(skin: Skin, record: RecordsBean?): Activity {
        val card = ARouter.getInstance().build(skin.path)
        record?.let { card.withSerializable("", it) }
        card.navigation()
        // ARouter's navigation only records a started intent on the application; building the
        // activity from that intent's component class covers both skins without naming their
        // classes.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
    }

    /**
     * idleFor moves the looper's fake clock forward and runs the tasks that fall due, so the
     * delays cost no real time.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun Activity.view(id: Int): View = requireViewById(id)

    /** Taps save: the button to set shows 3 to 6 s later (scheduler clock). */
    private fun save(page: Activity, skin: Skin, shown: Int) {
        page.view(skin.save).performClick()
        // 2,900 ms in, the button is still gone; 3,200 ms more makes 6,100 ms, and by then it must
        // show, which brackets the 3 to 6 s window.
        idle(2_900)
        assertEquals(View.GONE, page.view(shown).visibility)
        idle(3_200)
        assertEquals(View.VISIBLE, page.view(shown).visibility)
        assertEquals(View.GONE, page.view(skin.save).visibility)
    }

    private fun awaitAskDialogOn(page: Activity) =
        TestBackend.await { ShadowDialog.getLatestDialog().let { it is AdAskDialog && (it.context as ContextWrapper).baseContext === page && it.isShowing } }

    @Test
    fun imageIsSavedThenSetAsSystemWallpaperAndAsked() = skins.forEach { skin ->
        SystemWallpaperShadow.system = null
        val file = image()
        val page = open(skin, record(1, file))
        save(page, skin, skin.apply)
        page.view(skin.apply).performClick()
        awaitAskDialogOn(page)
        assertTrue(SystemWallpaperShadow.system!!.contentEquals(file.readBytes()))
    }

    @Test
    fun videoIsPreviewedThenOffersTheLiveWallpaperAndAsks() = skins.forEach { skin ->
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        val page = open(skin, record(2, clip))
        assertTrue(page.findViewById<ViewGroup>(skin.holder).getChildAt(0) is VideoPlayView)
        save(page, skin, skin.apply)
        // Drains the for-result intents the page has already started, so the next one read is the
        // chooser started by the apply tap.
        while (shadowOf(page).nextStartedActivityForResult != null) Unit // the pages opened so far
        page.view(skin.apply).performClick()
        TestBackend.await { shadowOf(page).peekNextStartedActivityForResult() != null }
        val chooser = shadowOf(page).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.action)
        // Delivering RESULT_OK plays the user confirming the live wallpaper, after which the page
        // shows the ask dialog.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        awaitAskDialogOn(page)
    }

    @Test
    fun missingOrTooBigFileIsRefused() = skins.forEach { skin ->
        val big = File(app.filesDir, "big.png").apply { RandomAccessFile(this, "rw").use { it.setLength(51L shl 20) } }
        // One file that does not exist and one that is too big, both run through the same save
        // attempt.
        for (file in listOf(File(app.filesDir, "none.png"), big)) {
            val page = open(skin, record(1, file))
            page.view(skin.save).performClick()
            // 7,000 ms runs past the whole 3 to 6 s window used in save, so a save button still
            // showing means the apply button never appeared.
            idle(7_000)
            assertEquals(View.VISIBLE, page.view(skin.save).visibility)
            assertEquals(View.GONE, page.view(skin.apply).visibility)
        }
    }

    @Test
    fun missingRecordClosesTheScreen() = skins.forEach { skin ->
        assertTrue(open(skin, null).isFinishing)
    }

    @Test
    fun pageType1024GuidesToTheOverlayPermissionFirst() = skins.forEach { skin ->
        SystemWallpaperShadow.system = null
        // With overlays not allowed, the set button shows the guide dialog instead of applying.
        ShadowSettings.setCanDrawOverlays(false)
        val page = open(skin, record(1, image()))
        skin.setPageType(page, 1024) // the route's page-type key is hidden, so no intent can carry it
        save(page, skin, skin.setAs)
        page.view(skin.setAs).performClick()
        val guide = ShadowDialog.getLatestDialog() as GuidePermissionOpenDialog
        assertTrue(guide.isShowing)
        guide.findViewById<View>(R.id.tv_open).performClick()
        // Tapping open starts UtilsTransActivity, whose own started-for-result intent is the
        // overlay settings screen.
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val settings = shadowOf(trans.get()).nextStartedActivityForResult
        // Overlays are allowed before the result is delivered, so that the check made on return
        // succeeds.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(trans.get()).receiveResult(settings.intent, Activity.RESULT_OK, null)
        trans.pause().stop().destroy() // it answers as it closes
        // Runs the callback posted for the page once the helper activity is gone.
        idle(200)
        awaitAskDialogOn(page)
        // The guide has been dismissed and the image applied only after the permission came back.
        assertTrue(!guide.isShowing && SystemWallpaperShadow.system != null)
    }
}
