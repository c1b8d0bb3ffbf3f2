/*
 * Answers static questions about app flags, fixed page styles and the device. The check and promo
 * flags start false and change only through their setters, which use no volatile field or lock, so
 * a value set on one thread may not be seen at once on another. Each style and feature query
 * returns a constant. The permission, accessibility, screen, TV and watch queries read
 * ContextHolder's context, so ContextHolder.setContext must have run first or they throw a
 * NullPointerException. Each brand query passes one lowercase name to brand.
 */
package com.tools.base.utils;

import android.Manifest;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import androidx.core.content.ContextCompat;

import com.xm.ark.adcore.core.ContextHolder;

import java.util.Locale;

/** The app's switches, in one place, with their defaults. */
public final class AppUtils {
    /** The audit switch: while the app is under review it shows the plain pages only. */
    private static boolean checkEnabled = false;
    /**
     * Like checkEnabled, this is false until setPromoEnabled is called, and nothing here reads it
     * except its getter.
     */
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

    /** The page style switches: the default style, none of the numbered or lettered ones. */
    public static boolean isDefaultStyle() {
        // Because this is constant true and every other style query is constant false, no two
        // style branches can both be taken.
        return true;
    }

    public static boolean isStyleA() {
        return false;
    }

    public static boolean isStyleB() {
        return false;
    }

    public static boolean isStyleC() {
        return false;
    }

    public static boolean isStyleD() {
        return false;
    }

    public static boolean isStyleOne() {
        return false;
    }

    public static boolean isStyleTwo() {
        return false;
    }

    public static boolean isStyleThree() {
        return false;
    }

    public static boolean isStyleFour() {
        return false;
    }

    public static boolean isStyleFive() {
        return false;
    }

    /**
     * The numeric style queries are also constant false and do not depend on either flag.
     */
    public static boolean isStyle110715() {
        return false;
    }

    public static boolean isStyle110716() {
        return false;
    }

    public static boolean isStyle110731() {
        return false;
    }

    /**
     * Constant false, so the recommend feature is never reported as hidden.
     */
    public static boolean isFeatureRecommendHidden() {
        return false;
    }

    /**
     * Constant false, whatever checkEnabled or promoEnabled hold.
     */
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Constant true; nothing here looks at the device or the account.
     */
    public static boolean isDeviceIdLoginAllowed() {
        return true;
    }

    public static boolean isStoragePermissionGranted() {
        // Only reports the current grant for READ_EXTERNAL_STORAGE and never asks the user for it.
        return ContextCompat.checkSelfPermission(ContextHolder.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAccessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager)
                ContextHolder.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // getSystemService may return null, and then the answer is false rather than an exception.
        return manager != null && manager.isEnabled();
    }

    public static boolean isPad() {
        // The size bits are masked out and compared as ordered values: LARGE and XLARGE count as a
        // pad, while SMALL, NORMAL and UNDEFINED (0) do not.
        return (ContextHolder.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTv() {
        UiModeManager manager = (UiModeManager) ContextHolder.getContext().getSystemService(Context.UI_MODE_SERVICE);
        // A null manager gives false, and only the television mode type counts, not desk or car
        // modes.
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isWearable() {
        // A watch is found by its declared system feature, not by screen size.
        return ContextHolder.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** True when the maker or brand named in Build holds one of the names. */
    private static boolean brand(String... names) {
        // Maker and brand are joined with a space and lowercased in Locale.ROOT so the device
        // locale cannot change the letters; for example, MANUFACTURER "ABC" and BRAND "Xyz" give
        // "abc xyz", and either name can match.
        String device = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        for (String name : names) {
            // This is a substring test, so a name can match inside a longer word, and only
            // lowercase names can ever match.
            if (device.contains(name)) return true;
        }
        return false;
    }

    public static boolean isHuawei() {
        return brand("huawei");
    }

    public static boolean isHonor() {
        return brand("honor");
    }

    public static boolean isXiaomi() {
        return brand("xiaomi");
    }

    public static boolean isOppo() {
        return brand("oppo");
    }

    public static boolean isVivo() {
        return brand("vivo");
    }

    public static boolean isMeizu() {
        return brand("meizu");
    }

    public static boolean isSamsung() {
        return brand("samsung");
    }

    public static boolean isLenovo() {
        return brand("lenovo");
    }

    public static boolean isSmartisan() {
        return brand("smartisan");
    }

    public static boolean isZte() {
        return brand("zte");
    }

    public static boolean isNubia() {
        return brand("nubia");
    }

    public static boolean isGoogle() {
        return brand("google");
    }

    public static boolean isSony() {
        return brand("sony");
    }

    public static boolean isLg() {
        // Searches for "lge", so a maker string that contains only "lg" does not match.
        return brand("lge");
    }

    public static boolean isAsus() {
        return brand("asus");
    }

    public static boolean isMotorola() {
        return brand("motorola");
    }

    public static boolean isNokia() {
        return brand("nokia");
    }

    public static boolean isHtc() {
        return brand("htc");
    }
}
