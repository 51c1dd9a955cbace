/*
 * Builds SingleMusicsFragmentViewModel from providers of the repository, disposables and scheduler
 * module. Both get and newInstance call every provider again, so each call yields a new view model
 * whose page counter starts at 1, while its track history comes from whichever repository the
 * provider returns.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

public final class SingleMusicsViewModelFactory implements dagger.internal.Factory {
    private final Provider<SingleMusicsRepository> repositoryProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    private final Provider<SchedulerModule> schedulerProvider;

    public SingleMusicsViewModelFactory(Provider<SingleMusicsRepository> repositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public SingleMusicsFragmentViewModel newInstance() {
        return new SingleMusicsFragmentViewModel(this.repositoryProvider.get(), this.disposablesProvider.get(), this.schedulerProvider.get());
    }

    /**
     * Only stores the providers, and nothing is created until get or newInstance is called.
     */
    public static SingleMusicsViewModelFactory create(Provider<SingleMusicsRepository> repositoryProvider,
                                                      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
        return
                new SingleMusicsViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
    }
}
