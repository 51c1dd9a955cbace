package com.zalsanix.android.activities.login;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.j;

/**
 * Writes login data into the preference store and wraps the login request. The stored values come
 * straight from the view model.
 */
public class LoginRepository extends BaseRepository {

    /**
     * Starts as a success with null model and message, and is replaced by every result the stream
     * emits.
     */
    private LoginResult lastResult = LoginResult.success(null, null);

    LoginRepository() {
    }

    public void saveToken(String token) {
        preferences.setUserToken(token);
    }

    public void saveAvatar(String imageName) {
        preferences.setUserName(imageName);
    }

    public void saveUserId(int userId) {
        preferences.setUserId(userId);
    }

    public void saveEmail(String email) {
        preferences.setUserEmail(email);
    }

    public void saveName(String path) {
        preferences.setUserImage(path);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.setUserLoggedIn(loggedIn);
    }

    public void setAutoPlay2(boolean persianLanguage) {
        preferences.setPersianLanguage(persianLanguage);
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        preferences.setAutoplay(notificationsEnabled);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        preferences.setAllowNotification(firstLaunch);
    }

    public void setLanguageSet(boolean isLanguageSet) {
        preferences.setUserChangeLanguage(isLanguageSet);
    }

    public j<LoginResult> login(String googleToken, String refreshToken) {

        return trackStore.login(googleToken, refreshToken)
                .a(response -> {
                    // Only a failed d() or a missing e() body counts as failure. A body with null
                    // data still yields success, so loginModel can be null with code 1001.
                    if (!response.d() || response.e() == null) {
                        return LoginResult.failure(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                    // messageText is carried in the result. The view model posts it to the UI when
                    // it is non-empty.
                    return LoginResult.success((response.e().data()), response.e().messageText());
                })
                .a(new RetryPolicy())
                .b(throwable -> LoginResult.failure(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .a(result -> this.lastResult = result);
    }

    public void saveLanguage(String language) {
        preferences.setUserNameTemp(language);
    }
}
