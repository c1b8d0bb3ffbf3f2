package unnamed;

import android.content.SharedPreferences;

import com.obraren.tool.statistics.StatisticsAgent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps report events (saved in the app's preferences until sent) and hands each one, once, to
 * {@link StatisticsAgent}; a flush sends at most {@code limit} events and asks the host to schedule
 * another flush for the rest.
 */
public final class EventStore {
    private static final String KEY_EVENTS = "events";

    private final SharedPreferences prefs;
    private final ReportHost host;
    private final List<JSONObject> events = new ArrayList<>();
    private int limit;

    public EventStore(AppContext context, ReportHost host) {
        this.prefs = context.getContext().getSharedPreferences("report_events", 0);
        this.host = host;
    }

    /** Takes up the events that an earlier run stored and did not send. */
    public synchronized void load() {
        events.clear();
        try {
            JSONArray saved = new JSONArray(prefs.getString(KEY_EVENTS, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                events.add(saved.getJSONObject(i));
            }
        } catch (JSONException e) {
            Logger.log("stored events unreadable: " + e);
        }
    }

    public synchronized void setLimit(int limit) {
        this.limit = limit;
    }

    public synchronized void add(JSONObject event) {
        events.add(event);
        save();
    }

    public void addEvent(String name, JSONObject props) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("properties", props);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        add(event);
    }

    public void flushEvents() {
        List<JSONObject> batch;
        boolean more;
        synchronized (this) {
            List<JSONObject> head = events.subList(0, Math.min(limit, events.size()));
            batch = new ArrayList<>(head);
            head.clear();
            save();
            more = !events.isEmpty();
        }
        for (JSONObject event : batch) {
            StatisticsAgent.onEvent(event.optString("event"), event.optJSONObject("properties"));
        }
        if (more) {
            host.scheduleFlush(2);
        }
    }

    private void save() {
        prefs.edit().putString(KEY_EVENTS, new JSONArray(events).toString()).apply();
    }
}
