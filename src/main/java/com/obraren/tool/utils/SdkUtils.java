package com.obraren.tool.utils;

/** Process-wide SDK settings that AppConfig's build() writes. */
public final class SdkUtils {
    private static boolean logEnabled = false;

    private SdkUtils() {}

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
