/*
 * Builds SearchChildFragmentViewModel instances from three providers, calling each provider once
 * per instance, so every call to get or createViewModel yields a new view model. Despite its name,
 * schedulerProvider supplies the CompositeDisposable and appDataProvider supplies the
 * SchedulerModule, matching the constructor's argument order.
 */
package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchChildFragmentViewModelFactory implements Factory {
    private final Provider<SearchChildRepository> repositoryProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;
    private final Provider<SchedulerModule> appDataProvider;

    public SearchChildFragmentViewModelFactory(Provider<SearchChildRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<SchedulerModule> appDataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.appDataProvider = appDataProvider;
    }


    /**
     * Returns the view model as a plain Object, as the raw Factory interface requires.
     */
    @Override
    public Object get() {
        return createViewModel();
    }

    public SearchChildFragmentViewModel createViewModel() {
        return new SearchChildFragmentViewModel(
            repositoryProvider.get(),
            schedulerProvider.get(),
            appDataProvider.get());
    }

    /**
     * Static counterpart of the constructor; it stores the providers without calling any of them.
     */
    public static SearchChildFragmentViewModelFactory create(Provider<SearchChildRepository> repositoryProvider,
                                                             Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider,
                                                             Provider<SchedulerModule> appDataProvider) {
        return new SearchChildFragmentViewModelFactory(
            repositoryProvider,
            schedulerProvider,
            appDataProvider);
    }
}
