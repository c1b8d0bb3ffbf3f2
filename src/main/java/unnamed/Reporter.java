package unnamed;

import org.json.JSONObject;

/** Takes report events and sends them on. */
public interface Reporter {
    void report(String name, JSONObject props);

    void flush();
}
