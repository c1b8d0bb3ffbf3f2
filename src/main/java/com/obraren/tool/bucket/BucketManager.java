package com.obraren.tool.bucket;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.quavafen.wallpaper.R;
import com.xm.ark.adcore.core.ContextHolder;

/** Holds the app's configuration, set once at start, and the app's channel. */
public final class BucketManager {
    private static final BucketManager INSTANCE = new BucketManager();

    private Application application;
    private AppConfig config;
    private String channel;

    private BucketManager() {}

    public static void initialize(Application application, AppConfig config) {
        INSTANCE.application = application;
        INSTANCE.config = config;
        INSTANCE.channel = null;
        INSTANCE.initialize();
    }

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    /** Reads the channel: the config's when it names one, else the app's numeric channel setting. */
    public void initialize() {
        if (!TextUtils.isEmpty(channel)) return;
        channel = config == null ? null : config.getChannel();
        Context context = application != null ? application : ContextHolder.getContext();
        if (TextUtils.isEmpty(channel) && context != null) channel = context.getString(R.string.bucket_channel);
    }

    public String getChannel() {
        initialize();
        return channel;
    }

    public AppConfig getConfig() {
        return config;
    }
}
