/*
 * Follows FakeChosenFragment through one session against the test backend. The refresh run on open
 * fills the list with three collections, a manual refresh and a refresh with the server stopped
 * both end, and tapping an item opens FakeChosenDetailActivity showing that collection's title and
 * text. The refresh header's text marks a refresh in progress: it is non-empty while running and
 * empty once the refresh ends.
 */
package com.quavafen.wallpaper.chosen

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavafen.wallpaper.bean.CollectionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FakeChosenFragmentTest {
    @Test
    fun listsCollectionsRefreshesAndOpensTheDetail() {
        val server = TestBackend.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FakeChosenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val page = fragment.binding
        @Suppress("UNCHECKED_CAST")
        val adapter = page.list.adapter as BaseQuickAdapter<CollectionBean, *>
        // The header is the refresh layout's first child.
        val header = page.refresh.getChildAt(0) as TextView
        // refreshed on open: the header shows it until the list arrives
        assertTrue(header.text.isNotEmpty())
        TestBackend.await { adapter.data.size == 3 }
        assertEquals(listOf("Calm", "Bright", "Moving"), adapter.data.map { it.title })
        assertEquals("", header.text.toString())

        // autoRefresh returns true when it started a refresh.
        assertTrue(page.refresh.autoRefresh())
        assertTrue(header.text.isNotEmpty())
        TestBackend.await { header.text.isEmpty() }

        // a refresh that fails ends, and the list stays
        server.stop()
        // With the server stopped, the refresh still ends and the list keeps its three items
        // instead of being cleared.
        assertTrue(page.refresh.autoRefresh())
        TestBackend.await { header.text.isEmpty() }
        assertEquals(3, adapter.data.size)

        // The list is measured and laid out by hand so view holders exist to click; a 2000 px
        // height leaves room for item 1.
        page.list.measure(0, 0)
        page.list.layout(0, 0, 480, 2000)
        page.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(FakeChosenDetailActivity::class.java, intent).setup().get()
        // Item 1 of the list is "Bright", and the detail activity shows what its intent carried.
        assertEquals("Bright", detail.binding.title.text.toString())
        assertEquals("Sunny colours for every day", detail.binding.emptyText.text.toString())
    }
}
