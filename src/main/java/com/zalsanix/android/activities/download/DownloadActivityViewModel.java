/*
 * View model whose only task is reporting download availability from the DownloadManager passed
 * in, alongside the base disposables and schedulers.
 */
package com.zalsanix.android.activities.download;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

public class DownloadActivityViewModel extends BaseViewModel<DownloadState> {
    private final DownloadManager manager;

    DownloadActivityViewModel(DownloadManager manager,
                  CompositeDisposable disposables,
                  SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.manager = manager;
    }

    /**
     * Passes through manager.isDownloadEnabled(); DownloadActivity shows an interstitial ad only
     * when this is false.
     */
    public boolean hasDownloads() {
        return manager.isDownloadEnabled();
    }

}
