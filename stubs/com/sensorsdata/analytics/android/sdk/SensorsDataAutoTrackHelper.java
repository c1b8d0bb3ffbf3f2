// Stand-in for the Sensors Data analytics SDK: a view click is logged.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {}

    public static void trackViewOnClick(View view) {
        Log.i("SensorsData", "click " + (view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId()));
    }
}
