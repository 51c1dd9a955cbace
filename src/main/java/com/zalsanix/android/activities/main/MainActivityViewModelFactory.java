/*
 * Builds MainActivityViewModel instances from three providers: the store, a CompositeDisposable
 * and a SchedulerModule. get delegates to newViewModel, which queries every provider at call time,
 * so each call constructs a fresh view model from whatever the providers return at that moment.
 * The static create method is only a shortcut for the constructor and keeps the same argument
 * order.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModelFactory implements Factory {
  private final Provider<MainActivityStore> repositoryProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
  private final Provider<SchedulerModule> schedulerProvider;

  @Override
  public Object get() {
    return newViewModel();
  }

  public MainActivityViewModelFactory(Provider<MainActivityStore> repositoryProvider,
                                      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
                                      Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Providers are read in the order store, disposables, scheduler on every call, and nothing is
   * cached between view models.
   */
  public MainActivityViewModel newViewModel() {
    return new MainActivityViewModel(
        repositoryProvider.get(),
        compositeDisposableProvider.get(),
        schedulerProvider.get());
  }

  public static MainActivityViewModelFactory create(Provider<MainActivityStore> repositoryProvider,
                                      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
                                      Provider<SchedulerModule> schedulerProvider) {
    return new MainActivityViewModelFactory(
        repositoryProvider, compositeDisposableProvider, schedulerProvider);
  }
}
