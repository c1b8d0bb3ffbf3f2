/*
 * Tests the album picker against a fake media provider registered under the "media" authority.
 * Files are written to a temporary folder and recorded by kind; AlbumActivity groups them by
 * folder, previews an image or video, and posts the picked path on EventBus when the choice is
 * confirmed. open builds the activity from given extras and waits for the list to fill, item lays
 * the list out so rows can be clicked, and pick selects a row, confirms, and returns what was
 * posted or null. The last test checks that the real-skin AlbumActivity stores its extras before
 * failing.
 */
package com.quavafen.wallpaper.localwp

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.widget.ListView
import backend.TestBackend
import com.obraren.tool.core.bus.EventBus
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView
import com.syteza.server.ctseligib.a.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {
    @get:Rule
    val dir = TemporaryFolder()

    /** The device's media store: files under content://media, by kind ("video" or "images"); videos last 3 s. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        // Answers each query with one row per recorded file whose kind matches the URI.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                rows.filter { it.first == uri.pathSegments[1] }.forEach { (_, f) ->
                    addRow(projection!!.map { if (it == MediaColumns.DATA) f.path else if (it == MediaColumns.DISPLAY_NAME) f.name else 3000L })
                }
            }
        override fun getType(uri: Uri): String? = null
        // Writes are not supported: insert returns null, and delete and update report 0 rows.
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Kept in the companion because Robolectric creates the provider instance itself. The
             * list outlives each test, so setUp clears it.
             */
            val rows = mutableListOf<Pair<String, File>>()
        }
    }

    /**
     * Writes size zero bytes to dir/folder/name, records the file under kind, and returns it.
     */
    private fun media(kind: String, folder: String, name: String, size: Int) =
        File(File(dir.root, folder).apply { mkdirs() }, name).apply { writeBytes(ByteArray(size)); MediaProvider.rows.add(kind to this) }

    @Before
    fun setUp() {
        MediaProvider.rows.clear()
        // Registers the provider under "media", the MediaStore authority, so the activity's media
        // queries reach it.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
    }

    private fun open(extras: Intent.() -> Unit): AlbumActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AlbumActivity::class.java).apply(extras)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, intent).setup().get()
        // The list fills asynchronously, so open waits for at least one row.
        TestBackend.await { activity.binding.rvAlbum.adapter!!.itemCount > 0 }
        return activity
    }

    private fun item(activity: AlbumActivity, position: Int): View {
        val list = activity.binding.rvAlbum
        // An exact 1080x1920 measure and layout makes the RecyclerView create view holders. The !!
        // fails if the position is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pick(activity: AlbumActivity, position: Int): String? {
        var posted: String? = null
        // Registered with the activity as owner. posted stays null unless the activity posts a
        // path when the choice is confirmed.
        EventBus.observe("", activity) { posted = it }
        // Selecting goes through the row's select icon; clicking the row itself opens the preview
        // instead, as the tests below do.
        item(activity, position).findViewById<View>(R.id.iv_select)!!.performClick()
        activity.binding.tvConfirm.performClick()
        return posted
    }

    @Test
    fun imagesByFolderSwitchPreviewAndPickPath() {
        media("images", "Camera", "a.jpg", 10)
        media("images", "Camera", "b.jpg", 10)
        val picture = media("images", "Pictures", "c.jpg", 10)
        // With mediaType 2 the image rows are listed, and Camera, with two files, is the folder
        // shown first.
        val album = open { putExtra("mediaType", 2); putExtra("pickLocalFile", true); putExtra("maxFileSize", 100L) }
        assertEquals("Camera", album.binding.tvAlbumName.text.toString())
        assertEquals(2, album.binding.rvAlbum.adapter!!.itemCount)

        album.binding.tvAlbumName.performClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 1, 1)
        assertEquals("Pictures", album.binding.tvAlbumName.text.toString())
        assertEquals(1, album.binding.rvAlbum.adapter!!.itemCount)

        item(album, 0).performClick()
        assertEquals(View.VISIBLE, album.binding.ivPreviewImage.visibility)
        assertEquals("c.jpg", album.binding.tvPreviewTitle.text.toString())
        // Back closes the preview and leaves the activity open.
        album.onBackPressed()
        assertEquals(View.GONE, album.binding.layoutPreview.visibility)

        // c.jpg is 10 bytes, under the 100-byte limit, so its path is posted and the picker
        // finishes.
        assertEquals(picture.path, pick(album, 0))
        assertTrue(album.isFinishing)
    }

    @Test
    fun videoPreviewPlaysAndOversizeFileIsRefused() {
        // 2048 bytes is over the 1024-byte limit set below.
        val big = media("video", "Camera", "a.mp4", 2048)
        media("video", "Camera", "b.mp4", 10)
        media("video", "Movies", "c.mp4", 10)
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; here that
        // is 3000 ms of video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(big.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Without a mediaType extra, the video rows are listed here.
        val album = open { putExtra("pickLocalFile", true); putExtra("maxFileSize", 1024L) }

        item(album, 0).performClick()
        val video = album.binding.flVideoContainer.getChildAt(0) as VideoPlayView
        // player is a private field of VideoPlayView, so it is read by reflection.
        val player = VideoPlayView::class.java.getDeclaredField("player").apply { isAccessible = true }
        TestBackend.await { (player.get(video) as MediaPlayer).isPlaying }
        assertEquals(View.GONE, album.binding.viewLoading.visibility)
        album.onBackPressed()

        // a.mp4 is 2048 bytes, over the 1024-byte limit, so nothing is posted and the picker stays
        // open.
        assertNull(pick(album, 0))
        assertFalse(album.isFinishing)
    }

    @Test
    fun anUnselectedPreviewComesBackPlayingAfterPauseAndResume() {
        val previewed = media("video", "Camera", "b.mp4", 10)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(previewed.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        // Built with no extras; the only recorded file is a video.
        val controller = Robolectric.buildActivity(AlbumActivity::class.java).setup()
        val album = controller.get()
        TestBackend.await { album.binding.rvAlbum.adapter!!.itemCount > 0 }
        item(album, 0).performClick()
        // A full pause and resume; the preview must be playing again afterwards.
        controller.pause().resume()
        val video = album.binding.flVideoContainer.getChildAt(0) as VideoPlayView
        val player = VideoPlayView::class.java.getDeclaredField("player").apply { isAccessible = true }
        // player is read as nullable, so the wait keeps going while the preview has no player.
        TestBackend.await { (player.get(video) as MediaPlayer?)?.isPlaying == true }
    }

    @Test
    fun realSkinGetsItsExtrasThenStopsAtAHiddenColour() {
        // A different AlbumActivity, from the realpage.local package.
        val type = com.quavafen.wallpaper.realpage.local.AlbumActivity::class.java
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("mediaType", 2).putExtra("pickMode", true).putExtra("maxFileSize", 5L)
        val controller = Robolectric.buildActivity(type, intent)
        // setup throws from inside updateSelectView, and the controller still holds the created
        // activity.
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) { controller.setup() }
        assertTrue(error.stackTrace.any { it.methodName == "updateSelectView" })
        val album = controller.get()
        // The extras were read into the activity's fields before the failure.
        assertEquals(2, album.mediaType)
        assertTrue(album.pickMode)
        assertEquals(5L, album.maxFileSize)
    }
}
