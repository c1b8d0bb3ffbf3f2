/*
 * Drives the AI pages against a local test backend that is started before each test and stopped
 * after it. It covers AIViewModel fetching config and keywords, FakeText2ImgFragment appending
 * tapped keywords to its prompt, the generate button's refusals and its dialog-then-ad path, and
 * the other two pages failing while building their views. host attaches a fragment to a fresh
 * activity, and loaded waits until both of a page's lists hold four entries from the server.
 * Assertions read Robolectric's shadow toast, dialog and log records.
 */
package com.quavafen.ai

import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obraren.tool.network.NetworkFactory
import com.obraren.tool.utils.QuotaUtils
import com.quavafen.ai.model.AIViewModel
import com.quavafen.wallpaper.ai.FakeText2ImgFragment
import com.quavafen.wallpaper.realpage.dialog.NormalDialog
import backend.BackendServer
import backend.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AiPagesTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test runs against its own server.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Hosts [fragment] in a plain activity; shown = laid out on screen, so list items get bound. */
    private fun <F : Fragment> host(fragment: F, shown: Boolean = false): F {
        // Each call builds a new activity, so two host calls in one test give two independent
        // pages.
        val controller: ActivityController<AppCompatActivity> =
            Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume()
        if (shown) controller.visible()
        // commitNow attaches synchronously. The fragment's view and binding exist when host
        // returns, and any exception thrown during view creation propagates out of host.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Waits until both the keyword and the style adapters hold four items.
     */
    private fun loaded(page: FakeText2ImgFragment) = TestBackend.await {
        page.binding.keywordRecycler.adapter!!.itemCount == 4 && page.binding.styleRecycler.adapter!!.itemCount == 4
    }

    @Test
    fun viewModelLoadsConfigAndKeywordsFromServer() {
        val model = AIViewModel()
        model.loadConfig()
        model.loadKeywords()
        // loadConfig and loadKeywords return before their data arrives, so both LiveData values
        // are awaited before they are read.
        TestBackend.await { model.config.value != null && model.keywords.value != null }
        val config = model.config.value!!
        assertEquals(listOf("1:1", "3:4", "4:3"), config.resolutionList!!.map { it.type })
        assertEquals(listOf("sketch", "watercolour", "anime", "oil"), config.styleList!!.map { it.type })
        assertEquals("Sketch", config.styleList!![0].desc)
        assertEquals("a calm lake at dawn", model.keywords.value!![0])
    }

    @Test
    fun keywordTapsAppendToThePromptUpTo90Characters() {
        val page = host(FakeText2ImgFragment())
        loaded(page)
        @Suppress("UNCHECKED_CAST")
        val keywords = page.binding.keywordRecycler.adapter as BaseQuickAdapter<String, *>
        // Calls the adapter's registered click listener directly, as a tap on item i would,
        // without laying the list out.
        val tap = { i: Int -> keywords.getOnItemClickListener()!!.onItemClick(keywords, page.binding.keywordRecycler, i) }
        tap(0)
        assertEquals("a calm lake at dawn", page.binding.promptInput.text.toString())
        // The counter shows the prompt length: "a calm lake at dawn" is 19 characters.
        assertEquals("19", page.binding.countText.text.toString())
        tap(3)
        // Appending the fourth keyword twice pushes the prompt past 90 characters, so the text is
        // cut to its first 90 and the counter reads 90.
        tap(3)
        val long = keywords.getItem(3)
        assertEquals(("a calm lake at dawn" + long + long).substring(0, 90), page.binding.promptInput.text.toString())
        assertEquals("90", page.binding.countText.text.toString())
    }

    @Test
    fun generateRefusesEmptyListsAndPromptThenGoesThroughDialogAndAdToTheLostRoute() {
        // Nothing listens on port 1 of localhost, so this page never receives its lists and
        // generating is refused with a toast.
        NetworkFactory.baseUrl = "http://127.0.0.1:1/"
        val empty = host(FakeText2ImgFragment())
        empty.binding.promptInput.setText("a cat")
        empty.binding.generateButton.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        // No dialog appears: the refusal comes before any confirmation is offered.
        assertNull(ShadowDialog.getLatestDialog())

        NetworkFactory.baseUrl = server.baseUrl()
        val page = host(FakeText2ImgFragment())
        loaded(page)
        // Once the lists are loaded, a prompt of only spaces still counts as empty and brings the
        // second toast.
        page.binding.promptInput.setText("   ")
        page.binding.generateButton.performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        assertNull(ShadowDialog.getLatestDialog())

        // not a member, with free uses left: a dialog, then an ad (none fills), then the result route (hidden path: lost)
        QuotaUtils.recordUsage("", 1)
        page.binding.promptInput.setText("a cat")
        page.binding.generateButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as NormalDialog
        assertTrue(dialog.isShowing)
        // No route has been attempted before the dialog is confirmed.
        assertTrue(lost().isEmpty())
        dialog.findViewById<TextView>(com.quavafen.wallpaper.R.id.tv_confirm).performClick()
        // Idling runs the work posted after confirming, which includes the ad load and then the
        // navigation.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("AdWorker").any { it.msg.startsWith("load") })
        assertEquals(1, lost().size)
    }

    /**
     * Router warnings starting with "lost" under the ARouter tag are counted to tell how many
     * navigations found no destination.
     */
    private fun lost() = ShadowLog.getLogsForTag("ARouter").filter { it.type == Log.WARN && it.msg.startsWith("lost") }

    @Test
    fun hiddenColoursStopThePages() {
        // Color.parseColor("") throws StringIndexOutOfBoundsException.
        // Text2Img and Img2Img: the view is built and initView runs up to the VIP state, whose colour throws;
        // Generate is never wired and initData (server data, bus) never runs.
        val text = Text2ImgFragment()
        assertThrows(StringIndexOutOfBoundsException::class.java) { host(text) }
        // initView got as far as attaching the resolution adapter before it threw.
        assertNotNull(text.binding.rvResolution.adapter)
        assertFalse(text.binding.btnGenerate.hasOnClickListeners())
        val image = Img2ImgFragment()
        assertThrows(StringIndexOutOfBoundsException::class.java) { host(image) }
        // Img2Img wires its generate layout before the throw, but its size list stays empty.
        assertTrue(image.binding.layoutGenerate.hasOnClickListeners())
        assertEquals(0, image.binding.rvSize.adapter!!.itemCount)

        // the alternate skin opens; on screen, binding the first style or size item throws
        val fake = host(FakeText2ImgFragment(), shown = true)
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            // The condition is always false. It only keeps the main looper idling in 50 ms steps
            // until item binding throws out of idleFor.
            TestBackend.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); false }
        }
        // The style adapter did receive all four items; only binding them failed.
        assertEquals(4, fake.binding.styleRecycler.adapter!!.itemCount)
    }
}
