/*
 * Checks ad SDK views under Robolectric. A progress ring's arcs are recorded by an overriding
 * canvas, because the default graphics draw no pixels. The error view's switch between loading and
 * refresh is checked, along with a loading animation tied to visibility and a pull-to-refresh web
 * view that refreshes only when enabled. The inflate helper measures and lays out each layout at
 * an exact 400×800 px, so that sizes, child lookups and touch handling see a laid-out view.
 */
package com.xm.ark.adcore.ad.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.xm.ark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkWidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun <T : View> inflate(layout: Int): T {
        // The cast is unchecked, so choosing the wrong T fails only where the result is used as
        // that type.
        @Suppress("UNCHECKED_CAST")
        val view = LayoutInflater.from(context).inflate(layout, null) as T
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /** Records the arcs drawn on it (Robolectric's default graphics draw no pixels). */
    private class ArcCanvas : Canvas() {
        val arcs = mutableListOf<List<Float>>()
        override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float,
                             sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            // Each recorded arc is the bounds followed by the start and sweep angles, and every
            // draw also checks the paint set through setProcessColor and setProcessWidth.
            arcs += listOf(left, top, right, bottom, startAngle, sweepAngle)
            assertEquals(Color.RED, paint.color)
            assertEquals(10f, paint.strokeWidth)
        }
    }

    @Test
    fun progressRingDrawsItsShareOfTheCircleAndNothingWhenFull() {
        val ring = CircleProgressView2(context)
        ring.setProcessColor(Color.RED)
        ring.setProcessWidth(10f)
        ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        ring.layout(0, 0, 100, 100)
        // Each call sets the progress and draws into a fresh canvas, so arcs from earlier calls
        // never mix in.
        fun drawn(progress: Float): List<List<Float>> {
            ring.setProgress(progress)
            return ArcCanvas().also { ring.draw(it) }.arcs
        }
        // from the top, clockwise, inside the stroke's half width
        assertEquals(listOf(listOf(5f, 5f, 95f, 95f, -90f, 90f)), drawn(0.25f))
        // 0.8 × 360 = 288°.
        assertEquals(288f, drawn(0.8f).single()[5], 0.01f)
        assertTrue(drawn(1f).isEmpty())
    }

    @Test
    fun errorViewSwitchesBetweenLoadingAndRefreshButtonAndCallsBack() {
        val view = inflate<CommonErrorView>(R.layout.sceneadsdk_error_view)
        val button = view.findViewById<View>(R.id.btn_refresh)!!
        val loading = view.findViewById<ImageView>(R.id.loading_view)!!
        view.showLoading()
        // INVISIBLE rather than GONE, so the button keeps its place in the layout while loading
        // shows.
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        assertNotNull(loading.animation)
        view.showError()
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.INVISIBLE, loading.visibility)
        // showError clears the loading view's animation, not only its visibility.
        assertNull(loading.animation)
        var clicks = 0
        // The method name is used as it stands.
        view.setRefrshBtClickListner { clicks++ }
        button.performClick()
        assertEquals(1, clicks)
        view.hideView()
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun pageLoadingRunsItsAnimationOnlyWhileShown() {
        val view = inflate<CommonPageLoading>(R.layout.sceneadsdk_page_loading)
        // The asserted width comes from the background dimension resource, not from inflate's 400
        // px spec.
        assertEquals(context.resources.getDimensionPixelOffset(R.dimen.sceneadsdk_progress_loading_bg_width), view.measuredWidth)
        val image = view.findViewById<ImageView>(R.id.sceneadsdk_loading_view)!!
        val frames = image.background as AnimationDrawable
        // The frame animation starts and stops with the view's visibility, and hiding the view
        // also makes the image GONE.
        view.visibility = View.VISIBLE
        assertTrue(frames.isRunning)
        view.visibility = View.GONE
        assertFalse(frames.isRunning)
        assertEquals(View.GONE, image.visibility)
    }

    @Test
    fun pullToRefreshWebViewFindsItsWebViewAndRefreshesOnPullOnceEnabled() {
        val view = inflate<CommonPullToRefreshWebView>(R.layout.sceneadsdk_pull_to_refresh_webview)
        val web = view.getRefreshableView<WebView>()
        assertSame(view.findViewById<View>(R.id.swipe_target), web)
        assertTrue(web is ObservableWebView)
        var refreshes = 0
        view.setOnRefreshListener { refreshes++ }
        fun pull() {
            val t = SystemClock.uptimeMillis()
            // All events share the down time t: a press at y 100, moves to 200 and then 400, and a
            // release, a downward drag of 300 px.
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f,
                    MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 200f, y, 0))
            }
        }
        // With refresh disabled the pull neither calls back nor moves the web view.
        view.setEnableRefresh(false)
        pull()
        assertEquals(0, refreshes)
        assertEquals(0f, web.translationY)
        // enablePull turns pulling back on, so the same drag now refreshes once and moves the web
        // view down.
        view.enablePull()
        pull()
        assertEquals(1, refreshes)
        assertTrue(web.translationY > 0)
        assertFalse(view.autoRefresh()) // already refreshing
        view.finishRefresh()
        // finishRefresh puts the web view back at translation 0.
        assertEquals(0f, web.translationY)
    }
}
