package com.xm.ark.adcore.core;

/** The user id the ad SDK reports with its requests. */
public final class AdUserManager {
    private static volatile String userId;

    private AdUserManager() {}

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
