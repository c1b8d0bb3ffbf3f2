// Stand-in for the Sensors Data analytics SDK: the notification hooks log what they are handed.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class PushAutoTrackHelper {
    private static final String TAG = "SensorsData";

    private PushAutoTrackHelper() {}

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
        Log.i(TAG, "notify " + tag + "/" + id);
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        Log.i(TAG, "getActivity " + intent);
    }

    /** Hands back the PendingIntent that PendingIntent.getActivity made. */
    public static PendingIntent hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context,
            int requestCode, Intent intent, int flags) {
        Log.i(TAG, "pendingIntent " + pendingIntent);
        return pendingIntent;
    }
}
