/*
 * Passes each call unchanged to a NavigationDataSource and keeps no state apart from that
 * reference. The CompositeDisposable and SchedulerModule are handed to BaseViewModel and not used
 * in the shown methods.
 */
package com.zalsanix.android.navigation;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;

public class NavigationFragmentViewModel extends BaseViewModel<NavigationBase> {

    private final NavigationDataSource repository;

    /**
     * Package-private, so it can only be called from this package.
     */
    NavigationFragmentViewModel(NavigationDataSource source,
                                io.reactivex.disposables.CompositeDisposable compositeDisposable,
                                SchedulerModule schedulerModule) {
        super(compositeDisposable, schedulerModule);
        this.repository = source;
    }

    public String getProfileImageUrl() {
        return repository.getProfileImageUrl();
    }

    public String getProfileName() {
        return repository.getProfileName();
    }

    public String getProfileEmail() {
        return repository.getProfileEmail();
    }

    /**
     * Reads the source's isUserLoggedIn(), which NavigationDataSource answers from
     * preferenceStore.isUserLoggedIn().
     */
    public boolean isLoggedIn() {
        return repository.isUserLoggedIn();
    }

    /**
     * Clears the stored user through the data source. The fragment finishes the activity right
     * after this call.
     */
    public void logout() {
        repository.logout();
    }

    /**
     * Reads the source's isPersianLanguage(), which is a separate check from isLoggedIn() above.
     */
    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    /**
     * The fragment uses this only when isPersianLanguage() is true and uses getShareText
     * otherwise.
     */
    public String getPremiumShareText() {
        return repository.getPremiumShareText();
    }

    public String getShareText() {
        return repository.getShareText();
    }
}
