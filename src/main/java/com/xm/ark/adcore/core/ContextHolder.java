package com.xm.ark.adcore.core;

import android.content.Context;

/** Holds the application context; the Application sets it at start. */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {}

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }
}
