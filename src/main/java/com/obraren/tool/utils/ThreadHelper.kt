package com.obraren.tool.utils

import com.xm.ark.base.utils.thread.ThreadUtils as WorkerThreads

/** Runs work off the main thread. */
object ThreadHelper {
    @JvmStatic
    fun runOnBackground(task: () -> Unit) {
        WorkerThreads.runInGlobalWorkThread(task)
    }
}
