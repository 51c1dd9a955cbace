/*
 * Builds OfflineActivityViewModel from three providers, drawing a fresh value from each provider
 * on every get or createViewModel call.
 */
package com.zalsanix.android.activities.offline;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfflineActivityViewModelFactory implements Factory {

    private final Provider<OfflineManager> offlineManager;

    private final Provider<CompositeDisposable> disposables;

    private final Provider<SchedulerModule> schedulerProvider;

    /**
     * The raw Factory interface makes get return Object, so callers cast the result to
     * OfflineActivityViewModel.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public OfflineActivityViewModelFactory(
            Provider<OfflineManager> offlineManager,
            Provider<CompositeDisposable> disposables,
            Provider<SchedulerModule> schedulerProvider
    ) {
        this.offlineManager = offlineManager;
        this.disposables = disposables;
        this.schedulerProvider = schedulerProvider;
    }

    public OfflineActivityViewModel createViewModel() {
        // This class must stay in the view model's package, because that constructor is
        // package-private.
        return new OfflineActivityViewModel(
                offlineManager.get(),
                disposables.get(),
                schedulerProvider.get()
        );
    }

    /**
     * Static shortcut that gives the same result as calling the constructor with these providers.
     */
    public static OfflineActivityViewModelFactory create(
            Provider<OfflineManager> offlineManager,
            Provider<CompositeDisposable> disposables,
            Provider<SchedulerModule> schedulerProvider
    ) {
        return new OfflineActivityViewModelFactory(offlineManager, disposables, schedulerProvider);
    }
}
