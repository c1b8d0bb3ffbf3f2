package com.xm.live.wallpaper.pixel4d;

import android.content.Context;

import com.xm.ark.adcore.core.ContextHolder;

/**
 * 설명      : 4D 모듈 초기화: makes the application context available when no Application has set it.
 */
public class AppInitializer {
    public static void init(Context context) {
        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(context);
        }
    }
}
