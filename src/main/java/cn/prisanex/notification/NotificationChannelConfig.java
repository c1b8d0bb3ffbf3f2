package cn.prisanex.notification;

import android.app.Notification;
import android.app.NotificationManager;

/** A notification channel's settings: its id and name, at low importance, shown on the lock screen. */
public class NotificationChannelConfig {
    public final String id;
    public final String name;
    public int importance = NotificationManager.IMPORTANCE_LOW;
    public int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;

    public NotificationChannelConfig(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
