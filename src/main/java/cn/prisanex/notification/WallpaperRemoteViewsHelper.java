/*
 * Fills the resident notification's layout. Both tappable views get a broadcast limited to this
 * app's package, and the first record's title is set at once. The record's small thumbnail is then
 * downloaded on a worker thread before the views are handed back. The caller gets control back
 * through onBound: it runs directly when there are no records, otherwise on the main thread after
 * the download attempt. Views should not be posted before onBound runs. NotificationReceiver
 * switches on the action strings declared here.
 */
package cn.prisanex.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * The resident notification's views: the first record's thumbnail and title, and a refresh button. A tap on
 * the picture or the button is broadcast to NotificationReceiver.
 */
public class WallpaperRemoteViewsHelper implements RemoteViewsHelper {
    /**
     * These action strings are matched by NotificationReceiver's switch, so changing one here
     * changes which branch a tap reaches.
     */
    public static final String ACTION_CLICK_WALLPAPER = "com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER";
    public static final String ACTION_CLICK_VOICE = "com.xm.wallpaper.notification.KEY_CLICK_VOICE";
    public static final String ACTION_CLICK_REFRESH = "com.xm.wallpaper.notification.KEY_CLICK_REFRESH";
    public static final String ACTION_VOICE_CHANGE = "com.xm.wallpaper.notification.VOICE_CHANGE";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.notification_wallpaper;
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public void bind(RemoteViews views, List<WallPaperSourceBean.RecordsBean> records, Runnable onBound) {
        Context context = Utils.getApp();
        views.setOnClickPendingIntent(R.id.notification_wallpaper, broadcast(context, ACTION_CLICK_WALLPAPER));
        views.setOnClickPendingIntent(R.id.notification_refresh, broadcast(context, ACTION_CLICK_REFRESH));
        // The click intents are set before this early return, so even an empty notification still
        // opens the app and refreshes. Here onBound runs on the caller's thread.
        if (records == null || records.isEmpty()) {
            onBound.run();
            return;
        }
        WallPaperSourceBean.RecordsBean record = records.get(0);
        views.setTextViewText(R.id.notification_title, record.getTitle());
        String url = record.getSourceUrlSmall();
        // The thumbnail is fetched off the main thread; the views are posted once it is in (or failed).
        ThreadUtils.runInGlobalWorkThread(() -> {
            // load returns null on any failure, so a bad or unreachable URL leaves the image unset
            // and still reaches onBound.
            Bitmap picture = load(url);
            // The bitmap is applied and onBound is run on the main looper, after the worker's
            // download has finished.
            MAIN.post(() -> {
                if (picture != null) views.setImageViewBitmap(R.id.notification_wallpaper, picture);
                onBound.run();
            });
        });
    }

    private static Bitmap load(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static PendingIntent broadcast(Context context, String action) {
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // Every action uses request code 0, so the PendingIntents are told apart only by their
        // action string; FLAG_UPDATE_CURRENT reuses the one already made for that action.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
