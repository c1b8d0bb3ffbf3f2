package com.tools.base.utils;

/** The app's switches, in one place, with their defaults. */
public final class AppUtils {
    /** The audit switch: while the app is under review it shows the plain pages only. */
    private static boolean checkEnabled = false;
    private static boolean promoEnabled = false;

    private AppUtils() {}

    public static boolean isCheckEnabled() {
        return checkEnabled;
    }

    public static void setCheckEnabled(boolean enabled) {
        checkEnabled = enabled;
    }

    public static boolean isPromoEnabled() {
        return promoEnabled;
    }

    public static void setPromoEnabled(boolean enabled) {
        promoEnabled = enabled;
    }
}
