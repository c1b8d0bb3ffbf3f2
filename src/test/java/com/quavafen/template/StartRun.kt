/*
 * Runs the app's start path once and prints what it shows instead of asserting. With the test
 * backend up, LaunchActivity is set up, the intent it started is read, and MainActivity is built
 * from that same intent. It then idles the main looper until every shown ImageView on the visible
 * page has a drawable or 10 seconds pass. Finally it prints the tab labels and a walk of the
 * page's visible texts and images, and the server is stopped in finally even when a step throws.
 */
package com.quavafen.template

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import backend.TestBackend
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.module.main.MainActivity
import com.quavafen.wallpaper.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The README's start run (./start.sh): the backend stand-in up, the launcher started, the main screen printed. */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    @Test
    fun start() {
        val server = TestBackend.start()
        try {
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            // Robolectric records a started activity's intent instead of launching it, so the
            // intent is read here and reused for MainActivity.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            println("LaunchActivity opened ${intent.component!!.className}")
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // The page is the first visible fragment; first throws if none is visible.
            val page = main.supportFragmentManager.fragments.first { it.isVisible }
            val end = System.currentTimeMillis() + 10_000 // the page's images load from the server
            // Stops as soon as no shown image lacks a drawable. On timeout, whatever state was
            // reached is printed.
            while (images(page.requireView()).any { it.drawable == null } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val tabs = main.findViewById<LinearLayout>(R.id.main_tabs).children.map { it as TextView }
            println("Tabs: " + tabs.joinToString(" | ") { it.text.toString() + if (it.isSelected) " (chosen)" else "" })
            println("Page: ${page.javaClass.simpleName}")
            show(page.requireView())
        } finally {
            server.stop()
        }
    }

    /**
     * Collects visible ImageViews depth-first. Hidden ones are skipped, so the wait does not hang
     * on images that are never shown.
     */
    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> if (view.isShown) listOf(view) else emptyList()
        is ViewGroup -> view.children.flatMap { images(it) }.toList()
        else -> emptyList()
    }

    private fun show(view: View) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown) return
        // getResourceEntryName throws for ids that are not resources, and runCatching turns that
        // into no name.
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        when {
            // TextViews with blank text print nothing. The TextView branch comes first, so buttons
            // print as text.
            view is TextView && view.text.isNotBlank() -> println("  text  ${name ?: ""}: ${view.text}")
            view is ImageView -> println("  image ${name ?: ""}: " + when (val art = view.drawable) {
                null -> "none"
                is ColorDrawable -> "colour #%08X".format(art.color)
                is BitmapDrawable -> "${art.bitmap.width}x${art.bitmap.height} picture"
                else -> art.javaClass.simpleName
            })
            view is ViewGroup -> view.children.forEach { show(it) }
        }
    }
}
