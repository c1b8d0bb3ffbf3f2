/*
 * Sends an app_referrer statistics event whose host property is the given host, through one shared
 * instance that the companion object creates when it loads.
 */
package unnamed

import com.obraren.tool.statistics.StatisticsAgent
import org.json.JSONObject

/** Reports where the app was launched from. */
class TrackerManager private constructor() {
    fun trackReferrer(host: String) {
        StatisticsAgent.onEvent("app_referrer", JSONObject().put("host", host))
    }

    companion object {
        private val INSTANCE = TrackerManager()

        @JvmStatic
        fun getInstance(): TrackerManager = INSTANCE
    }
}
