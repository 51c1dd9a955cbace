package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

/**
 * Builds a new TheBestFragmentViewModel per call from the repository, disposables and scheduler
 * providers.
 */
public final class TheBestFragmentViewModelFactory implements c_2<TheBestFragmentViewModel> {
    private final javax.a.a_2<TheBestRepository> repositoryProvider;

    private final javax.a.a_2<io.reactivex.b.a_2> disposableProvider;

    private final javax.a.a_2<SchedulerModule> schedulerProvider;

    public TheBestFragmentViewModelFactory(
            javax.a.a_2<TheBestRepository> repositoryProvider,
            javax.a.a_2<io.reactivex.b.a_2> disposableProvider,
            javax.a.a_2<SchedulerModule> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public TheBestFragmentViewModel b() {
        return createViewModel();
    }

    /**
     * Arguments go in constructor order: repository, disposables, scheduler.
     */
    public TheBestFragmentViewModel createViewModel() {
        return new TheBestFragmentViewModel(
                repositoryProvider.b(), disposableProvider.b(), schedulerProvider.b());
    }

    public static TheBestFragmentViewModelFactory create(
            javax.a.a_2<TheBestRepository> repositoryProvider,
            javax.a.a_2<io.reactivex.b.a_2> disposableProvider,
            javax.a.a_2<SchedulerModule> schedulerProvider) {
        return new TheBestFragmentViewModelFactory(
                repositoryProvider, disposableProvider, schedulerProvider);
    }
}
