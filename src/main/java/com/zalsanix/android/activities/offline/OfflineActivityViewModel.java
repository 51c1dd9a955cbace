package com.zalsanix.android.activities.offline;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Gives OfflineActivity access to OfflineManager and holds no state of its own.
 */
public class OfflineActivityViewModel extends BaseViewModel<OfflineActivityView> {

    private final OfflineManager offlineManager;

    OfflineActivityViewModel(
            OfflineManager offlineManager, CompositeDisposable disposables, SchedulerModule schedulerModule
    ) {
        super(disposables, schedulerModule);
        this.offlineManager = offlineManager;
    }

    /**
     * Returns the manager's Persian language flag. OfflineActivity uses it to choose shabnam or
     * roboto tab fonts.
     */
    public boolean isPersianLanguage() {
        return offlineManager.isPersianLanguage();
    }
}
