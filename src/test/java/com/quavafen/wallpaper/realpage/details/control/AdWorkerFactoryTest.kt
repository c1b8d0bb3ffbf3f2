/*
 * Loads a banner worker and a plain worker from AdWorkerFactory with one shared listener, runs the
 * main looper, and checks that both loads failed and reported the same error message.
 */
package com.quavafen.wallpaper.realpage.details.control

import android.os.Looper
import android.widget.FrameLayout
import com.xm.ark.ext.SimpleAdListenerExt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdWorkerFactoryTest {
    @Test
    fun workersPassTheAdFailureToTheListener() {
        val context = RuntimeEnvironment.getApplication()
        val failures = mutableListOf<String>()
        val listener = object : SimpleAdListenerExt() {
            override fun onAdFailed(errorMsg: String) { failures += errorMsg }
        }
        AdWorkerFactory.createBannerAd(context, FrameLayout(context), "banner", listener).load()
        AdWorkerFactory.createPlainAdWorker(context, "plain", listener).load()
        // Idling runs any callbacks the workers posted to the main looper; without it the failure
        // list could still be empty when asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, failures.size)
        assertEquals(failures[0], failures[1])
    }
}
