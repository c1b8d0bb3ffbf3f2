/*
 * Puts MiddlePaperAdapter into a RecyclerView with a two-column PaperStaggeredGridLayoutManager on
 * a real activity, fills it with AdapterData rows, and forces measure and layout so the rows get
 * holders. The tests check which holder each row type gets, what the holders bind, the full-span
 * row, the collapse of an unfilled ad, and that replacing or extending the list shows the new
 * rows. Clicks reach PaperItemListener, which records them as "click" or "selected" strings with
 * the position and title, and the tests compare those strings in order. ListBigItemHolder is
 * tested on its own with a standalone inflated binding.
 */
package com.quavafen.wallpaper.realpage.middlepage

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.ChosenSummaryBean.ChosenBean
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.quavafen.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.quavafen.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.quavafen.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter.Companion.TYPE_AD
import com.quavafen.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter.Companion.TYPE_CHOSEN
import com.quavafen.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter.Companion.TYPE_DAILY_WALLPAPER
import com.quavafen.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter.Companion.TYPE_FEATURE_RECOMMEND
import com.quavafen.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter.Companion.TYPE_LIST_ITEM
import com.quavafen.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData
import com.quavafen.wallpaper.realpage.middlepage.holder.*
import com.quavafen.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PaperItemListener
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MiddlePaperAdapterTest {
    private val events = mutableListOf<String>()
    private val listener = object : PaperItemListener {
        override fun onItemClick(position: Int, item: RecordsBean) { events += "click $position ${item.title}" }
        override fun onItemSelected(position: Int, item: RecordsBean) { events += "selected $position ${item.title}" }
    }

    private fun record(title: String, type: Int = 1) = RecordsBean().apply { this.title = title; this.type = type }

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity,
     * recycler, adapter and event list.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val recycler = RecyclerView(activity)
    /**
     * The 3 passed here comes back as each list holder's fromPage.
     */
    private val adapter = MiddlePaperAdapter(activity, 3)

    /** The adapter in a two-column list on screen. */
    private fun show() {
        // The layout manager is set before the adapter so the first layout already has two
        // staggered columns.
        recycler.layoutManager = PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, recycler)
        adapter.setListener(listener)
        recycler.adapter = adapter
        activity.setContentView(recycler)
    }

    private fun layout() {
        // A 20,000 px tall exact spec lets every row be laid out at once;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which the
        // !! below would turn into a failure.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
    }

    @Test
    fun showsRowHoldersBindsListRowAndCollapsesUnfilledAd() {
        show()
        val chosen = ChosenBean().apply { title = "Sea"; wallpaperInfoDtos = listOf(record("s1")) }
        // Row type 99 is not one of the adapter's constants and gets an EmptyHolder, as the holder
        // list below shows.
        adapter.updateItems(arrayListOf(
            AdapterData(TYPE_FEATURE_RECOMMEND, listOf(record("daily"), record("vip"), record("charge"))),
            AdapterData(TYPE_LIST_ITEM, record("first")),
            AdapterData(TYPE_AD, "unit"),
            AdapterData(TYPE_CHOSEN, chosen),
            AdapterData(TYPE_DAILY_WALLPAPER, record("today")),
            AdapterData(99, null),
        ))
        adapter.appendItems(arrayListOf(AdapterData(TYPE_LIST_ITEM, record("more"))))
        layout()
        // Seven positions: six from updateItems plus the one appended after them.
        val holders = (0 until 7).map { recycler.findViewHolderForAdapterPosition(it)!! }
        assertEquals(listOf(FeatureRecommendHolder::class, ListItemHolder::class, AdHolder::class, ChosenHolder::class,
            DailyWallpaperHolder::class, EmptyHolder::class, ListItemHolder::class), holders.map { it::class })
        // The feature-recommend row spans both columns of the staggered grid.
        assertTrue((holders[0].itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan)

        val item = holders[1] as ListItemHolder
        // The dimension is read in pixels and truncated, matching the height the holders set on
        // their views.
        val height = activity.resources.getDimension(R.dimen.base_dp_300).toInt()
        assertEquals("first", item.binding.tvTitle.text.toString())
        assertEquals(height, item.binding.ivCover.layoutParams.height)
        assertEquals(3, item.fromPage)
        assertEquals("more", (holders[6] as ListItemHolder).binding.tvTitle.text.toString())
        // The cover reports adapter position 1, while vip reports 1 as its index among daily, vip
        // and charge (not the row's position 0), and image1 reports 0 with the chosen row's only
        // record, s1.
        item.binding.ivCover.performClick()
        (holders[0] as FeatureRecommendHolder).binding.vip.performClick()
        (holders[3] as ChosenHolder).binding.image1.performClick()
        assertEquals(listOf("click 1 first", "click 1 vip", "click 0 s1"), events)
        // The chosen row has a single record, so its second image is hidden.
        assertEquals(View.GONE, (holders[3] as ChosenHolder).binding.image2.visibility)

        val ad = holders[2] as AdHolder
        // The ad row starts at the list row height; after 500 ms of scheduler time with no ad to
        // fill it, its height becomes 0.
        assertEquals(height, ad.binding.adLayout.layoutParams.height)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, ad.binding.adLayout.layoutParams.height)
    }

    @Test
    fun aShownListReplacedOrExtendedShowsEachNewRow() {
        show()
        fun rows(vararg titles: String) = titles.mapTo(ArrayList<AdapterData<*>>()) { AdapterData(TYPE_LIST_ITEM, record(it)) }
        fun shown(): List<String> {
            layout()
            // Titles are sorted because the grid's child order need not follow adapter order, and
            // every call lays the list out again so new rows get views.
            return (0 until recycler.childCount).map { ((recycler.getChildViewHolder(recycler.getChildAt(it))) as ListItemHolder).binding.tvTitle.text.toString() }.sorted()
        }
        adapter.updateItems(rows("a", "b", "c"))
        assertEquals(listOf("a", "b", "c"), shown())
        // updateItems replaces the whole list, so only "d" remains; appendItems then adds after
        // it.
        adapter.updateItems(rows("d"))
        assertEquals(listOf("d"), shown())
        adapter.appendItems(rows("e", "f"))
        assertEquals(listOf("d", "e", "f"), shown())
    }

    @Test
    fun bigItemRowBindsThreeRecordsAndReportsTaps() {
        // Inflated with no parent and never attached; the holder is exercised through its binding
        // alone.
        val binding = AdapterHolder4dMiddleListBigItemBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.adapter_holder_4d_middle_list_big_item, null))
        val holder = ListBigItemHolder(binding, 1)
        holder.listener = listener
        // An empty list leaves the titles blank.
        holder.bindData(arrayListOf())
        assertEquals("", binding.title1.text.toString())

        // The records' types 1, 10 and 2 decide which type and action views show, as the expected
        // visibility pattern records.
        holder.bindData(arrayListOf(AdapterData(2, record("a", 1)), AdapterData(2, record("b", 10)),
            AdapterData(2, record("c", 2))))
        assertEquals(listOf("a", "b", "c"), listOf(binding.title1, binding.title2, binding.title3).map(TextView::getText).map(CharSequence::toString))
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE),
            listOf(binding.type1, binding.type3, binding.action2, binding.type5, binding.type6, binding.type8).map { it.visibility })
        assertEquals(View.GONE, binding.index1.visibility)
        binding.layout1.performClick()
        binding.action3.performClick()
        binding.action4.performClick()
        // Three taps produce four events, so one tap reports more than one event; the expected
        // list fixes their order.
        assertEquals(listOf("selected 0 a", "click 0 a", "click 1 b", "click 2 c"), events)
    }
}
