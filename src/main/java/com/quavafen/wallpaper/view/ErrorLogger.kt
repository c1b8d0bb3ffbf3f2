package com.quavafen.wallpaper.view

import android.util.Log

/** The error sink of the wallpaper pages: each message is logged. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }
}
