/*
 * Stores login details in the preference store and wraps the API login call in a Single. Each save
 * or set method writes one value, and the preferenceStore call inside it decides which preference
 * that is; for example, saveName writes setUserImage. login emits a LoginResult rather than an
 * error, mapping bad responses and errors left after retries to failures.
 */
package com.zalsanix.android.activities.login;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Single;

public class LoginRepository extends BaseRepository {

    /**
     * Last emitted result; it starts as a success with null model and message and is overwritten
     * on every emission, failures included.
     */
    private LoginResult lastResult = LoginResult.success(null, null);

    LoginRepository() {
    }

    public void saveToken(String token) {
        preferenceStore.setUserToken(token);
    }

    public void saveAvatar(String imageName) {
        preferenceStore.setUserName(imageName);
    }

    public void saveUserId(int userId) {
        preferenceStore.setUserId(userId);
    }

    public void saveEmail(String email) {
        preferenceStore.setUserEmail(email);
    }

    public void saveName(String path) {
        preferenceStore.setUserImage(path);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferenceStore.setUserLoggedIn(loggedIn);
    }

    /**
     * Stores the flag as the Persian-language preference.
     */
    public void setAutoPlay2(boolean persianLanguage) {
        preferenceStore.setPersianLanguage(persianLanguage);
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        // Stored as the autoplay preference.
        preferenceStore.setAutoplay(notificationsEnabled);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        // Stored as the allow-notification preference.
        preferenceStore.setAllowNotification(firstLaunch);
    }

    public void setLanguageSet(boolean isLanguageSet) {
        preferenceStore.setUserChangeLanguage(isLanguageSet);
    }

    public Single<LoginResult> login(String googleToken, String refreshToken) {

        return apiService.login(googleToken, refreshToken)
                .map(response -> {
                    // A body whose data is null still counts as success here, giving a LoginResult
                    // with a null loginModel.
                    if (!response.isSuccessful() || response.body() == null) {
                        return LoginResult.failure(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                    // messageText travels with the data so the view model can post it as an event.
                    return LoginResult.success((response.body().data()), response.body().messageText());
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> LoginResult.failure(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(result -> this.lastResult = result);
    }

    public void saveLanguage(String language) {
        // Stored through setUserNameTemp.
        preferenceStore.setUserNameTemp(language);
    }
}
