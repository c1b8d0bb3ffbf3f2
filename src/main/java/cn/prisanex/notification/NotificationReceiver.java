package cn.prisanex.notification;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * The resident notification's buttons: the picture opens the app, refresh loads new records from the
 * server, and the voice actions redraw the notification from the records it holds.
 */
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WallpaperNotificationHelper helper = WallpaperNotificationHelper.getInstance();
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case WallpaperRemoteViewsHelper.ACTION_CLICK_WALLPAPER:
                try {
                    helper.createContentIntent(false).send();
                } catch (PendingIntent.CanceledException e) {
                    Log.w(WallpaperNotificationHelper.TAG, e);
                }
                break;
            case WallpaperRemoteViewsHelper.ACTION_CLICK_REFRESH:
                helper.forceRefresh();
                break;
            case WallpaperRemoteViewsHelper.ACTION_CLICK_VOICE:
            case WallpaperRemoteViewsHelper.ACTION_VOICE_CHANGE:
                helper.refresh(false);
                break;
            default:
                break;
        }
    }
}
