package com.zalsanix.android.activities.settings;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.j;

import okhttp3.w;

/**
 * Reads and writes settings through the preferences and apiService fields.
 * SettingsRepositoryFactory fills these in after construction.
 */
public class SettingsRepository extends BaseRepository {

    private SettingsResult lastResult;

    SettingsRepository() {

    }

    public void setSongQuality(int songQuality) {
        preferences.setSongQuality(songQuality);
    }

    public int getSongQuality() {
        return preferences.getSongQuality();
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        preferences.setNotificationEnabled(notificationEnabled);
    }

    public void setAutoPlayEnabled(boolean isAutoPlay) {
        preferences.setAutoPlayEnabled(isAutoPlay);
    }


    public boolean isAutoPlayEnabled() {
        return preferences.isAutoPlayEnabled();
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        preferences.setCacheEnabled(cacheEnabled);
    }

    public boolean isNotificationEnabled() {
        return preferences.isNotificationEnabled();
    }

    public void setFarsiLanguage(boolean farsiEnabled) {
        preferences.setFarsiLanguage(farsiEnabled);
    }

    public void setDownloadOnWifi(boolean isDownloadOnWifi) {
        preferences.setDownloadOnWifi(isDownloadOnWifi);
    }

    /**
     * Builds one named value per setting from the preferences as they are at call time. Booleans
     * go as "1" or "0", and language goes as "fa" or "en".
     */
    public j<SettingsResult> updateProfile() {

        w.b_2 name = w.b_2.a("n", preferences.getUserName());
        w.b_2 language = w.b_2.a("l", preferences.isFarsiLanguage() ? "fa" : "en");
        w.b_2 notification = w.b_2.a("nt", String.valueOf(preferences.isNotificationEnabled() ? 1 : 0));
        w.b_2 autoPlay = w.b_2.a("ap", String.valueOf(preferences.isAutoPlayEnabled() ? 1 : 0));
        String quality;
        // Maps the stored index to bitrate text: 0 gives "64", 1 gives "128" and 2 gives "320".
        // Any other value, such as -1 or 3, falls back to "128".
        switch (preferences.getSongQuality()) {
            case 0:
                quality = "64";
                break;
            case 1:
                quality = "128";
                break;
            case 2:
                quality = "320";
                break;
            default:
                quality = "128";
                break;
        }
        w.b_2 songQuality = w.b_2.a("q", quality);
        // "p" is always sent, with an empty value.
        w.b_2 currentPage = w.b_2.a("p", "");
        String token = FirebaseInstanceId.a().d();
        // A null or empty token still sends an "fi" field with no value, so the request always
        // carries the same set of fields.
        w.b_2 fiToken = (!TextUtils.isEmpty(token)) ? w.b_2.a("fi", token) : w.b_2.a("fi", "");
        return apiService.updateProfile(name, language, notification, autoPlay, songQuality, currentPage, fiToken, null)
                .a(
                        response -> {
                            Log.e("updateProfileCode:", String.valueOf(response.getCode()));
                            return SettingsResult.success();
                        }
                )
                .a(new RetryPolicy())
                .b(error -> {
                    Log.e("updateProfileCode:", String.valueOf(error.getMessage()));
                    return SettingsResult.error(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .a(result -> {
                    // Stores each result that reaches this step in lastResult, whether success or
                    // error.
                    this.lastResult = result;
                });
    }

}
