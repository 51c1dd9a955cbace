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
 * Each method maps to a playlistStore value whose name often differs, e.g. setFirstRun writes
 * setNeedToUpdateProfile and isNotificationEnabled reads isFirstRunApp.
 */
public class SplashRepository extends BaseRepository {

    SplashRepository() {
    }

    public boolean isLanguageSet() {
        return playlistStore.isUserChangeLanguage();
    }

    public void setShareFa(String shareFa) {
        playlistStore.setShareFa(shareFa);
    }

    public void setLanguageSet(boolean changeLanguage) {
        playlistStore.setPersianLanguage(changeLanguage);
    }

    /**
     * A 200 response with a non-null body becomes fromModel. Any other status, an empty body or a
     * thrown error becomes fromCode(-1), so callers get a result instead of an error.
     */
    public Observable<ForceUpdateResult> checkForceUpdate(int versionCode) {
        return trackStore.checkForceUpdate(versionCode,
                String.valueOf(playlistStore.getUserId()), playlistStore.getUserToken(), playlistStore.getUserEmail(),
                playlistStore.isPersianLanguage(), playlistStore.isUserLoggedIn(), playlistStore.getInIran(), playlistStore.getBaseUrlUpdate()
        ).map(response -> {
            if (response.code() == 200 && response.body() != null) {
                return ForceUpdateResult.fromModel(response.body());
            }
            return ForceUpdateResult.fromCode(-1);
        }).retry(0L).onErrorReturn(throwable -> {
            timber.log.Timber.e(throwable, "getting update failed");
            return ForceUpdateResult.fromCode(-1);
        });
    }

    public boolean isAutoPlay() {
        return playlistStore.isAllowNotification();
    }

    public void setAutoPlay3(boolean autoPlay3) {
        playlistStore.setFirstRunApp(autoPlay3);
    }

    public void setQualityIndex(int index) {
        playlistStore.setAllowedPlaylistsCount(index);
    }

    public boolean isNotificationEnabled() {
        return playlistStore.isFirstRunApp();
    }

    public void setUrl(String url) {
        playlistStore.setBaseUrl(url);
    }

    public void setFirstRun(boolean b) {
        playlistStore.setNeedToUpdateProfile(b);
    }

    public void setLanguageFa(boolean languageFa) {
        playlistStore.setFirstRun(languageFa);
    }

    public void setCacheSize(int index) {
        playlistStore.setActiveMediumAds(index);
    }

    public void setVersionName(String versionName) {
        playlistStore.setBaseUrlUpdate(versionName);
    }

    /**
     * Writes both the stored count and its temp copy; keep the two in step.
     */
    public void setPlaylistCount(int index) {
        playlistStore.setNumberOfAds(index);
        setMediumAds(index);
    }

    public boolean isFirstRun() {
        return playlistStore.isNeedToUpdateProfile();
    }

    /**
     * Same pairing as setPlaylistCount: count and temp copy are written together.
     */
    public void setAdCount(int index) {
        playlistStore.setNumberOfEmptyAds(index);
        setEmptyAds(index);
    }

    /**
     * "l" is "fa" or "en", and "nt" and "ap" are "1" or "0". Quality index 0/1/2 sends
     * "64"/"128"/"320"; any other index falls back to "128".
     */
    public Single<ForceUpdateResult> fetchSettings() {
        MultipartBody.Part name = MultipartBody.Part.createFormData("n", playlistStore.getUserName());
        MultipartBody.Part language = MultipartBody.Part.createFormData("l", playlistStore.isPersianLanguage() ? "fa" : "en");
        MultipartBody.Part notification = MultipartBody.Part.createFormData("nt", String.valueOf(playlistStore.isAllowNotification() ? 1 : 0));
        MultipartBody.Part autoPlay = MultipartBody.Part.createFormData("ap", String.valueOf(playlistStore.isAutoplay() ? 1 : 0));
        String qName = "128";
        switch (playlistStore.getSongQuality()) {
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
        // TextUtils.isEmpty is also true for null, so "fi" is always sent, as an empty string when
        // there is no ID.
        MultipartBody.Part id = !TextUtils.isEmpty(fid) ? MultipartBody.Part.createFormData("fi", fid) : MultipartBody.Part.createFormData("fi", "");

        File file = new File(AppConstants.userImageFile.getAbsolutePath());

        // Success maps to empty(), i.e. 1001 with a null model. RetryPolicy comes before the error
        // mapping, so only a failure that outlasts it becomes a 1002 result.
        return trackStore.loginMultipart(name, language, notification, autoPlay, quality,
                picture, id, null)
                .map(response -> ForceUpdateResult.empty())
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> ForceUpdateResult.fromCode(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(state -> {
                });
    }

    public void setEmptyAdCount(int index) {
        playlistStore.setInIran(index);
    }

    private void setMediumAds(int size) {
        playlistStore.setNumberOfAdsTemp(size);
    }


    private void setEmptyAds(int size) {
        playlistStore.setNumberOfEmptyAdsTemp(size);
    }

    public void setShareEn(String shareEn) {
        playlistStore.setShareEn(shareEn);
    }
}
