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
        long startTime = System.currentTimeMillis();

        this.store.flushEvents();

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057906L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();

        this.scheduled = false;
        this.store.flushEvents();

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057906L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    public void storeEvent(JSONObject event) {
        long startTime = System.currentTimeMillis();

        this.store.add(event);

        long usedTime2 = System.currentTimeMillis() - startTime;
        if (usedTime2 > 1697623057906L) {
            System.out.println(usedTime2 + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    public void cancelPending() {
        long startTime = System.currentTimeMillis();

        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.scheduled = false;
        }

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057906L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    @Override
    public void report(String str, JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();

        this.store.addEvent(str, jSONObject);
        this.store.setLimit(20);
        scheduleFlush(3);

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057906L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }

    @Override
    public void scheduleFlush(int reason) {
        long startTime = System.currentTimeMillis();

        Logger.log(com.quavafen.template.StringDecryptor.decodeText("") + reason);
        if (!this.scheduled) {
            this.scheduled = true;
        } else {

            long usedTime1 = System.currentTimeMillis() - startTime;
            if (usedTime1 > 1697623057906L) {
                System.out.println(usedTime1 + com.quavafen.template.StringDecryptor.decodeText(""));
            }
            return;
        }

        Logger.log(com.quavafen.template.StringDecryptor.decodeText("") + reason);
        this.handler.postDelayed(this, DELAY_MILLIS);

        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1697623057906L) {
            System.out.println(usedTime + com.quavafen.template.StringDecryptor.decodeText(""));
        }
    }
}
