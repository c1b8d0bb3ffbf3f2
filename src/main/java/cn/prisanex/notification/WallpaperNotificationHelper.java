/*
 * Keeps one ongoing, non-clearable wallpaper notification built from remote views, as a lazily
 * created singleton tied to the application context. loadAndPost is the entry point, reached from
 * refresh, forceRefresh and a ten-minute timer. It picks a wallpaper category from the device type
 * and brand, fetches records through WallPaperApi or reuses the cached list, and hands them to
 * setupRemoteViews. setupRemoteViews builds fresh RemoteViews and binds them; the bind callback
 * then calls show, which builds and posts the notification. The records, remoteViews and
 * viewHelper fields are shared across these steps, so show relies on setupRemoteViews having run
 * first.
 */
package cn.prisanex.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.utils.AppUtils;
import com.tools.base.utils.StatisticsUtils;
import com.obraren.tool.bucket.BucketManager;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.DebugConfig;
import com.obraren.tool.utils.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.WallPaperApi;

public class WallpaperNotificationHelper {

    private final NotificationManager notificationManager;
    /**
     * Read once at class load and used as the tag for every notify and cancel, so an id only
     * collides with notifications carrying the same tag.
     */
    private static final String NOTIFICATION_TAG = BucketManager.getInstance().getChannel();
    /**
     * The channel string must parse as a decimal int, or class initialisation throws
     * NumberFormatException; for example, a channel of "12" gives 100012.
     */
    public static final int NOTIFICATION_ID = 100000 + Integer.parseInt(BucketManager.getInstance().getChannel());
    private RemoteViews remoteViews;

    private NotificationChannelConfig channelConfig;
    private Context context;
    private List<WallPaperSourceBean.RecordsBean> records;
    private NotificationReceiver receiver;
    private WallPaperApi wallpaperApi;
    private int lastNotifyId = 0;
    private int lastShownIndex = -1;

    private static volatile WallpaperNotificationHelper instance;

    private static volatile boolean timerStarted;

    private Disposable refreshTimer;

    /**
     * Starts at NOTIFICATION_ID, and nothing in this class assigns it again, so refresh,
     * forceRefresh, timer ticks and destroy all act on that one id.
     */
    private int notifyCounter = NOTIFICATION_ID;

    public static final String TAG = WallpaperNotificationHelper.class.getSimpleName();

    /**
     * The receiver is registered on the application context and stays registered until destroy;
     * because of the singleton this happens once per instance.
     */
    private WallpaperNotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        channelConfig = new NotificationChannelConfig("WALLPAPER_NOTIFICATION", "壁纸常驻通知");

        receiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER");
        filter.addAction("com.xm.wallpaper.notification.KEY_CLICK_VOICE");
        filter.addAction("com.xm.wallpaper.notification.KEY_CLICK_REFRESH");
        filter.addAction("com.xm.wallpaper.notification.VOICE_CHANGE");
        Utils.getApp().registerReceiver(receiver, filter);
    }

    public static WallpaperNotificationHelper getInstance() {

        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to other threads, and the second null check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (WallpaperNotificationHelper.class) {
                if (instance == null) {
                    instance = new WallpaperNotificationHelper(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Builds an empty platform notification and inflates its default content layout to learn the
     * system title colour; from N the layout comes from createContentView, before N from the built
     * notification's contentView.
     */
    private int getTitleColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();

        RemoteViews contentView = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }

        int layoutId = contentView.getLayoutId();

        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // If the layout has no standard title view, the colour falls back to the breadth-first
        // scan in findTextColor.
        if (root.findViewById(android.R.id.title) != null) {
            TextView title = root.findViewById(android.R.id.title);
            return title.getCurrentTextColor();
        } else {
            return findTextColor(root);
        }
    }

    /**
     * On O and above the builder's channel is replaced by config's channel, created or lowered
     * first by createChannel, so the "weather" channel set in createBuilder is not the one used
     * there.
     */
    private void postNotification(NotificationCompat.Builder builder, NotificationChannelConfig config, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(config, true, false);
            builder.setChannelId(config.id);
        }
        Notification notification = builder.build();
        int type = NotificationUtils.getRomType();
        // When getRomType returns 4 the builder's flags are overwritten rather than extended; the
        // next two lines then add NO_CLEAR and ONGOING in every case, giving
        // ONGOING|AUTO_CANCEL|NO_CLEAR on that ROM.
        if (type == 4) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFICATION_TAG, notifyId, notification);
        // Reports the same tag, id and notification to the analytics SDK after posting.
        PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_TAG, notifyId, notification);
    }

    /**
     * Same posting steps as postNotification, for a framework Notification.Builder instead of the
     * compat builder.
     */
    private void postNotificationLegacy(Notification.Builder builder, NotificationChannelConfig config, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(config, true, false);
            builder.setChannelId(config.id);
        }
        Notification notification = builder.build();
        int type = NotificationUtils.getRomType();
        if (type == 4) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFICATION_TAG, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_TAG, notifyId, notification);
    }

    private NotificationCompat.Builder createBuilder(Context context, RemoteViewsHelper helper) {
        // On O and above, each call re-creates the group and the "weather" channel with low
        // importance, no sound, no vibration, no lights and no badge.
        BucketManager.getInstance().initialize();
        String groupId = "group_nor";
        int channelImportance = NotificationManager.IMPORTANCE_LOW;
        String namePrefix = "notification_nor";
        String channelName = namePrefix + "weather";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelGroup group = new NotificationChannelGroup(groupId, "group_nor_n");
            notificationManager.createNotificationChannelGroup(group);
            NotificationChannel channel = new NotificationChannel("weather", channelName, channelImportance);

            channel.setImportance(channelImportance);
            channel.enableVibration(false);
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.setBypassDnd(false);
            channel.setGroup(groupId);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weather")
                .setContentIntent(createContentIntent(helper.isRefresh()))
                .setOngoing(true)
                .setTicker("")
                .setContentTitle("")
                .setDefaults(8)
                .setAutoCancel(false)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);

        // Marked as group summary except on Xiaomi devices.
        if (!RomUtils.isXiaomi()) {
            builder.setGroup(groupId).setGroupSummary(true);
        }
        // Priority only matters up to N_MR1; from O the channel importance controls how the
        // notification is shown.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
        return builder;
    }

    /**
     * Each tick posts under the current id, as refresh and forceRefresh do, so it updates that same
     * notification.
     */
    private void onTimerTick(Long tick) throws Exception {
        // Passes force=true, so every tick fetches fresh records instead of reusing the cached
        // list.
        loadAndPost(notifyCounter, true);
    }

    private void postNotificationReplacing(Notification.Builder builder, NotificationChannelConfig config, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(config, true, false);
            builder.setChannelId(config.id);
        }
        Notification notification = builder.build();
        // On Oppo the flags are reset to ONGOING alone before NO_CLEAR is added, which drops any
        // flags the builder had set.
        if (RomUtils.isOppo()) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
        // Remove the previously shown notification before posting the new id
        getInstance().notificationManager.cancel(NOTIFICATION_TAG, lastNotifyId);
        lastNotifyId = notifyId;
        notificationManager.notify(NOTIFICATION_TAG, notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_TAG, notifyId, notification);
    }

    private void show(int notificationId) {
        // viewHelper must already be set by setupRemoteViews; createBuilder reads its isRefresh
        // flag for the content intent.
        NotificationCompat.Builder builder = createBuilder(context, viewHelper);
        // When remoteViews is null the notification is posted with only the builder's empty title
        // and small icon.
        if (remoteViews != null) {
            // From O the same views serve as both the collapsed and the expanded layout; earlier
            // versions use the single setContent view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews);
            } else {
                builder.setContent(remoteViews);
            }
        }
        NotificationPermissionChecker.isEnabled(context);
        StatisticsUtils.track("常驻通知栏", "常驻通知栏_展示");
        postNotification(builder, channelConfig, notificationId);
    }

    // Breadth-first search for the last non-white text color in the layout
    private int findTextColor(ViewGroup root) {
        int lastColor = 0;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(root);

        while (queue.size() > 0) {
            // Each pass takes the head of the queue, appends its child groups to the tail, then
            // removes the head, so whole levels are visited in order.
            ViewGroup parent = queue.getFirst();
            for (int i = 0; i < parent.getChildCount(); i++) {

                if (parent.getChildAt(i) instanceof ViewGroup) {
                    queue.add(((ViewGroup) parent.getChildAt(i)));
                } else if (parent.getChildAt(i) instanceof TextView) {
                    if (((TextView) parent.getChildAt(i)).getCurrentTextColor() != Color.WHITE)
                        lastColor = ((TextView) parent.getChildAt(i)).getCurrentTextColor();
                }
            }

            queue.remove(parent);
        }

        return lastColor;
    }

    RemoteViewsHelper viewHelper;

    private void setupRemoteViews(int notificationId) {
        // A new helper and RemoteViews are created on each call, so the views for a notification
        // always reflect the records current at that moment.
        viewHelper = new WallpaperRemoteViewsHelper();
        remoteViews = new RemoteViews(context.getPackageName(), viewHelper.getLayoutId());

        viewHelper.bind(remoteViews, records, () -> {
            show(notificationId);
        });
    }

    /**
     * Euclidean distance in RGB space, alpha ignored; for example black against (80,80,80) gives
     * about 138.6, which counts as similar, while against (128,128,128) it gives about 221.7,
     * which does not.
     */
    private boolean isColorSimilar(int referenceColor, int color) {
        int r1 = Color.red(referenceColor);
        int g1 = Color.green(referenceColor);
        int b1 = Color.blue(referenceColor);

        int r2 = Color.red(color);
        int g2 = Color.green(color);
        int b2 = Color.blue(color);

        double d = Math.sqrt((r1 - r2) * (r1 - r2) + (g1 - g2) * (g1 - g2) +
                (b1 - b2) * (b1 - b2));
        return d < 180;
    }

    /**
     * True when the system title colour is at least 180 away from black, meaning a light title on
     * a dark notification background.
     */
    private boolean isLightTextColor(Context context) {
        int blackColor = Color.BLACK;
        return !isColorSimilar(blackColor, getTitleColor(context));
    }

    /**
     * With isForce false, cached records are reused and no request is made.
     */
    public void refresh(boolean isForce) {
        loadAndPost(notifyCounter, isForce);
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * The flag is static and the timer emits on the main thread; the first tick arrives ten
     * minutes after subscription, not immediately.
     */
    public void startRefreshTimer() {
        try {
            if (!timerStarted) {
                timerStarted = true;
                refreshTimer = Observable.interval(10, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                        .subscribe(tick -> onTimerTick(tick));
            }
        } catch (Exception e) {
            // Clears the flag so a later call can try to start the timer again.
            timerStarted = false;
        }
    }

    public void cancelNotification(String tag, int notificationId) {
        String desc = "取消当前id的通知:" + notificationId;
        if (notificationManager != null) {
            notificationManager.cancel(tag, notificationId);
        }
    }

    /**
     * Does nothing while notifications are disabled for the app.
     */
    public void loadAndPost(int notificationId, boolean isForce) {

        if (!NotificationPermissionChecker.isEnabled(context)) {
            return;
        }
        if (wallpaperApi == null)
            wallpaperApi = new WallPaperApi();
        // Wallpaper category depends on the device type
        int categoryId = 244;
        // Tablet takes precedence over TV, and TV over phone brands; a wearable, or a phone
        // matching none of the brand checks, keeps the default of 244.
        if (AppUtils.isPad()) {
            categoryId = 569;
        } else if (AppUtils.isTv()) {
            // On TV the category depends on whether the debug configuration is active.
            categoryId = DebugConfig.isDebug() ? 638 : 671;
        } else if (!AppUtils.isWearable()) {

            if (AppUtils.isHuawei()) {
                categoryId = 781;
            } else if (AppUtils.isXiaomi()) {
                categoryId = 1420;
            } else if (AppUtils.isOppo()) {
                categoryId = 2409;
            } else if (AppUtils.isVivo()) {
                categoryId = 133;
            } else if (AppUtils.isMeizu()) {
                categoryId = 1863;
            } else if (AppUtils.isSamsung()) {
                categoryId = 1644;
            } else if (AppUtils.isLenovo()) {
                categoryId = 2520;
            } else if (AppUtils.isSmartisan()) {
                categoryId = 2086;
            } else if (AppUtils.isZte()) {
                categoryId = 2197;
            } else if (AppUtils.isNubia()) {
                categoryId = 2354;
            } else if (AppUtils.isGoogle()) {
                categoryId = 2747;
            } else if (AppUtils.isHonor()) {
                categoryId = 2855;
            } else if (AppUtils.isSony()) {
                categoryId = 2966;
            } else if (AppUtils.isLg()) {
                categoryId = 3120;
            } else if (AppUtils.isAsus()) {
                categoryId = 3228;
            } else if (AppUtils.isMotorola()) {
                categoryId = 3509;
            } else if (AppUtils.isNokia()) {
                categoryId = 3662;
            } else if (AppUtils.isHtc()) {
                categoryId = 3894;
            }
        }

        // A request is made only when nothing is cached yet or a refresh is forced; on failure
        // nothing changes, so the last shown notification stays.
        if (records == null || isForce) {
            int finalCategoryId = categoryId;
            wallpaperApi.requestWallPaperSource(
                    false,
                    finalCategoryId + "",
                    0,
                    1,
                    1,
                    1,
                    4,
                    new IResponse<WallPaperSourceBean>() {

                        @Override
                        public void onSuccess(WallPaperSourceBean wallPaperSourceBean) {
                            // The cached list is replaced before the views are rebuilt, so a later
                            // unforced refresh reuses these records.
                            records = wallPaperSourceBean.getRecords();
                            setupRemoteViews(notificationId);
                        }

                        @Override
                        public void onFailure(String error, String errorCode) {
                        }

                    });
        } else {

            setupRemoteViews(notificationId);
        }
    }

    /**
     * Does nothing below O or without a NotificationManager.
     */
    public void createChannel(
            NotificationChannelConfig config,
            boolean needLow, boolean remind) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;
        NotificationManager nm = notificationManager;
        if (nm == null)
            return;
        String id = config.id;
        String name = config.name;
        NotificationChannel oldChannel = nm.getNotificationChannel(id);
        // A new channel ends up with low importance regardless of config.importance, because
        // setImportance is called after the constructor.
        if (oldChannel == null) {
            NotificationChannel newChannel =
                    new NotificationChannel(id, name, config.importance);
            newChannel.setLockscreenVisibility(config.lockscreenVisibility);
            newChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            newChannel.setSound(null, null);
            newChannel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(newChannel);

        } else {
            // An existing channel is resubmitted only when needLow is set; otherwise it is left as
            // the system holds it.
            if (needLow) {
                oldChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
                oldChannel.setLockscreenVisibility(config.lockscreenVisibility);
                oldChannel.setSound(null, null);
                oldChannel.setVibrationPattern(new long[]{0});
                notificationManager.createNotificationChannel(oldChannel);
            }
        }
    }

    public void destroy() {
        // Uses the bucket channel as the tag, which is the same value NOTIFICATION_TAG was read
        // from, so this removes the notification posted under notifyCounter.
        notificationManager.cancel(BucketManager.getInstance().getChannel(), notifyCounter);
        // Stops the timer; a later startRefreshTimer starts it again.
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
        timerStarted = false;

        // Unregistering a receiver that is not registered throws IllegalArgumentException, so a
        // second destroy is caught here.
        try {
            Utils.getApp().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void forceRefresh() {
        loadAndPost(notifyCounter, true);
    }


    public PendingIntent createContentIntent(boolean refresh) {
        if (context != null) {
            // ARouter resolves the route, and LogisticsCenter.completion fills in the destination
            // class so an explicit Intent can be built from it.
            Postcard postcard = ARouter.getInstance().build("/launch/LaunchAdActivity");
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(context.getApplicationContext(),
                    postcard.getDestination());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The launch activity receives the real target route and the source label as extras.
            intent.putExtra("targetUrl", "/launch/mainActivity");
            intent.putExtra("fromNotification", "常驻通知");
            Context appCtx = context.getApplicationContext();
            PushAutoTrackHelper.hookIntentGetActivity(appCtx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT means every call updates the extras of the
            // same PendingIntent rather than creating a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(appCtx, 0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, appCtx, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            return pendingIntent;
        } else {
            // A null content intent leaves the notification without a tap action.
            return null;
        }
    }

    public void onEvent(String category, String action, boolean needSaveToZe) {}

}
