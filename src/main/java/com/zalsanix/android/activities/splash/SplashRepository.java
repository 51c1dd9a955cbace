/*
 * Holds the splash screen's data access. Simple getters and setters pass straight through to
 * preferenceStore. checkForceUpdate asks apiService whether this version must update and turns
 * every failure into fromCode(-1). fetchSettings uploads the stored user settings as multipart
 * form fields. Both network methods build their request from the preference values at call time,
 * so a value stored just before the call, such as the fallback address, is the one that gets sent.
 */
package com.zalsanix.android.activities.splash;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MultipartBody;

/**
 * Each method reads or writes the preferenceStore value of the same name.
 */
public class SplashRepository extends BaseRepository {

    /**
     * Package-private; SplashRepositoryFactory fills in the inherited dependencies after
     * construction, so they are unset until then.
     */
    SplashRepository() {
    }

    public boolean isUserChangeLanguage() {
        return preferenceStore.isUserChangeLanguage();
    }

    public void setShareFa(String shareFa) {
        preferenceStore.setShareFa(shareFa);
    }

    public void setPersianLanguage(boolean persianLanguage) {
        preferenceStore.setPersianLanguage(persianLanguage);
    }

    /**
     * The request sends versionCode, the user id as text, the token, the email, the language and
     * login flags, the stored inIran value and the stored fallback address.
     */
    public Observable<ForceUpdateResult> checkForceUpdate(int versionCode) {
        return apiService.checkForceUpdate(versionCode,
                String.valueOf(preferenceStore.getUserId()), preferenceStore.getUserToken(), preferenceStore.getUserEmail(),
                preferenceStore.isPersianLanguage(), preferenceStore.isUserLoggedIn(), preferenceStore.getInIran(), preferenceStore.getBaseUrlUpdate()
        ).map(response -> {
            // A 200 response with no body is treated as a failure, the same as any other status.
            if (response.code() == 200 && response.body() != null) {
                return ForceUpdateResult.fromModel(response.body());
            }
            return ForceUpdateResult.fromCode(-1);
        }).retry(0L).onErrorReturn(throwable -> {
            timber.log.Timber.e(throwable, "getting update failed");
            return ForceUpdateResult.fromCode(-1);
        });
    }

    public boolean isAllowNotification() {
        return preferenceStore.isAllowNotification();
    }

    public void setFirstRunApp(boolean firstRunApp) {
        preferenceStore.setFirstRunApp(firstRunApp);
    }

    public void setAllowedPlaylistsCount(int allowedPlaylistsCount) {
        preferenceStore.setAllowedPlaylistsCount(allowedPlaylistsCount);
    }

    public boolean isFirstRunApp() {
        return preferenceStore.isFirstRunApp();
    }

    public void setBaseUrl(String baseUrl) {
        preferenceStore.setBaseUrl(baseUrl);
    }

    public void setNeedToUpdateProfile(boolean needToUpdateProfile) {
        preferenceStore.setNeedToUpdateProfile(needToUpdateProfile);
    }

    public void setFirstRun(boolean firstRun) {
        preferenceStore.setFirstRun(firstRun);
    }

    public void setActiveMediumAds(int activeMediumAds) {
        preferenceStore.setActiveMediumAds(activeMediumAds);
    }

    public void setBaseUrlUpdate(String baseUrlUpdate) {
        preferenceStore.setBaseUrlUpdate(baseUrlUpdate);
    }

    /**
     * Stores the count twice: once as the main value and once through setMediumAds as the temp
     * copy.
     */
    public void setNumberOfAds(int numberOfAds) {
        preferenceStore.setNumberOfAds(numberOfAds);
        setMediumAds(numberOfAds);
    }

    public boolean isNeedToUpdateProfile() {
        return preferenceStore.isNeedToUpdateProfile();
    }

    /**
     * Same pairing as setNumberOfAds: count and temp copy are written together.
     */
    public void setNumberOfEmptyAds(int numberOfEmptyAds) {
        preferenceStore.setNumberOfEmptyAds(numberOfEmptyAds);
        setEmptyAds(numberOfEmptyAds);
    }

    /**
     * Success maps to ForceUpdateResult.empty(). After RetryPolicy gives up, the error becomes
     * fromCode with the value from ThrowableErrorMapper.getErrorStringRes.
     */
    public Single<ForceUpdateResult> fetchSettings() {
        MultipartBody.Part name = MultipartBody.Part.createFormData("n", preferenceStore.getUserName());
        // Booleans become form text: language is fa or en, and notification and autoplay are 1 or
        // 0. For example, notifications on and autoplay off send nt=1 and ap=0.
        MultipartBody.Part language = MultipartBody.Part.createFormData("l", preferenceStore.isPersianLanguage() ? "fa" : "en");
        MultipartBody.Part notification = MultipartBody.Part.createFormData("nt", String.valueOf(preferenceStore.isAllowNotification() ? 1 : 0));
        MultipartBody.Part autoPlay = MultipartBody.Part.createFormData("ap", String.valueOf(preferenceStore.isAutoplay() ? 1 : 0));
        String qName = "128";
        // The quality index maps 0 to 64, 1 to 128 and 2 to 320; any other value keeps the default
        // of 128.
        switch (preferenceStore.getSongQuality()) {
            case 0:
                qName = "64";
                break;
            case 1:
                qName = "128";
                break;
            case 2:
                qName = "320";
                break;
        }
        MultipartBody.Part quality = MultipartBody.Part.createFormData("q", qName);
        MultipartBody.Part picture = MultipartBody.Part.createFormData("p", "");
        String fid = FirebaseInstanceId.getInstance().getToken();
        // A null or empty token is sent as an empty fi field rather than left out.
        MultipartBody.Part id = !TextUtils.isEmpty(fid) ? MultipartBody.Part.createFormData("fi", fid) : MultipartBody.Part.createFormData("fi", "");

        File file = new File(AppConstants.userImageFile.getAbsolutePath());

        return apiService.loginMultipart(name, language, notification, autoPlay, quality,
                picture, id, null)
                .map(response -> ForceUpdateResult.empty())
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> ForceUpdateResult.fromCode(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(state -> {
                });
    }

    public void setInIran(int inIran) {
        preferenceStore.setInIran(inIran);
    }

    /**
     * Temp copies of the ad counts, written only together with the main counts.
     */
    private void setMediumAds(int size) {
        preferenceStore.setNumberOfAdsTemp(size);
    }


    private void setEmptyAds(int size) {
        preferenceStore.setNumberOfEmptyAdsTemp(size);
    }

    public void setShareEn(String shareEn) {
        preferenceStore.setShareEn(shareEn);
    }
}
