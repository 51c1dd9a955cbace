/*
 * Static values shared across the app: update-check base URLs, messaging and notification keys,
 * storage paths, the request delimiter, ad types, contact details, drawer labels in two languages
 * and three mutable counters. Every field except the counters is final. The String literals are
 * compile-time constants, while appStorageDir, profileDirectory and userImageFile are computed
 * when the class is first loaded.
 */
package com.zalsanix.android.utils;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants, plus the three mutable fields shared by the media-button click counting in
 * PlayerBackgroundService and HardButtonReceiver.
 */
public final class AppConstants {

    /**
     * Private and empty; the class is a holder of statics only.
     */
    private AppConstants() {
    }

    /**
     * Fallback base URLs for the update check. SplashActivity stores them one by one as the update
     * base URL after each failed check, in this order. Each ends with "/" as Retrofit requires.
     */
    public static final String cdnApiUrl = "https://cdn.service.example/";
    public static final String clubApiUrl = "https://club.service.example/";
    public static final String proApiUrl = "https://pro.service.example/";
    public static final String appApiUrl = "https://app.service.example/";
    /**
     * These five are plain literals, so every class that reads them gets the text compiled in
     * directly.
     */
    public static final String netApiUrl = "https://net.service.example/";

    /** Messaging topic for new-track notifications; both names are the same topic. */
    public static final String newTrackKey = "new_track";
    /**
     * Alias initialised from newTrackKey; both names hold the same String object.
     */
    public static final String new_track_key = newTrackKey;

    /** Id and user-visible name of the notification channel used by player and downloads. */
    public static final String channelKey = "zalsanix_channel";
    /**
     * channelKey is the id the system matches channels by; channelTitle is only the label shown to
     * the user.
     */
    public static final String channelTitle = "Zalsanix";

    /** Downloaded tracks go here; AppUtils.createAppDirectory creates only the last segment. */
    public static final String appStorageDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/ZalsaNix";
    /**
     * Built once from appStorageDir when the class loads, so both paths stay fixed for the life of
     * the process. The File below only builds a path and touches no disk.
     */
    public static final String profileDirectory = appStorageDir + "/profile";
    /** The avatar file. AuthInterceptor recognises its upload by the name "user.png". */
    public static final File userImageFile = new File(profileDirectory, "user.png");

    /** Joins the URL and the body in AppUtils.joinWithDelimiter, the signed request text. */
    public static final String delimiter = "|";

    /** Ad types asked for with v1/ads and compared with an ad's type(). */
    public static final String bannerAdType = "BANNER";
    /**
     * Compared as exact, case-sensitive text with an ad's type().
     */
    public static final String mediumRectangleAdType = "MEDIUM_RECTANGLE";
    /** The ad action reported when an ad is clicked (v1/ads/act/{type}/{id}). */
    public static final String clientLanguage = "click";

    public static final String instagramUrl = "https://instagram.example/zalsanix";
    public static final String infoEmail = "info@zalsanix.example";
    public static final String supportEmail = "support@zalsanix.example";

    /** Media-button click counting: clicks in the current burst and the times of the last ones. */
    public static int sessionFlag = 0;
    /**
     * All three are static and not final: they start at 0 in each new process and keep their
     * values across every activity and service in that process until code assigns them again.
     */
    public static long lastTimestamp = 0;
    public static long lastUpdateTime = 0;

    /** Navigation drawer titles: the plain set and the Persian set, in the same order. */
    public static final String downloadsLabel = "Downloads";
    /**
     * Plain literals like the URLs, so every class that reads them gets the text compiled in
     * directly.
     */
    public static final String playlistsLabel = "Playlists";
    public static final String sleepTimerLabel = "Sleep timer";
    public static final String settingsLabel = "Settings";
    public static final String shareLabel = "Share";
    public static final String guidanceLabel = "Guide";
    public static final String contactLabel = "Contact us";
    public static final String instagramLabel = "Instagram";
    public static final String termsLabel = "Terms";
    public static final String signOutLabel = "Sign out";

    /**
     * The Persian labels are written as Unicode escapes, which the Java compiler turns into the
     * actual characters before parsing.
     */
    public static final String persianDownloadsLabel = "\u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627";
    public static final String persianPlaylistsLabel = "\u067e\u0644\u06cc\u200c\u0644\u06cc\u0633\u062a\u200c\u0647\u0627";
    public static final String persianSleepTimerLabel = "\u062a\u0627\u06cc\u0645\u0631 \u062e\u0648\u0627\u0628";
    public static final String persianSettingsLabel = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a";
    public static final String persianShareLabel = "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc";
    public static final String persianGuidanceLabel = "\u0631\u0627\u0647\u0646\u0645\u0627";
    public static final String persianContactLabel = "\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627";
    public static final String persianInstagramLabel = "\u0627\u06cc\u0646\u0633\u062a\u0627\u06af\u0631\u0627\u0645";
    public static final String persianTermsLabel = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a";
    public static final String persianSignOutLabel = "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628";
}
