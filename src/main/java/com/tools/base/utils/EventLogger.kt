package com.tools.base.utils

import android.util.Log

/** The page-event sink: each event is logged. */
object EventLogger {
    @JvmStatic
    fun logEvent(event: String, value: String) {
        Log.i("EventLogger", "$event $value")
    }
}
