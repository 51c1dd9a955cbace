package com.zalsanix.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Version information of the installed app, and the HTTP cache switch.
 */
public final class AppUtils2 {

    /** Whether OkHttpModule gives the client its response cache and cache interceptors. */
    private static final boolean CACHE_ENABLED = true;

    private AppUtils2() {
    }

    public static boolean isCacheEnabled() {
        return CACHE_ENABLED;
    }

    /** The manifest's versionCode, or 0 when the package info cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /** The manifest's versionName, or "" when the package info cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** The version text shown in the navigation drawer, e.g. "v1.0". */
    public static String getAppVersion(Context context) {
        return "v" + getVersionName(context);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
