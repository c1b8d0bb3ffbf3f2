/*
 * Each method only writes one info line to Logcat under the StatsTracker tag. Where an activity is
 * passed, it is named by its simple class name.
 */
package com.quavafen.wallpaper.utils

import android.app.Activity
import android.util.Log

/** The wallpaper pages' statistics sink: each call is logged. */
object StatsTracker {
    private const val TAG = "StatsTracker"

    @JvmStatic
    fun trackDownload(activity: Activity, scene: String) {
        Log.i(TAG, "download ${activity.javaClass.simpleName} $scene")
    }

    @JvmStatic
    fun trackEvent() {
        Log.i(TAG, "event")
    }

    @JvmStatic
    fun trackDialogShow(activity: Activity) {
        Log.i(TAG, "dialog shown on ${activity.javaClass.simpleName}")
    }

    @JvmStatic
    fun trackVipClick() {
        Log.i(TAG, "vip click")
    }
}
