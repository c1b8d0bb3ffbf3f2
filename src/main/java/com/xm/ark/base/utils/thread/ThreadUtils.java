/*
 * Posts work to the main looper after a delay, cancels such posts, or runs work on one shared
 * worker pool.
 */
package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Main-looper and worker-thread helpers. */
public final class ThreadUtils {
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts new threads as needed and reuses idle ones, so tasks never wait behind
     * each other.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private ThreadUtils() {}

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeFromUiThread(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance; one that has already run or
        // is running is not affected.
        UI_HANDLER.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
