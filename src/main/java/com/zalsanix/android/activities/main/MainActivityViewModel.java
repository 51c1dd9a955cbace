/*
 * Thin view model for the main screen. Each query goes straight to MainActivityStore: login state,
 * Persian-language flag, the recent-changes flag and the download-enabled flag, which MainActivity
 * treats as whether the tutorial was shown. It keeps no state of its own beyond the store.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

public class MainActivityViewModel extends BaseViewModel<ForceUpdateResult> {

    private final MainActivityStore store;

    MainActivityViewModel(MainActivityStore store, CompositeDisposable eventBus, SchedulerModule schedulerModule) {
        super(eventBus, schedulerModule);
        this.store = store;
    }

    public boolean isLoggedIn() {
        return store.isUserLoggedIn();
    }

    public boolean isPersianLanguage() {
        return store.isPersianLanguage();
    }

    /**
     * Returns the store's download-enabled flag under this name. MainActivity requests an
     * interstitial ad only when it is false.
     */
    public boolean isTutorialShown() {
        return store.isDownloadEnabled();
    }

    public boolean isFirstLaunch() {
        return store.isFirstLaunch();
    }

    public void setFirstLaunch(boolean firstLaunch) {
        store.setFirstLaunch(firstLaunch);
    }
}
