package com.obraren.tool.utils

/** Runs a task on the main thread after a delay. */
object DelayUtils {
    @JvmStatic
    fun postDelayed(task: () -> Unit, delayMillis: Long) = ThreadUtils.postDelayed(task, delayMillis)
}
