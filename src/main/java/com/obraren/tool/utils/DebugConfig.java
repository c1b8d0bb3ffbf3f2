package com.obraren.tool.utils;

/** Process-wide debug settings: a release build is not a debug build. */
public final class DebugConfig {
    private static boolean debug = false;
    private static boolean autoTrack = false;

    private DebugConfig() {}

    public static boolean isDebug() {
        return debug;
    }

    public static void setAutoTrack(boolean enabled) {
        autoTrack = enabled;
    }
}
