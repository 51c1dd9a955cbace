package com.zalsanix.android.activities.splash;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Accessors forward to repository methods with different names, e.g. isNotificationEnabled() calls
 * isAutoPlay() and isUpdateChecked() calls isNotificationEnabled(). Follow the mapping, not the
 * names, when changing one.
 */
public class SplashActivityViewModel extends BaseViewModel<ForceUpdateResult> {

    private final SplashRepository splashRepository;

    SplashActivityViewModel(SplashRepository splashRepository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.splashRepository = splashRepository;
    }

    public boolean isLanguageSet() {
        return splashRepository.isLanguageSet();
    }

    public void setLanguageSet(boolean changeLanguage) {
        splashRepository.setLanguageSet(changeLanguage);
    }

    public boolean isNotificationEnabled() {
        return splashRepository.isAutoPlay();
    }

    public void setLanguageFa(boolean languageFa) {
        splashRepository.setLanguageFa(languageFa);
    }

    public boolean isUpdateChecked() {
        return splashRepository.isNotificationEnabled();
    }

    public void setUpdateChecked(boolean checked) {
        splashRepository.setAutoPlay3(checked);
    }

    public boolean isFirstRun() {
        return splashRepository.isFirstRun();
    }

    public void setFirstRun(boolean b) {
        splashRepository.setFirstRun(b);
    }

    /**
     * Both result and error are ignored. The subscription is only held in disposables so it can be
     * cancelled.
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
     * Any error becomes fromCode(-1), so the activity's fallback through the topics list still
     * runs.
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
        disposables.add(d);
    }

    /**
     * Only 1001, and 1002 with value -1, reach observers. Every other code is dropped silently.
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

    public void setQualityIndex(int index) {
        splashRepository.setQualityIndex(index);
    }

    public void setCacheSize(int index) {
        splashRepository.setCacheSize(index);
    }

    public void setPlaylistCount(int index) {
        splashRepository.setPlaylistCount(index);
    }

    public void setAdCount(int index) {
        splashRepository.setAdCount(index);
    }

    public void setEmptyAdCount(int index) {
        splashRepository.setEmptyAdCount(index);
    }

    public void setShareFa(String shareFa) {
        splashRepository.setShareFa(shareFa);
    }

    public void setShareEn(String shareEn) {
        splashRepository.setShareEn(shareEn);
    }

    public void setUrl(String url) {
        splashRepository.setUrl(url);
    }

    public void setVersionName(String versionName) {
        splashRepository.setVersionName(versionName);
    }
}
