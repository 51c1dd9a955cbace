/*
 * Builds SearchFragmentViewModel instances from three providers: a search repository, a
 * CompositeDisposable and a scheduler module. The untyped get() that Factory requires delegates to
 * getViewModel(), which constructs a new view model on every call.
 */
package com.zalsanix.android.fragments.search;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentViewModelFactory implements Factory {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  private final Provider<SchedulerModule> appSchedulerProvider;

  @Override
  public Object get() {
    return getViewModel();
  }

  public SearchFragmentViewModelFactory(Provider<SearchRepository> searchRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerModule> appSchedulerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.appSchedulerProvider = appSchedulerProvider;
  }

  /**
   * Calls each provider's get() in constructor-argument order at call time, so whether two view
   * models share a repository, disposable container or scheduler depends on how each provider is
   * bound.
   */
  public SearchFragmentViewModel getViewModel() {
    return new SearchFragmentViewModel(searchRepositoryProvider.get(), compositeDisposableProvider.get(), appSchedulerProvider.get());
  }

  /**
   * Equivalent to the constructor; it stores the providers without calling any of them.
   */
  public static SearchFragmentViewModelFactory create(Provider<SearchRepository> searchRepositoryProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, Provider<SchedulerModule> appSchedulerProvider) {
    return new SearchFragmentViewModelFactory(searchRepositoryProvider, compositeDisposableProvider, appSchedulerProvider);
  }
}
