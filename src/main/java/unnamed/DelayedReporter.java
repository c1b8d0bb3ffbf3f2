/*
 * Queues report events in an EventStore and posts one delayed flush on a Handler, with a volatile
 * flag blocking further posts while one is pending; run clears the flag and flushes. The
 * constructor loads stored events with limit 1, while report raises the limit to 20.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Buffers report events in an {@link EventStore} and flushes them after a delay.
 */
public final class DelayedReporter implements Reporter, Runnable, ReportHost {
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final int BATCH_SIZE = 20;

    private final EventStore store;
    private Handler handler;
    private volatile boolean scheduled;

    public DelayedReporter(AppContext context) {
        this.store = new EventStore(context, this);
        this.handler = Logger.getHandler(com.quavafen.template.StringDecryptor.decodeText(""));
        this.store.load();
        this.store.setLimit(1);
        scheduleFlush(1);
    }

    @Override
    public void flush() {
        this.store.flushEvents();
    }

    @Override
    public void run() {
        this.scheduled = false;
        this.store.flushEvents();
    }

    public void storeEvent(JSONObject event) {
        this.store.add(event);
    }

    public void cancelPending() {
        if (this.scheduled && this.handler != null) {
            // Removing the callback keeps a queued run from flushing after cancellation; the flag
            // is cleared only when a post could be pending.
            this.handler.removeCallbacks(this);
            this.scheduled = false;
        }
    }

    @Override
    public void report(String name, JSONObject props) {
        this.store.addEvent(name, props);
        this.store.setLimit(BATCH_SIZE);
        scheduleFlush(3);
    }

    @Override
    public void scheduleFlush(int reason) {
        Logger.log(com.quavafen.template.StringDecryptor.decodeText("") + reason);
        // Once set, later calls only log and return until run or cancelPending clears the flag, so
        // reports within the 15-second window share one flush.
        if (!this.scheduled) {
            this.scheduled = true;
        } else {
            return;
        }

        Logger.log(com.quavafen.template.StringDecryptor.decodeText("") + reason);
        this.handler.postDelayed(this, DELAY_MILLIS);
    }
}
