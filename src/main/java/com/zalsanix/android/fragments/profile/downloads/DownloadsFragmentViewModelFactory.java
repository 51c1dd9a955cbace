/*
 * Creates DownloadsFragmentViewModel instances from three providers, which stay unresolved until a
 * view model is requested.
 */
package com.zalsanix.android.fragments.profile.downloads;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DownloadsFragmentViewModelFactory implements Factory {
  private final Provider<DownloadsFragmentDependencies> dependenciesProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public DownloadsFragmentViewModelFactory(Provider<DownloadsFragmentDependencies> dependenciesProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each get() builds a new view model and asks every provider again; whether they return shared
   * instances depends on the providers.
   */
  @Override
  public Object get() {
    return createViewModel();
  }

  public DownloadsFragmentViewModel createViewModel() {
    // Arguments follow the view model constructor's order: dependencies, disposables, scheduler.
    return new DownloadsFragmentViewModel(dependenciesProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static DownloadsFragmentViewModelFactory create(Provider<DownloadsFragmentDependencies> dependenciesProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    return new DownloadsFragmentViewModelFactory(dependenciesProvider, disposablesProvider, schedulerProvider);
  }
}
