/*
 * Implements PreferenceStore over a single SharedPreferences object, with one string key per
 * setting. Each getter returns a fixed default when its key is absent. Each setter writes one
 * value with commit(), which writes synchronously and returns a boolean that is ignored here; the
 * lint suppression covers that use of commit instead of apply. Some getters only delegate to
 * another getter, so two methods can share one stored value. The preferences field must be set
 * through SharedPreferencesInjector before any method runs.
 */
package com.zalsanix.android.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.zalsanix.android.utils.AppUtils;

@SuppressLint("ApplySharedPref")
public final class SharedPreferencesStore implements PreferenceStore {

    /**
     * The object which is responsible for all shared preference interactions in
     * the application.
     */
    SharedPreferences preferences;

    @Override
    public boolean isUserLoggedIn() {
        // Defaults to false, so a new install or a cleared store reads as logged out.
        return preferences.getBoolean("user_login", false);
    }

    @Override
    public void setUserLoggedIn(boolean userLoggedIn) {
        preferences.edit().putBoolean("user_login", userLoggedIn).commit();
    }

    @Override
    public void setSongQuality(int quality) {
        // The value is committed before AppUtils.setQualityIndex receives it, so AppUtils is only
        // told of a quality that is already stored.
        preferences.edit().putInt("song_quality", quality).commit();
        AppUtils.setQualityIndex(quality);
    }

    /**
     * @return the song quality, 1 by default.
     */
    @Override
    public int getSongQuality() {
        // Without a stored value this returns 1, not 0.
        return preferences.getInt("song_quality", 1);
    }

    @Override
    public boolean isUserChangeLanguage() {
        return preferences.getBoolean("user_change_language", false);
    }

    @Override
    public void setUserChangeLanguage(boolean userChangeLanguage) {
        preferences.edit().putBoolean("user_change_language", userChangeLanguage).commit();
    }

    @Override
    public boolean isPersianLanguage() {
        return preferences.getBoolean("persian_language", false);
    }

    @Override
    public void setPersianLanguage(boolean persianLanguage) {
        preferences.edit().putBoolean("persian_language", persianLanguage).commit();
    }

    @Override
    public void clearUser() {
        // Removes every key in this preferences file, including autoplay, language, base URLs and
        // share texts, so each getter returns its default afterwards; for example, isFirstRunApp
        // becomes true again.
        preferences.edit().clear().commit();
    }

    @Override
    public String getUserToken() {
        // Returns an empty string, not null, when the key is absent; the other user string getters
        // behave the same way.
        return preferences.getString("user_token", "");
    }

    @Override
    public void setUserToken(String token) {
        preferences.edit().putString("user_token", token).commit();
    }

    @Override
    public String getUserEmail() {
        return preferences.getString("user_email", "");
    }

    @Override
    public void setUserEmail(String email) {
        preferences.edit().putString("user_email", email).commit();
    }

    @Override
    public String getUserImage() {
        // The key is "user_Image" with a capital I, and setUserImage writes the same spelling; a
        // lowercase variant would be a separate key.
        return preferences.getString("user_Image", "");
    }

    @Override
    public String getProfileImageUrl() {
        return getUserImage();
    }

    @Override
    public String getProfileName() {
        return getUserName();
    }

    @Override
    public String getProfileEmail() {
        return getUserEmail();
    }

    @Override
    public void setUserImage(String userImage) {
        preferences.edit().putString("user_Image", userImage).commit();
    }

    @Override
    public boolean isAutoplay() {
        // Autoplay and notifications default to on when nothing has been stored.
        return preferences.getBoolean("autoplay", true);
    }

    @Override
    public void setAutoplay(boolean autoplay) {
        preferences.edit().putBoolean("autoplay", autoplay).commit();
    }

    @Override
    public boolean isAllowNotification() {
        return preferences.getBoolean("allow_notification", true);
    }

    @Override
    public void setAllowNotification(boolean notification) {
        preferences.edit().putBoolean("allow_notification", notification).commit();
    }

    @Override
    public int getUserId() {
        // Returns 0 when no user id has been stored.
        return preferences.getInt("user_id", 0);
    }

    @Override
    public void setUserId(int userId) {
        preferences.edit().putInt("user_id", userId).commit();
    }

    @Override
    public String getUserName() {
        return preferences.getString("user_name", "");
    }

    @Override
    public void setUserName(String userName) {
        preferences.edit().putString("user_name", userName).commit();
    }

    @Override
    public String getUserNameTemp() {
        return preferences.getString("user_name_temp", "");
    }

    @Override
    public void setUserNameTemp(String userNameTemp) {
        preferences.edit().putString("user_name_temp", userNameTemp).commit();
    }

    @Override
    public boolean isFirstRun() {
        // isFirstRun defaults to false while isFirstRunApp defaults to true, so the two flags
        // start out opposite on a new install.
        return preferences.getBoolean("is_first_run", false);
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        preferences.edit().putBoolean("is_first_run", firstRun).commit();
    }

    @Override
    public boolean isFirstRunApp() {
        return preferences.getBoolean("is_first_run_app", true);
    }

    @Override
    public void setFirstRunApp(boolean firstRunApp) {
        preferences.edit().putBoolean("is_first_run_app", firstRunApp).commit();
    }

    @Override
    public boolean isNeedToUpdateProfile() {
        return preferences.getBoolean("is_need_to_update_profile", false);
    }

