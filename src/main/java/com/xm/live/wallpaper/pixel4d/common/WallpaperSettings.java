/*
 * Holds process-wide wallpaper state in public static fields that any caller reads and writes
 * directly, and getSettings hands back that same shared SettingsObject instance.
 */
package com.xm.live.wallpaper.pixel4d.common;

import com.xm.live.wallpaper.pixel4d.objects.SettingsObject;

import java.util.ArrayList;

/**
 * 설명      : 배경화면 설정 정보 관리 클래스
 */
public class WallpaperSettings {

    public static SettingsObject settings = new SettingsObject();
    /**
     * Starts as null, so readers must check it before iterating.
     */
    public static ArrayList themeList = null;
    public static boolean enabled = true;
    public static boolean loaded = false;
    public static String lastWallpaperPath = "";
    public static String currentThemeName = "";
    public static String previewPath = "";
    public static String errorMessage = "";
    public static String messageParamsKey = "firebase_msg_params";
    public static int magicCode = 19736;
    public static int themeIndex = 0;

    public static String orientationReadyAction = "pixel.orientation.provider.ready";

    public static String cachedUrl = "";

    public static String cachedTitle = "";

    public static String cachedTag = "";

    public static String cachedKey = "";

    /**
     * Chooses the image suffix from themeIndex, for example 6 gives _big.webp and 7 gives
     * _big2.webp; a negative index also takes the first branch.
     */
    public static String getImageSuffix() {
        return themeIndex < 7 ? "_big.webp" : "_big2.webp";
    }

    public static SettingsObject getSettings() {
        return settings;
    }
}
