package com.obraren.tool.statistics

import android.util.Log
import org.json.JSONObject

/** The app's statistics sink: each event is logged. */
object StatisticsAgent {
    private const val TAG = "StatisticsAgent"

    @JvmStatic
    fun onEvent(name: String, props: JSONObject?) {
        Log.i(TAG, "$name $props")
    }
}
