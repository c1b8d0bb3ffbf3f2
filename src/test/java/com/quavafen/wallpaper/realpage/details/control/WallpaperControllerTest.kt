/*
 * Tests WallpaperController on a live activity, using a local test backend that is started before
 * and stopped after every test. SystemWallpaperShadow takes the place of
 * WallpaperManager.setStream and keeps the bytes written to the system wallpaper, so the tests can
 * compare what was applied with the downloaded file. The tests cover a static image being
 * downloaded, reported and applied, a video record opening the live wallpaper chooser, a denied
 * permission leading to the settings dialog, and the buttons of the membership-or-ad and unlock
 * dialogs. Work that finishes later is polled with TestBackend.await, and each expected dialog is
 * read from ShadowDialog.
 */
package com.quavafen.wallpaper.realpage.details.control

import android.app.Dialog
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import backend.TestBackend
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.UtilsTransActivity
import com.obraren.tool.network.response.IResponse
import com.obraren.wallpapersdk.service.VideoWallpaperService
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.model.WallpaperOperateModel
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import com.quavafen.wallpaper.realpage.dialog.VipOrAdBottomDialog
import java.io.File
import java.io.InputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import unnamed.LoginChecker

/** Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and cannot load on SDK 35: this one keeps the system wallpaper. */
@Implements(WallpaperManager::class)
class SystemWallpaperShadow {
    @Implementation
    protected fun setStream(data: InputStream, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        // The data is kept only when the flags include FLAG_SYSTEM, so a lock-screen-only call
        // leaves system as it was; every call returns the same id of 1.
        if (which and WallpaperManager.FLAG_SYSTEM != 0) system = data.readBytes()
        return 1
    }

    companion object {
        /**
         * Volatile because setStream may run on a thread other than the one that polls system
         * inside TestBackend.await, and the write must be visible to that poll.
         */
        @Volatile
        var system: ByteArray? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemWallpaperShadow::class])
