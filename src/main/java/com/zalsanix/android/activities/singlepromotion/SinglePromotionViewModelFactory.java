/*
 * Dagger factory that creates a SinglePromotionActivityViewModel from a repository, a
 * CompositeDisposable and a scheduler module. It asks each provider again on every get, so each
 * view model receives whatever those bindings yield.
 */
package com.zalsanix.android.activities.singlepromotion;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import com.zalsanix.android.di.SchedulerModule;

public final class SinglePromotionViewModelFactory implements Factory<SinglePromotionActivityViewModel> {
  private final Provider<SinglePromotionRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulersProvider;

  @Override
  public SinglePromotionActivityViewModel get() {
    return createViewModel();
  }

  public SinglePromotionViewModelFactory(Provider<SinglePromotionRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Calls the package-private constructor, which this factory can reach because it shares the
   * package.
   */
  public SinglePromotionActivityViewModel createViewModel() {
    return new SinglePromotionActivityViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor, storing the same three providers.
   */
  public static SinglePromotionViewModelFactory create(
      Provider<SinglePromotionRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulersProvider) {
    return new SinglePromotionViewModelFactory(repositoryProvider, disposablesProvider, schedulersProvider);
  }
}
