/*
 * Supplies HomeFragmentViewModel instances for dependency injection by passing three providers'
 * values to the view model's constructor. Each get() call builds a new view model.
 */
package com.zalsanix.android.fragments.home;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFragmentViewModelFactory implements Factory<HomeFragmentViewModel> {
  /**
   * Despite its name, this gives the HomeRepository, while repositoryProvider gives the
   * SchedulerModule.
   */
  private final Provider<HomeRepository> adapterProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private final Provider<SchedulerModule> repositoryProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public HomeFragmentViewModelFactory(
      Provider<HomeRepository> adapterProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<SchedulerModule> repositoryProvider) {
    this.adapterProvider = adapterProvider;
    this.disposableProvider = disposableProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    // The arguments follow the view model's constructor order: repository, then the CompositeDisposable,
    // then the scheduler module.
    return
        new HomeFragmentViewModel(adapterProvider.get(), disposableProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static HomeFragmentViewModelFactory create(
      Provider<HomeRepository> adapterProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider,
      Provider<SchedulerModule> repositoryProvider) {
    return new HomeFragmentViewModelFactory(adapterProvider, disposableProvider, repositoryProvider);
  }
}
