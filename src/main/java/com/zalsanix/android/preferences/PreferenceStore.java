/*
 * Declares typed getters and setters for persisted app settings and user data. These cover login
 * state, token and profile fields, language, playback options, ad counters, share texts, service
 * base URLs and cache size.
 */
package com.zalsanix.android.preferences;

public interface PreferenceStore {

    boolean isUserLoggedIn();
    void setUserLoggedIn(boolean userLoggedIn);

    /**
     * In SharedPreferencesStore, the value is also passed to AppUtils.setQualityIndex.
     */
    void setSongQuality(int quality);

    int getSongQuality();

    boolean isUserChangeLanguage();

    void setUserChangeLanguage(boolean userChangeLanguage);

    boolean isPersianLanguage();

    void setPersianLanguage(boolean persianLanguage);

    /**
     * In SharedPreferencesStore, this clears every stored key, not only the user fields, so all
     * getters fall back to their defaults.
     */
    void clearUser();

    /**
     * SharedPreferencesStore returns an empty string, not null, when no token is stored.
     */
    String getUserToken();

    void setUserToken(String token);

    String getUserEmail();

    void setUserEmail(String email);

    String getUserImage();

    /**
     * getProfileImageUrl, getProfileName and getProfileEmail read the same keys as getUserImage,
     * getUserName and getUserEmail.
     */
    String getProfileImageUrl();

    String getProfileName();

    String getProfileEmail();

    /**
     * Writes the key that both getUserImage and getProfileImageUrl read.
     */
    void setUserImage(String image);

    boolean isAutoplay();

    void setAutoplay(boolean autoplay);

    boolean isAllowNotification();

    void setAllowNotification(boolean notification);

    int getUserId();

    void setUserId(int userId);

    String getUserName();

    void setUserName(String userName);

    String getUserNameTemp();

    void setUserNameTemp(String userNameTemp);

    boolean isFirstRun();

    void setFirstRun(boolean firstRun);

    boolean isFirstRunApp();

    void setFirstRunApp(boolean firstRunApp);

    boolean isNeedToUpdateProfile();

    void setNeedToUpdateProfile(boolean needToUpdateProfile);

    int getAllowedPlaylistsCount();

    /**
     * Same stored value as getAllowedPlaylistsCount.
     */
    int getPlaybackMode();

    /**
     * Also changes what getPlaybackMode returns.
     */
    void setAllowedPlaylistsCount(int allowedPlaylistsCount);

    int getActiveMediumAds();

    void setActiveMediumAds(int activeMediumAds);

    int getNumberOfAds();

    void setNumberOfAds(int numberOfAds);

    int getNumberOfEmptyAds();

    void setNumberOfEmptyAds(int numberOfEmptyAds);

    int getInIran();

    void setInIran(int inIran);

    int getNumberOfAdsTemp();

    void setNumberOfAdsTemp(int numberOfAdsTemp);

    int getNumberOfEmptyAdsTemp();

    void setNumberOfEmptyAdsTemp(int numberOfEmptyAdsTemp);

    /**
     * The Persian share text (share_fa).
     */
    String getPremiumShareText();

    /**
     * Writes the value that getPremiumShareText reads.
     */
    void setShareFa(String shareFa);

    /**
     * The plain share text (share_en).
     */
    String getShareText();

    /**
     * Writes the value that getShareText reads.
     */
    void setShareEn(String shareEn);

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    String getBaseUrlUpdate();

    void setBaseUrlUpdate(String baseUrlUpdate);

    boolean isShowRecentChanges();

    void setShowRecentChanges(boolean showRecentChanges);

    /**
     * There is no matching setter, so this value can only be read through this interface.
     */
    long getCacheSize();
}
