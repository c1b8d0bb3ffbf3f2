/*
 * One shared main-looper Handler: post and postDelayed queue tasks there rather than running them
 * inline, even when called from the main thread.
 */
package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
object ThreadUtils {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: () -> Unit) {
        main.post(task)
    }

    @JvmStatic
    fun postDelayed(task: () -> Unit, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }
}
