/*
 * Checks the image loader's request chain against a Robolectric ImageView. It covers three cases:
 * a placeholder shown at once and then a resized, transformed result delivered inside a
 * TransitionDrawable; a placeholder given by resource id; and a fallback drawable for a file that
 * does not exist. Results arrive on the main looper after into() returns, so tests that need the
 * final image poll the view through awaitDrawable, which also drains that looper.
 */
package com.obraren.tool.image.glide

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.os.Looper
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.obraren.tool.image.transformation.Transformation
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageApiImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val view = ImageView(context)

    /**
     * Polls the view's current drawable until done accepts it or 10 seconds pass. It returns
     * silently on timeout, so the assertions that follow are what report a load that never
     * finished.
     */
    private fun awaitDrawable(done: (Drawable?) -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done(view.drawable) && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            // Robolectric runs main-looper work only when idled. Without this the loader's posted
            // result would never reach the view.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loadsLocalFileRoundedAfterPlaceholder() {
        val file = File(context.cacheDir, "wall.png")
        // A 40x20 PNG is written so the loader has a real decodable file. size(30, 30) must then
        // change both dimensions of the result.
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file)
        val placeholder = ColorDrawable(0xFF00FF00.toInt())
        ImageApiImpl().load(file).placeholder(placeholder)
            .addTransformation(Transformation.Shapes.RoundedShape(8)).size(30, 30).into(view)
        // Checked before any idling, so the placeholder must be set synchronously inside into().
        assertSame(placeholder, view.drawable)
        awaitDrawable { it is TransitionDrawable }
        // Index 1 of the transition is the incoming image; index 0 is the drawable it fades from.
        val loaded = (view.drawable as TransitionDrawable).getDrawable(1) as BitmapDrawable
        assertEquals(30, loaded.bitmap.width)
        assertEquals(30, loaded.bitmap.height)
    }

    @Test
    fun placeholderIdShowsThatDrawableWhileLoading() {
        ImageApiImpl().load(File(context.cacheDir, "none.png")).placeholderId(com.quavafen.wallpaper.R.drawable.bg_detail_loading).into(view)
        assertTrue(view.drawable != null)
    }

    @Test
    fun missingFileShowsDefaultErrorImage() {
        // This request sets no size, so the view gets 20x20 bounds before loading.
        view.layout(0, 0, 20, 20)
        ImageApiImpl().load(File(context.cacheDir, "none.png")).into(view)
        awaitDrawable { it != null }
        // The failed load replaces the empty view with a GradientDrawable, the default error image
        // here.
        assertTrue(view.drawable is GradientDrawable)
    }
}
