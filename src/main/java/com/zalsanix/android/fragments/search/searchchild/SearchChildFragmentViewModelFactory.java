package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Each b() call builds a new view model. It takes one value from every provider at that moment.
 */
public final class SearchChildFragmentViewModelFactory implements c_2 {
    private final a_2<SearchChildRepository> repositoryProvider;
    private final a_2<io.reactivex.b.a_2> schedulerProvider;
    private final a_2<SchedulerModule> appDataProvider;

    public SearchChildFragmentViewModelFactory(a_2<SearchChildRepository> repositoryProvider, a_2<io.reactivex.b.a_2> schedulerProvider, a_2<SchedulerModule> appDataProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.appDataProvider = appDataProvider;
    }


    @Override
    public Object b() {
        return createViewModel();
    }

    /**
     * The arguments follow the constructor order: repository, disposable container, scheduler
     * module. The provider named schedulerProvider feeds the disposables parameter.
     */
    public SearchChildFragmentViewModel createViewModel() {
        return new SearchChildFragmentViewModel(
            repositoryProvider.b(),
            schedulerProvider.b(),
            appDataProvider.b());
    }

    public static SearchChildFragmentViewModelFactory create(a_2<SearchChildRepository> repositoryProvider,
                                                             a_2<io.reactivex.b.a_2> schedulerProvider,
                                                             a_2<SchedulerModule> appDataProvider) {
        return new SearchChildFragmentViewModelFactory(
            repositoryProvider,
            schedulerProvider,
            appDataProvider);
    }
}
