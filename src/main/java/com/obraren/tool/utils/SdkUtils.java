package com.obraren.tool.utils;

/** Process-wide SDK settings: whether the SDK logs. */
public final class SdkUtils {
    private static boolean logEnabled = false;

    private SdkUtils() {}

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
