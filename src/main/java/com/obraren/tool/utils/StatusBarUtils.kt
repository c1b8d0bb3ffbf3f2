/*
 * Sets or clears the light status-bar flag on an activity's decor view.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {
    /** Light mode: dark status-bar icons for a light page; otherwise light icons. */
    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        // Below API 23 the flag does not exist, so the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (light) {
            // Only the light flag is set or cleared; other system UI flags are kept.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
