/*
 * Forwards LoginActivity's preference writes to LoginRepository and runs the login request. signIn
 * subscribes on the scheduler module's scheduler and hands each result to handleLoginResult. That
 * method posts successes to state, plus any server message to stringEvents, and posts the error
 * codes of failures to intEvents.
 */
package com.zalsanix.android.activities.login;

import android.text.TextUtils;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginActivityViewModel extends BaseViewModel<LoginResult> {

	private final LoginRepository repository;

	/**
	 * Package-private; LoginActivityViewModel_Factory builds it from injected providers.
	 */
	LoginActivityViewModel(LoginRepository repository,
	                       CompositeDisposable disposables,
	                       SchedulerModule schedulers) {
		super(disposables, schedulers);
		this.repository = repository;
	}

	public void saveToken(String token) {
		repository.saveToken(token);
	}

	public void saveAvatar(String imageName) {
		repository.saveAvatar(imageName);
	}

	public void saveUserId(int userId) {
		repository.saveUserId(userId);
	}

	public void setLoggedIn(boolean loggedIn) {
		repository.setLoggedIn(loggedIn);
	}

	public void saveEmail(String email) {
		repository.saveEmail(email);
	}

	public void saveName(String path) {
		repository.saveName(path);
	}

	public void signIn(String googleToken, String refreshToken) {
		// The repository's onErrorReturn turns errors into failure results, so failures normally
		// arrive at handleLoginResult as values.
		Disposable disposable = repository.login(googleToken, refreshToken)
				.subscribeOn(schedulerModule.provideScheduler())
				.subscribe(this::handleLoginResult, new ErrorHandlingConsumer() {
					@Override
					public void onError(Throwable t, int code, int retryCounter) {

					}
				});
		// Added to the shared disposables so it can be disposed with the others.
		disposables.add(disposable);
	}

	private void handleLoginResult(LoginResult response) {
		if (response.code == 1001) {
			state.postValue(response);
			// A success whose messageText is non-empty also posts that text as a string event.
			if(!TextUtils.isEmpty(response.message)) {
				stringEvents.postValue(response.message);
			}
		} else {
			// Failures post only the error code, so renderState sees only successes.
			intEvents.postValue(response.errorCode);
		}
	}

	public void saveLanguage(String language) {
		repository.saveLanguage(language);
	}

	public void setAutoPlay(boolean autoPlay) {
		// Forwards to setAutoPlay2, which stores its argument as the Persian-language preference.
		repository.setAutoPlay2(autoPlay);
	}

	public void setNotificationsEnabled(boolean notificationsEnabled) {
		repository.setNotificationsEnabled(notificationsEnabled);
	}

	public void setFirstLaunch(boolean firstLaunch) {
		repository.setFirstLaunch(firstLaunch);
	}

	public boolean isPersianLanguage() {
		return repository.isPersianLanguage();
	}

	public void setLanguageSet(boolean isLanguageSet) {
		repository.setLanguageSet(isLanguageSet);
	}
}
