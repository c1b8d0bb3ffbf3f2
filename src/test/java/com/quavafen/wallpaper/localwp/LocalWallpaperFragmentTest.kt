/*
 * Exercises LocalWallpaperFragment hosted in a plain activity built per test. It covers banners
 * filled from the server's records, the settings button, what the two tabs do with storage
 * permissions granted or denied, and the dialogs they show. server is nullable because a test
 * starts its own backend or none, and stop ends it only when one was started. Dialogs are read as
 * ShadowDialog's latest dialog, so the order of clicks decides which dialog each check sees.
 */
package com.quavafen.wallpaper.localwp

import android.Manifest
import android.app.Dialog
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import backend.TestBackend
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.NetworkFactory
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.dialog.FakeConfirmDialog
import com.quavafen.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.quavafen.wallpaper.realpage.setting.LazySettingActivity
import com.rn.io.utils.PrefsUtil
import java.nio.file.Files
import com.blankj.utilcode.util.UtilsTransActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocalWallpaperFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: BackendServer? = null
    /**
     * Built in the initialiser, so each test instance hosts its fragments in its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After fun stop() { server?.stop() }

    private fun open(): LocalWallpaperFragment {
        val fragment = LocalWallpaperFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun showsThreeServerBannersAndOpensSettings() {
        server = TestBackend.start()
        val page = open().binding
        val banners = listOf(page.ivBanner1, page.ivBanner2, page.ivBanner3)
        // All three banner images must get a drawable from the server's records.
        TestBackend.await { banners.all { it.drawable != null } }

        page.btnSettings.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(LazySettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(LazySettingActivity::class.java, intent).setup().get()
        settings.binding.ivBack.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun fewerThanThreeRecordsLeaveTheBannersEmpty() {
        // Copies the default data with only the first two records into a temporary file, so the
        // server returns two records.
        val data = JSON.parseObject(String(Files.readAllBytes(BackendServer.DEFAULT_DATA)))
        data["records"] = data.getJSONArray("records").subList(0, 2)
        val file = Files.createTempFile("two-records", ".json")
        Files.write(file, data.toJSONString().toByteArray())
        TestBackend.start().stop()
        // Port 0 takes a free port, and baseUrl is pointed at the new server so the fragment's
        // requests go there.
        server = BackendServer.start(0, file).also { NetworkFactory.baseUrl = it.baseUrl() }
        val fragment = open()
        // Looked up with the fragment as owner, which returns the instance already stored for that
        // owner, if any.
        val model = ViewModelProvider(fragment)[WallPaperCommonViewModel::class.java]
        TestBackend.await { model.recordsLiveData.value != null }
        assertEquals(2, model.recordsLiveData.value!!.size)
        // With two records the first banner stays empty.
        assertNull(fragment.binding.ivBanner1.drawable)
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * The !! fails if the dialog has no view with that id.
     */
    private fun Dialog.click(id: Int) = findViewById<TextView>(id)!!.performClick()
    private fun Dialog.hasIcon() = findViewById<ImageView>(R.id.iv_icon)!!.drawable != null

    @Test
    fun grantedTabRoutesToTheLostAlbumPath() {
        // With both storage permissions granted, tab one goes straight to a confirm dialog without
        // an icon.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        open().binding.tabOne.performClick()
        val confirm = dialog()
        assertTrue(confirm is FakeConfirmDialog && !confirm.hasIcon())
        confirm.click(R.id.tv_confirm)
        // Confirming stores a positive value in PrefsUtil.
        assertTrue(PrefsUtil.getLong("") > 0)
        // the album's path is hidden (""): the route is lost, nothing starts
        assertNull(shadowOf(app).nextStartedActivity)
        // The same dialog is still the latest, so no other dialog was shown.
        assertSame(confirm, dialog())
    }

    @Test
    fun deniedTwiceOpensTheSettingsDialog() {
        val page = open().binding
        page.tabTwo.performClick()
        dialog().click(R.id.tv_confirm)
        // The permission request goes through UtilsTransActivity. Robolectric records its intent,
        // so the activity is built from it here to answer the request.
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val asked = shadowOf(trans).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, given here for each permission asked.
        trans.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        assertTrue(dialog().isShowing && dialog().hasIcon())

        val first = dialog()
        page.tabOne.performClick()
        // A tap after the denial shows a new dialog, again with an icon.
        assertTrue(dialog() !== first && dialog().hasIcon())
        dialog().click(R.id.tv_confirm)
        // Confirming that dialog opens the app's system settings page, started for a result.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
