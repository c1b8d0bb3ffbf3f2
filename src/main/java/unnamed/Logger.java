package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

/** Report logging, and the worker handlers that reporters post to. */
public final class Logger {
    private static final String TAG = "Reporter";

    private Logger() {}

    /** A handler on a new worker thread of the given name. */
    public static Handler getHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
