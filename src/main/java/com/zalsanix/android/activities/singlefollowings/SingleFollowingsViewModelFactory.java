/*
 * Dagger factory for SingleFollowingsActivityViewModel. On each get() it pulls one repository, one
 * CompositeDisposable and one SchedulerModule from its providers and passes them to the
 * constructor. That constructor is package-private, so this factory must stay in the same package.
 */
package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new view model on every get() call.
 */
public final class SingleFollowingsViewModelFactory implements Factory {
    private final Provider<SingleFollowingsRepository> repositoryProvider;

    /**
     * Supplies the CompositeDisposable, which becomes the view model's second constructor
     * argument.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    private final Provider<SchedulerModule> dependencyProvider;

    public SingleFollowingsViewModelFactory(Provider<SingleFollowingsRepository> repositoryProvider,
                                            Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<SchedulerModule> dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SingleFollowingsActivityViewModel get() {
        // The repository provider is asked again on every call. When
        // SingleFollowingsRepositoryFactory backs it, each view model gets its own repository and
        // therefore its own cachedResult.
        return new SingleFollowingsActivityViewModel(repositoryProvider.get(), schedulerProvider.get(), dependencyProvider.get());
    }

    public static SingleFollowingsViewModelFactory create(Provider<SingleFollowingsRepository> repositoryProvider,
                                                          Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<SchedulerModule> dependencyProvider) {
        return new SingleFollowingsViewModelFactory(repositoryProvider, schedulerProvider, dependencyProvider);
    }
}
