package unnamed;

import android.content.Context;

/** The application context that an {@link EventStore} keeps its events in. */
public final class AppContext {
    private final Context context;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