class WallpaperControllerTest {
    private lateinit var server: BackendServer
    private lateinit var page: ActivityController<AppCompatActivity>
    private lateinit var activity: AppCompatActivity
    private lateinit var controller: WallpaperController
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = TestBackend.start()
        // system is static and so lives across tests; clearing it keeps one test's applied
        // wallpaper from satisfying the next test's checks.
        SystemWallpaperShadow.system = null
        // setup() takes the activity through create, start and resume, so the controller is built
        // on a resumed activity.
        page = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        activity = page.get()
        controller = WallpaperController(activity)
    }

    @After
    fun stop() = server.stop()

    /**
     * In these tests type 1 is used for a static image record and type 2 for a video record.
     */
    private fun record(id: Long, type: Int, url: String) = RecordsBean().also {
        it.id = id
        it.type = type
        it.sourceUrl = url
    }

    /** The permission the controller checks (its name is a hidden string). */
    private fun grantPermission() = shadowOf(app).grantPermissions("")

    private fun systemWallpaper() = SystemWallpaperShadow.system

    /**
     * Starts at -1 because a real count is never negative, so the await below ends only once
     * onSuccess has stored the server's answer; a failure throws inside the callback.
     */
    private fun downloadsOf(id: Long): Int {
        var count = -1
        WallpaperOperateModel.load(id, 1, "test", true, object : IResponse<JSONObject> {
            override fun onSuccess(data: JSONObject) { count = data.getIntValue("downloads") }
            override fun onFailure(code: String?, msg: String?) = throw AssertionError("$code $msg")
        })
        TestBackend.await { count >= 0 }
        return count
    }

    private fun click(dialog: Dialog?, id: Int) = dialog!!.findViewById<View>(id).performClick()

    @Test
    fun staticRecordIsDownloadedAskedReportedThenApplied() {
        grantPermission()
        controller.selectWallpaper(record(1, 1, server.baseUrl() + "files/wallpaper.png"))
        TestBackend.await { ShadowDialog.getLatestDialog() is AdAskDialog }
        val file = File(app.filesDir, "wallpapers/1_wallpaper.png")
        assertEquals(File("stubs/backend/data/files/wallpaper.png").length(), file.length())
        var loads = 0 // each load counts a download too; the report counts one
        // First poll: loads becomes 1, so 2 is expected (the report plus this load); if the report
        // has not arrived yet, the next poll adds one load on each side, so equality holds only
        // once the report is counted.
        TestBackend.await { downloadsOf(1) == ++loads + 1 }

        controller.applyWallpaper()
        // Applying finishes later, so the test waits for the shadow to capture the bytes before
        // comparing them with the downloaded file.
        TestBackend.await { systemWallpaper() != null }
        assertTrue(systemWallpaper()!!.contentEquals(file.readBytes()))
    }

    @Test
    fun videoRecordOpensTheLiveWallpaperChooser() {
        // The clip is 64 zero bytes; the test checks only the chooser intent and the stored path.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        controller.setWallpaperAndApply(record(3, 2, video.path))
        TestBackend.await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.action)
        assertEquals(ComponentName(app, VideoWallpaperService::class.java),
            started.intent.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
        // The service's stored path equals the record's local path unchanged.
        assertEquals(video.path, VideoWallpaperService.getVideoPath(app))
    }

    @Test
    fun deniedPermissionShowsTheSettingsDialogFirstTimeAndAgain() {
        controller.checkPermissionAndDownload()
        // The permission request starts UtilsTransActivity on the application; the test builds
        // that activity from the recorded intent in order to answer the request.
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val asked = shadowOf(trans).lastRequestedPermission
        // Every requested permission is answered with -1, which is
        // PackageManager.PERMISSION_DENIED.
        trans.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first is NormalDialog && first.isShowing)
        first!!.dismiss()
        // The second call shows its dialog without another answered request, and assertNotSame
        // proves that it is a new instance rather than the dismissed one.
        controller.checkPermissionAndDownload()
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(first, again)
        click(again, R.id.tv_confirm)
        // Confirming starts the app details settings screen for a result with request code 666,
        // which the assertions pin down.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(666, settings.requestCode)
    }

    @Test
    fun vipOrAdDialogButtonsReachTheirCallbacks() {
        grantPermission()
        val record = record(2, 1, server.baseUrl() + "files/wallpaper.png")
        // Both dialog paths act on the controller's current wallpaper, so it is set before either
        // dialog is shown.
        controller.currentWallpaper = record
        val actions = DetailsActionController(activity, 0)
        // no ad to be had: the download goes on
        actions.showVipOrAdDialog(controller, AdController(activity, null), record)
        click(ShadowDialog.getLatestDialog() as VipOrAdBottomDialog, R.id.tv_watch_ad)
        // Reaching AdAskDialog shows that the download ran to its end, as in the static-image
        // test.
        TestBackend.await { ShadowDialog.getLatestDialog() is AdAskDialog }

        // membership: the server's page, and the membership is read again on resume
        controller.initialize(2, 1, -1, 0)
        actions.showVipOrAdDialog(controller, AdController(activity, null), record)
        click(ShadowDialog.getLatestDialog(), R.id.tv_open_vip)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("?id=2&type=1"))
        assertTrue(controller.isNeedRefreshOnResume)
        // Membership is forced on locally; after pause and resume the await passes only once
        // LoginChecker no longer reports a login.
        LoginChecker.setMember(true)
        page.pause().resume()
        TestBackend.await { !LoginChecker.isLoggedIn() }
    }

    @Test
    fun unlockDialogNeedsTheAdWatchedAndOffersMembership() {
        val record = record(4, 1, server.baseUrl() + "files/wallpaper.png")
        controller.currentWallpaper = record
        val actions = DetailsActionController(activity, 0)
        actions.showUnlockDialog(controller, AdController(activity, null), record)
        click(ShadowDialog.getLatestDialog(), R.id.tv_watch_ad)
        // the ad stand-in has no ad: not watched, so nothing is unlocked
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        assertNull(systemWallpaper())

        actions.showUnlockDialog(controller, AdController(activity, null), record)
        click(ShadowDialog.getLatestDialog(), R.id.tv_open_vip)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // Opening membership from the unlock dialog sets both refresh flags, while the
        // membership-or-ad path above checks only the resume flag.
        assertTrue(controller.isNeedRefresh && controller.isNeedRefreshOnResume)
    }
}
