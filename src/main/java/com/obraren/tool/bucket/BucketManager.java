package com.obraren.tool.bucket;

import android.app.Application;
import android.content.Context;

import com.xm.ark.adcore.core.ContextHolder;

/** Holds the app's configuration (AppConfig) for the process; the channel comes from it. */
public final class BucketManager {
    private static final BucketManager INSTANCE = new BucketManager();

    private Application application;
    private AppConfig config;

    private BucketManager() {}

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public static void initialize(Application application, AppConfig config) {
        INSTANCE.application = application;
        INSTANCE.config = config;
    }

    /** Makes sure the manager has the application, taking it from ContextHolder when none was given. */
    public void initialize() {
        Context context = ContextHolder.getContext();
        if (application == null && context instanceof Application) {
            application = (Application) context;
        }
    }

    /** The configured channel; null when none was configured. */
    public String getChannel() {
        return config == null ? null : config.getChannel();
    }
}
