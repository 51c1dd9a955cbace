/*
 * Exposes the settings screen's reads and writes by forwarding each one straight to a
 * SettingsRepository, and keeps no setting state of its own. The only asynchronous path is
 * syncProfile. It subscribes to the repository's profile upload on the scheduler from the
 * inherited schedulerModule. It then records the subscription in the shared CompositeDisposable so
 * the upload can be cancelled along with the view model's other work.
 */
package com.zalsanix.android.activities.settings;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SettingsActivityViewModel extends BaseViewModel<SettingsResult> {

    private final SettingsRepository repository;

    /**
     * Package-private, so it is built through SettingsActivityViewModelFactory or other code in
     * this package; disposables and schedulers are handed to BaseViewModel.
     */
    SettingsActivityViewModel(SettingsRepository repository, CompositeDisposable disposables, SchedulerModule schedulers) {
        super(disposables, schedulers);
        this.repository = repository;
    }

    public void setSongQuality(int quality) {
        repository.setSongQuality(quality);
    }

    public int getSongQuality() {
        return repository.getSongQuality();
    }

    public void setUserChangeLanguage(boolean userChangeLanguage) {
        repository.setUserChangeLanguage(userChangeLanguage);
    }

    public void setPersianLanguage(boolean persianLanguage) {
        repository.setPersianLanguage(persianLanguage);
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public boolean isAutoPlayEnabled() {
        return repository.isAutoPlayEnabled();
    }

    public void setAutoplay(boolean autoplay) {
        repository.setAutoplay(autoplay);
    }

    public boolean isNotificationEnabled() {
        return repository.isNotificationEnabled();
    }

    public void setAllowNotification(boolean allowNotification) {
        repository.setAllowNotification(allowNotification);
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    public void setNeedToUpdateProfile(boolean needToUpdateProfile) {
        repository.setNeedToUpdateProfile(needToUpdateProfile);
    }

    /**
     * Pushes the currently stored settings to the server. updateProfile turns failed responses and
     * exhausted retries into an error SettingsResult, so such failures arrive in the first
     * callback rather than in the ErrorHandlingConsumer.
     */
    public void syncProfile() {
        Disposable subscription = repository.updateProfile()
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(
                        result -> {

                        },
                        new ErrorHandlingConsumer() {

                            @Override
                            public void onError(Throwable throwable, int errorCode, int errorStringRes) {

                            }
                        }
                );
        // Without this step the running request could not be disposed together with the rest of
        // the container's subscriptions.
        disposables.add(subscription);
    }
}
