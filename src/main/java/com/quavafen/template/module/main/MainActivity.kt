/*
 * Runs the app's main screen as a row of equal-width text tabs above one page container, each tab
 * tied to a fragment factory in pages. select hides every fragment the manager holds, then shows
 * the page tagged tab plus its index, or creates that page on its first visit. Visited pages
 * therefore stay alive while hidden. The chosen index is saved in the state bundle under "tab" and
 * restored in onCreate.
 */
package com.quavafen.template.module.main

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.prisanex.notification.WallpaperNotificationHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.ai.Img2ImgFragment
import com.quavafen.ai.Text2ImgFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.ai.FakeText2ImgFragment
import com.quavafen.wallpaper.chosen.FakeChosenFragment
import com.quavafen.wallpaper.localwp.LocalWallpaperFragment

/** The main screen: one tab per page; a page is created when its tab is first chosen. It starts the resident notification. */
@Route(path = "/launch/mainActivity")
class MainActivity : AppCompatActivity() {
    /**
     * List order fixes both the tab order and the tag index; each entry pairs a label string
     * resource with a constructor reference that select calls only when no fragment has that tag
     * yet.
     */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.main_tab_home to ::LocalWallpaperFragment,
        R.string.main_tab_chosen to ::FakeChosenFragment,
        R.string.main_tab_fake_ai to ::FakeText2ImgFragment,
        R.string.main_tab_text2img to ::Text2ImgFragment,
        R.string.main_tab_img2img to ::Img2ImgFragment,
    )
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = findViewById<LinearLayout>(R.id.main_tabs)
        // Zero width with weight 1 splits the row evenly; tab view i becomes child i, which select
        // relies on when it marks the selected tab.
        pages.forEachIndexed { index, (label, _) ->
            tabs.addView(TextView(this).apply {
                setText(label)
                gravity = Gravity.CENTER
                setTextColor(getColorStateList(R.color.main_tab_text))
                setOnClickListener { select(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        // After recreation the fragment manager has already restored the tagged fragments, so
        // select shows the existing page rather than adding a duplicate.
        select(savedInstanceState?.getInt("tab") ?: 0)
        // the resident notification: posted now, then refreshed on its timer
        WallpaperNotificationHelper.getInstance().apply { refresh(false); startRefreshTimer() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", current)
    }

    private fun select(index: Int) {
        current = index
        val tabs = findViewById<LinearLayout>(R.id.main_tabs)
        for (i in pages.indices) tabs.getChildAt(i).isSelected = i == index
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every fragment first leaves only one page visible; e.g. after visiting tabs 0 and
        // 3, select(0) hides both, finds tab0 and shows it.
        supportFragmentManager.fragments.forEach { transaction.hide(it) }
        val page = supportFragmentManager.findFragmentByTag("tab$index")
        if (page == null) transaction.add(R.id.main_page, pages[index].second(), "tab$index") else transaction.show(page)
        // commitNow applies the change at once, so a fragment added here is found by its tag on
        // the next select.
        transaction.commitNow()
    }
}
