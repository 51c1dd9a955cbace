/*
 * Sits between the splash activity and SplashRepository. checkForceUpdate runs the repository
 * request on the scheduler from schedulerModule and posts the results it accepts to state for
 * renderState. fetchSettings runs the settings upload and drops its result. Every subscription
 * goes into the shared disposables, so clearing that container cancels any pending request.
 */
package com.zalsanix.android.activities.splash;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Accessors forward to the repository methods of the same name.
 */
public class SplashActivityViewModel extends BaseViewModel<ForceUpdateResult> {

    private final SplashRepository splashRepository;

    /**
     * The constructor is package-private, so instances come from SplashActivityViewModelFactory in
     * this package.
     */
    SplashActivityViewModel(SplashRepository splashRepository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.splashRepository = splashRepository;
    }

    public boolean isUserChangeLanguage() {
        return splashRepository.isUserChangeLanguage();
    }

    public void setPersianLanguage(boolean persianLanguage) {
        splashRepository.setPersianLanguage(persianLanguage);
    }

    public boolean isAllowNotification() {
        return splashRepository.isAllowNotification();
    }

    public void setFirstRun(boolean firstRun) {
        splashRepository.setFirstRun(firstRun);
    }

    public boolean isFirstRunApp() {
        return splashRepository.isFirstRunApp();
    }

    public void setFirstRunApp(boolean firstRunApp) {
        splashRepository.setFirstRunApp(firstRunApp);
    }

    public boolean isNeedToUpdateProfile() {
        return splashRepository.isNeedToUpdateProfile();
    }

    public void setNeedToUpdateProfile(boolean needToUpdateProfile) {
        splashRepository.setNeedToUpdateProfile(needToUpdateProfile);
    }

    /**
     * The success and error handlers are both empty, since the repository already turns failures
     * into a result value.
     */
    public void fetchSettings() {
        io.reactivex.disposables.Disposable d = splashRepository.fetchSettings()
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(result -> {
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int include, int exclude) {

                    }
                });
        disposables.add(d);
    }

    /**
     * The repository's own fallback and this error handler both produce fromCode(-1), so the
     * activity sees the same failure shape either way.
     */
    public void checkForceUpdate(int versionCode) {
        io.reactivex.disposables.Disposable d = splashRepository.checkForceUpdate(versionCode)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(state -> {
                    timber.log.Timber.d("check force update state success %s", state.toString());
                    postUpdateState(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int include, int exclude) {
                        timber.log.Timber.e(error, "state failed");
                        postUpdateState(ForceUpdateResult.fromCode(-1));
                    }
                });
        // Added to disposables, so clearing that container cancels an unfinished check.
        disposables.add(d);
    }

    /**
     * Only a finished check (1001) or a -1 failure reaches state. Any other 1002 value is dropped,
     * so renderState never sees it.
     */
    private void postUpdateState(ForceUpdateResult forceUpdateState) {
        if (forceUpdateState.code == 1001) {
            state.postValue(forceUpdateState);
        } else if (forceUpdateState.code == 1002 && forceUpdateState.value == -1) {
            state.postValue(forceUpdateState);
        }
    }

    public boolean isPersianLanguage() {
        return splashRepository.isPersianLanguage();
    }

    public void setAllowedPlaylistsCount(int allowedPlaylistsCount) {
        splashRepository.setAllowedPlaylistsCount(allowedPlaylistsCount);
    }

    public void setActiveMediumAds(int activeMediumAds) {
        splashRepository.setActiveMediumAds(activeMediumAds);
    }

    public void setNumberOfAds(int numberOfAds) {
        splashRepository.setNumberOfAds(numberOfAds);
    }

    public void setNumberOfEmptyAds(int numberOfEmptyAds) {
        splashRepository.setNumberOfEmptyAds(numberOfEmptyAds);
    }

    public void setInIran(int inIran) {
        splashRepository.setInIran(inIran);
    }

    public void setShareFa(String shareFa) {
        splashRepository.setShareFa(shareFa);
    }

    public void setShareEn(String shareEn) {
        splashRepository.setShareEn(shareEn);
    }

    /**
     * Receives the address that renderState has already decoded.
     */
    public void setBaseUrl(String baseUrl) {
        splashRepository.setBaseUrl(baseUrl);
    }

    /**
     * Stores the fallback address that the next checkForceUpdate request sends.
     */
    public void setBaseUrlUpdate(String baseUrlUpdate) {
        splashRepository.setBaseUrlUpdate(baseUrlUpdate);
    }
}
