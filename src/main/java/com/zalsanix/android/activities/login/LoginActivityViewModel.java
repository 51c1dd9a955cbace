package com.zalsanix.android.activities.login;

import android.text.TextUtils;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Forwards profile and setting writes to LoginRepository and runs the login request.
 */
public class LoginActivityViewModel extends BaseViewModel<LoginResult> {

	private final LoginRepository repository4;

	LoginActivityViewModel(LoginRepository repository4,
	                       CompositeDisposable disposables,
	                       SchedulerModule schedulers) {
		super(disposables, schedulers);
		this.repository4 = repository4;
	}

	public void saveToken(String token) {
		repository4.saveToken(token);
	}

	public void saveAvatar(String imageName) {
		repository4.saveAvatar(imageName);
	}

	public void saveUserId(int userId) {
		repository4.saveUserId(userId);
	}

	public void setLoggedIn(boolean loggedIn) {
		repository4.setLoggedIn(loggedIn);
	}

	public void saveEmail(String email) {
		repository4.saveEmail(email);
	}

	public void saveName(String path) {
		repository4.saveName(path);
	}

	public void signIn(String googleToken, String refreshToken) {
		Disposable disposable = repository4.login(googleToken, refreshToken)
				.subscribeOn(repository.provideScheduler())
				.subscribe(this::handleLoginResult, new ErrorHandlingConsumer() {
					// Errors at the subscriber are dropped: no state and no event is emitted, so
					// the activity receives nothing.
					@Override
					public void onError(Throwable t, int code, int retryCounter) {

					}
				});
		// Tracked in the shared disposables so it can be disposed with the rest.
		disposables.add(disposable);
	}

	private void handleLoginResult(LoginResult response) {
		// On success, state is posted first. The server message follows as a string event, but
		// only when it is non-empty.
		if (response.code == 1001) {
			state.postValue(response);
			if(!TextUtils.isEmpty(response.message)) {
				stringEvents.postValue(response.message);
			}
		} else {
			// Any code other than 1001 is reported by its errorCode resource.
			intEvents.postValue(response.errorCode);
		}
	}

	public void saveLanguage(String language) {
		repository4.saveLanguage(language);
	}

	public void setAutoPlay(boolean autoPlay) {
		repository4.setAutoPlay2(autoPlay);
	}

	public void setNotificationsEnabled(boolean notificationsEnabled) {
		repository4.setNotificationsEnabled(notificationsEnabled);
	}

	public void setFirstLaunch(boolean firstLaunch) {
		repository4.setFirstLaunch(firstLaunch);
	}

	public boolean isLoggedIn() {
		return repository4.isLoggedIn();
	}

	public void setLanguageSet(boolean isLanguageSet) {
		repository4.setLanguageSet(isLanguageSet);
	}
}
