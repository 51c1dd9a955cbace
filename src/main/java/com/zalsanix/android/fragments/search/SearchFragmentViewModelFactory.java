package com.zalsanix.android.fragments.search;

import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds SearchFragmentViewModel from three providers. Dependencies are read when a view model is
 * made, not when this factory is constructed.
 */
public final class SearchFragmentViewModelFactory implements c_2 {
  private final a_2<SearchRepository> searchRepositoryProvider;

  private final a_2<io.reactivex.b.a_2> compositeDisposableProvider;

  private final a_2<SchedulerModule> appSchedulerProvider;

  @Override
  public Object b() {
    return getViewModel();
  }

  public SearchFragmentViewModelFactory(a_2<SearchRepository> searchRepositoryProvider, a_2<io.reactivex.b.a_2> compositeDisposableProvider, a_2<SchedulerModule> appSchedulerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appSchedulerProvider = appSchedulerProvider;
  }

  /**
   * Returns a new instance on every call. The argument order must match the
   * SearchFragmentViewModel constructor.
   */
  public SearchFragmentViewModel getViewModel() {
    return new SearchFragmentViewModel(searchRepositoryProvider.b(), compositeDisposableProvider.b(), appSchedulerProvider.b());
  }

  public static SearchFragmentViewModelFactory create(a_2<SearchRepository> searchRepositoryProvider, a_2<io.reactivex.b.a_2> compositeDisposableProvider, a_2<SchedulerModule> appSchedulerProvider) {
    return new SearchFragmentViewModelFactory(searchRepositoryProvider, compositeDisposableProvider, appSchedulerProvider);
  }
}