    @Override
    public void setNeedToUpdateProfile(boolean needToUpdateProfile) {
        preferences.edit().putBoolean("is_need_to_update_profile", needToUpdateProfile).commit();
    }

    @Override
    public int getAllowedPlaylistsCount() {
        // Defaults to 0; getPlaybackMode returns this same number.
        return preferences.getInt("allowed_playlists_count", 0);
    }

    @Override
    public int getPlaybackMode() {
        return getAllowedPlaylistsCount();
    }

    @Override
    public void setAllowedPlaylistsCount(int allowedPlaylistsCount) {
        preferences.edit().putInt("allowed_playlists_count", allowedPlaylistsCount).commit();
    }

    @Override
    public int getActiveMediumAds() {
        // This and every other ad counter, including the temp ones and the in_iran key, default to
        // 0.
        return preferences.getInt("active_medium_ads", 0);
    }

    @Override
    public void setActiveMediumAds(int activeMediumAds) {
        preferences.edit().putInt("active_medium_ads", activeMediumAds).commit();
    }

    @Override
    public int getNumberOfAds() {
        return preferences.getInt("number_of_ads", 0);
    }

    @Override
    public void setNumberOfAds(int numberOfAds) {
        preferences.edit().putInt("number_of_ads", numberOfAds).commit();
    }

    @Override
    public int getNumberOfEmptyAds() {
        return preferences.getInt("number_of_empty_ads", 0);
    }

    @Override
    public void setNumberOfEmptyAds(int numberOfEmptyAds) {
        preferences.edit().putInt("number_of_empty_ads", numberOfEmptyAds).commit();
    }

    @Override
    public int getInIran() {
        return preferences.getInt("in_iran", 0);
    }

    @Override
    public void setInIran(int inIran) {
        preferences.edit().putInt("in_iran", inIran).commit();
    }

    @Override
    public int getNumberOfAdsTemp() {
        return preferences.getInt("number_of_ads_temp", 0);
    }

    @Override
    public void setNumberOfAdsTemp(int numberOfAdsTemp) {
        preferences.edit().putInt("number_of_ads_temp", numberOfAdsTemp).commit();
    }

    @Override
    public int getNumberOfEmptyAdsTemp() {
        return preferences.getInt("number_of_empty_ads_temp", 0);
    }

    @Override
    public void setNumberOfEmptyAdsTemp(int numberOfEmptyAdsTemp) {
        preferences.edit().putInt("number_of_empty_ads_temp", numberOfEmptyAdsTemp).commit();
    }

    @Override
    public String getPremiumShareText() {
        // This default keeps literal double quotes and backslash-n pairs next to real newlines,
        // unlike the plain default of getShareText.
        return preferences.getString("share_fa", "\"\u0633\u0644\u0627\u0645\n        \\n" +
                "\u0647\u0645\u06cc\u0646 \u062d\u0627\u0644\u0627 \u067e\u0631\u0634\u06cc\u0646 \u0645\u0648\u0632\u06cc\u06a9 \u0631\u0648 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0646 \u0648 \u0627\u0632 \u0622\u0631\u0634\u06cc\u0648 \u06a9\u0627\u0645\u0644 \u0622\u0647\u0646\u06af \u0647\u0627\u060c " +
                "\u0645\u06cc\u06a9\u0633 \u0648 \u067e\u0627\u062f\u06a9\u0633\u062a \u0647\u0627\u06cc \u0632\u06cc\u0628\u0627\u0634 \u0644\u0630\u062a \u0628\u0628\u0631\n        \\n'Persian Music' - " +
                "Play The Moments\n        \\n http://link.example/share\"");
    }

    @Override
    public void setShareFa(String shareFa) {
        preferences.edit().putString("share_fa", shareFa).commit();
    }

    @Override
    public String getShareText() {
        // The literals are joined with real "\n" breaks, so the default has four lines, the last
        // one being the share link.
        return preferences.getString("share_en", "Hi\n" +
                "Download the music now and enjoy the full archive of songs, " +
                "remixes and beautiful podcasts.\n" +
                "'Persian Music' - Play The Moments\n" +
                "http://link.example/share");
    }

    @Override
    public void setShareEn(String shareEn) {
        preferences.edit().putString("share_en", shareEn).commit();
    }

    @Override
    public String getBaseUrl() {
        // Both base URL getters have the same default, so they return equal strings until either
        // setter runs.
        return preferences.getString("new_base_url", "https://api.service.example/");
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        preferences.edit().putString("new_base_url", baseUrl).commit();
    }

    @Override
    public String getBaseUrlUpdate() {
        return preferences.getString("new_base_url_update", "https://api.service.example/");
    }

    @Override
    public void setBaseUrlUpdate(String baseUrlUpdate) {
        preferences.edit().putString("new_base_url_update", baseUrlUpdate).commit();
    }

    @Override
    public boolean isShowRecentChanges() {
        return preferences.getBoolean("is_show_recent_changes", false);
    }

    @Override
    public void setShowRecentChanges(boolean showRecentChanges) {
        preferences.edit().putBoolean("is_show_recent_changes", showRecentChanges).commit();
    }

    @Override
    public long getCacheSize() {
        // 250 * 1024 * 1024 is computed as an int, 262144000, which is below Integer.MAX_VALUE and
        // is then widened to long; no setter in this class writes cache_size.
        return preferences.getLong("cache_size", 250 * 1024 * 1024);
    }

}
