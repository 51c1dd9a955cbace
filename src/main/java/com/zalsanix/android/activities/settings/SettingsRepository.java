/*
 * Keeps each settings value in the preference store and uploads the whole profile to the server.
 * The getters and setters pass straight through with no caching. updateProfile reads the stored
 * values when it is called and encodes them as multipart form parts. It returns a Single that
 * emits an error SettingsResult instead of failing, both for non-successful responses and for
 * exceptions the retry policy gives up on. Each emitted result is also stored in lastResult.
 */
package com.zalsanix.android.activities.settings;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Single;

import okhttp3.MultipartBody;

/**
 * Reads and writes settings through the preferenceStore and apiService fields.
 * SettingsRepositoryFactory fills these in after construction.
 */
public class SettingsRepository extends BaseRepository {

    /**
     * The most recent outcome of updateProfile, replaced on every emitted result.
     */
    private SettingsResult lastResult;

    SettingsRepository() {

    }

    public void setSongQuality(int songQuality) {
        preferenceStore.setSongQuality(songQuality);
    }

    public int getSongQuality() {
        return preferenceStore.getSongQuality();
    }

    public void setUserChangeLanguage(boolean userChangeLanguage) {
        preferenceStore.setUserChangeLanguage(userChangeLanguage);
    }

    public void setPersianLanguage(boolean persianLanguage) {
        preferenceStore.setPersianLanguage(persianLanguage);
    }


    public boolean isAutoPlayEnabled() {
        return preferenceStore.isAutoplay();
    }

    public void setAutoplay(boolean autoplay) {
        preferenceStore.setAutoplay(autoplay);
    }

    public boolean isNotificationEnabled() {
        return preferenceStore.isAllowNotification();
    }

    public void setAllowNotification(boolean allowNotification) {
        preferenceStore.setAllowNotification(allowNotification);
    }

    public void setNeedToUpdateProfile(boolean needToUpdateProfile) {
        preferenceStore.setNeedToUpdateProfile(needToUpdateProfile);
    }

    public Single<SettingsResult> updateProfile() {

        // Every part is built when updateProfile is called, not when the Single is subscribed.
        // Changes made in between are not sent, and retries resend the same parts.
        MultipartBody.Part name = MultipartBody.Part.createFormData("n", preferenceStore.getUserName());
        MultipartBody.Part language = MultipartBody.Part.createFormData("l", preferenceStore.isPersianLanguage() ? "fa" : "en");
        // Booleans are sent as the strings 1 and 0.
        MultipartBody.Part notification = MultipartBody.Part.createFormData("nt", String.valueOf(preferenceStore.isAllowNotification() ? 1 : 0));
        MultipartBody.Part autoPlay = MultipartBody.Part.createFormData("ap", String.valueOf(preferenceStore.isAutoplay() ? 1 : 0));
        String quality;
        // Maps the stored quality index to a bitrate label: 0 gives 64, 1 gives 128, 2 gives 320,
        // and any other value, such as 3 or -1, falls back to 128.
        switch (preferenceStore.getSongQuality()) {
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
        MultipartBody.Part songQuality = MultipartBody.Part.createFormData("q", quality);
        MultipartBody.Part currentPage = MultipartBody.Part.createFormData("p", "");
        // The token may be null before Firebase has generated one. TextUtils.isEmpty covers both
        // null and empty, and either case sends fi as an empty string.
        String token = FirebaseInstanceId.getInstance().getToken();
        MultipartBody.Part fiToken = (!TextUtils.isEmpty(token)) ? MultipartBody.Part.createFormData("fi", token) : MultipartBody.Part.createFormData("fi", "");
        return apiService.loginMultipart(name, language, notification, autoPlay, songQuality, currentPage, fiToken, null)
                .map(
                        response -> {
                            Log.e("updateProfileCode:", String.valueOf(response.code()));
                            // A non-2xx response becomes an error value here rather than an
                            // exception, so it is not retried; only errors thrown by the call
                            // reach the retry below.
                            return response.isSuccessful() ? SettingsResult.success()
                                    : SettingsResult.error(ResponseErrorMapper.getResponseErrorRes(response));
                        }
                )
                .retry(new RetryPolicy())
                .onErrorReturn(error -> {
                    // Reached once the retry policy stops resubscribing. The throwable is mapped
                    // to a string resource, so the caller receives a SettingsResult rather than an
                    // error.
                    Log.e("updateProfileCode:", String.valueOf(error.getMessage()));
                    return SettingsResult.error(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .doOnSuccess(result -> {
                    this.lastResult = result;
                });
    }

}
