package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a new view model on every b() call.
 */
public final class SingleFollowingsViewModelFactory implements c_2 {
    private final a_2<SingleFollowingsRepository> repositoryProvider;

    private final a_2<io.reactivex.b.a_2> schedulerProvider;

    private final a_2<SchedulerModule> dependencyProvider;

    public SingleFollowingsViewModelFactory(a_2<SingleFollowingsRepository> repositoryProvider,
                                            a_2<io.reactivex.b.a_2> schedulerProvider, a_2<SchedulerModule> dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public SingleFollowingsActivityViewModel b() {
        // Argument order follows the constructor: the repository, then the schedulerProvider value
        // as the disposables argument, then the SchedulerModule.
        return new SingleFollowingsActivityViewModel(repositoryProvider.b(), schedulerProvider.b(), dependencyProvider.b());
    }

    public static SingleFollowingsViewModelFactory create(a_2<SingleFollowingsRepository> repositoryProvider,
                                                          a_2<io.reactivex.b.a_2> schedulerProvider, a_2<SchedulerModule> dependencyProvider) {
        return new SingleFollowingsViewModelFactory(repositoryProvider, schedulerProvider, dependencyProvider);
    }
}
