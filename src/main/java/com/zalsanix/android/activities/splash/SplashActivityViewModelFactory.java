/*
 * Builds SplashActivityViewModel instances for the dagger.internal.Factory interface from three
 * providers. get() and createViewModel() follow the same path, and create() is a static shortcut
 * for the constructor.
 */
package com.zalsanix.android.activities.splash;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call builds a new SplashActivityViewModel. It takes a value from each provider and
 * passes them in constructor order: repository, disposables, then SchedulerModule.
 */
public final class SplashActivityViewModelFactory implements Factory {
  /**
   * The providers are only stored here. Values are taken only when a view model is built, so each
   * build may receive fresh objects.
   */
  private final Provider<SplashRepository> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  public SplashActivityViewModelFactory(
      Provider<SplashRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
  }

  public SplashActivityViewModel createViewModel() {
    return new SplashActivityViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerModuleProvider.get());
  }

  /**
   * Does the same as the constructor, with no caching and no view model built.
   */
  public static SplashActivityViewModelFactory create(
      Provider<SplashRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerModuleProvider) {
    return new SplashActivityViewModelFactory(repositoryProvider, disposablesProvider, schedulerModuleProvider);
  }
}
