package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.di.SchedulerModule;

import javax.a.a_2;

/**
 * Each b() call makes a new view model from the current provider values.
 */
public final class SingleMusicsViewModelFactory implements dagger.a.c_2 {
    private final a_2<SingleMusicsRepository> repositoryProvider;

    private final a_2<io.reactivex.b.a_2> disposablesProvider;

    private final a_2<SchedulerModule> schedulerProvider;

    public SingleMusicsViewModelFactory(a_2<SingleMusicsRepository> repositoryProvider, a_2<io.reactivex.b.a_2> disposablesProvider, a_2<SchedulerModule> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * The view model constructor is package-private, so code outside this package gets instances
     * through here.
     */
    public SingleMusicsFragmentViewModel newInstance() {
        return new SingleMusicsFragmentViewModel(this.repositoryProvider.b(), this.disposablesProvider.b(), this.schedulerProvider.b());
    }

    public static SingleMusicsViewModelFactory create(a_2<SingleMusicsRepository> repositoryProvider,
                                                      a_2<io.reactivex.b.a_2> disposablesProvider, a_2<SchedulerModule> schedulerProvider) {
        return
                new SingleMusicsViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
    }
}
