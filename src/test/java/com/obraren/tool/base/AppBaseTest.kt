/*
 * Robolectric test of the base activity with ARouter navigation, and of EventBus delivery. A
 * routed test page records its count when onPrepare runs, and a hand-written injector reads the
 * count extra into it. The test navigates to an empty path and to a declared path, and builds the
 * page that was started. It then posts and observes values bound to that page's lifecycle.
 */
package com.obraren.tool.base

import android.app.Application
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppBaseTest {
    @Route(path = "/test/page")
    class Page : AbstractActivity<ViewBinding>() {
        @JvmField var count = 0
        /**
         * Holds count as seen in onPrepare, so a value of 7 shows injection ran before onPrepare.
         */
        var countBeforeView = -1
        override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
            val root = FrameLayout(this)
            return ViewBinding { root }
        }
        override fun onPrepare() { countBeforeView = count }
        override fun initView() {}
    }

    /**
     * Its binary name is Page's binary name plus $$ARouter$$Autowired, the name ARouter's
     * autowiring looks up for a target class.
     */
    class `Page$$ARouter$$Autowired` : ISyringe {
        override fun inject(target: Any) {
            val page = target as Page
            // Keeps the current count when the intent carries no count extra.
            page.count = page.intent.getIntExtra("count", page.count)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun declaredRouteStartsWithExtrasAndUnknownPathIsLost() {
        // Registers Page with the shadow package manager so an intent naming it resolves.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = Page::class.java.name
            packageName = app.packageName
        })
        ARouter.init(app)

        assertNull(ARouter.getInstance().build("").withInt("count", 1).navigation())
        assertNull(shadowOf(app).nextStartedActivity)

        ARouter.getInstance().build("/test/page").withInt("count", 7).navigation()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Page::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(Page::class.java, intent).setup().get()
        assertEquals(7, page.countBeforeView)
        // The binding's root is the first child of the content frame, so the base activity
        // installs it as the content view.
        assertEquals(page.binding.root, page.findViewById<FrameLayout>(android.R.id.content).getChildAt(0))

        // a sticky observer gets the value posted before it started; a plain one only later values
        EventBus.post("state", 1)
        val plain = mutableListOf<Int?>()
        val sticky = mutableListOf<Int?>()
        val text = mutableListOf<String?>()
        EventBus.observeInt("state", page) { plain += it }
        EventBus.observeSticky("state", page) { sticky += it }
        EventBus.observe("state", page) { text += it }
        EventBus.post("state", 2)
        assertEquals(listOf<Int?>(2), plain)
        assertEquals(listOf<Int?>(1, 2), sticky)
        // The posted values are Ints, so the String observer receives none of them.
        assertEquals(emptyList<String?>(), text)
    }
}
