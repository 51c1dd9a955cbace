/*
 * Dagger Factory that builds a new TheBestFragmentViewModel on every get(). It asks each of its
 * three providers for a repository, a CompositeDisposable and a SchedulerModule at that moment,
 * not when the factory itself is created.
 */
package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

public final class TheBestFragmentViewModelFactory implements Factory<TheBestFragmentViewModel> {
    private final javax.inject.Provider<TheBestRepository> repositoryProvider;

    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    private final javax.inject.Provider<SchedulerModule> schedulerProvider;

    public TheBestFragmentViewModelFactory(
            javax.inject.Provider<TheBestRepository> repositoryProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
            javax.inject.Provider<SchedulerModule> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public TheBestFragmentViewModel get() {
        return createViewModel();
    }

    /**
     * Whether each provider returns a new or shared instance depends on how it is bound. This
     * factory just takes whatever they give.
     */
    public TheBestFragmentViewModel createViewModel() {
        return new TheBestFragmentViewModel(
                repositoryProvider.get(), disposableProvider.get(), schedulerProvider.get());
    }

    /**
     * Only stores the providers; nothing is fetched until get or createViewModel is called.
     */
    public static TheBestFragmentViewModelFactory create(
            javax.inject.Provider<TheBestRepository> repositoryProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
            javax.inject.Provider<SchedulerModule> schedulerProvider) {
        return new TheBestFragmentViewModelFactory(
                repositoryProvider, disposableProvider, schedulerProvider);
    }
}
