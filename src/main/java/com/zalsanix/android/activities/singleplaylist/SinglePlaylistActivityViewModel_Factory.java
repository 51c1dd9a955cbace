/*
 * Builds a SinglePlaylistActivityViewModel by taking one value from each of three providers and
 * passing them to its constructor. Each get call goes through createViewModel, so every call asks
 * all three providers again. Whether that yields new objects or shared ones depends on how the
 * providers are bound. The static create only wraps the providers and fetches nothing until get is
 * called.
 */
package com.zalsanix.android.activities.singleplaylist;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SinglePlaylistActivityViewModel_Factory implements Factory<SinglePlaylistActivityViewModel> {
  private final Provider<SinglePlaylistRepository> repositoryProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  private final Provider<SchedulerModule> networkModuleProvider;

  public SinglePlaylistActivityViewModel_Factory(
      Provider<SinglePlaylistRepository> repositoryProvider, Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerModule> networkModuleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.networkModuleProvider = networkModuleProvider;
  }

  @Override
  public SinglePlaylistActivityViewModel get() {
    return createViewModel();
  }

  public SinglePlaylistActivityViewModel createViewModel() {
    // The arguments are in constructor order: the repository, then the CompositeDisposable from
    // schedulerProvider, then the SchedulerModule from networkModuleProvider. Swapping the last
    // two would not compile, because their types differ.
    return new SinglePlaylistActivityViewModel(repositoryProvider.get(), schedulerProvider.get(), networkModuleProvider.get());
  }

  /**
   * Only stores the three providers. Building the view model is left to get or createViewModel.
   */
  public static SinglePlaylistActivityViewModel_Factory create(
      Provider<SinglePlaylistRepository> repositoryProvider, Provider<CompositeDisposable> schedulerProvider,
      Provider<SchedulerModule> networkModuleProvider) {
    return new SinglePlaylistActivityViewModel_Factory(repositoryProvider, schedulerProvider, networkModuleProvider);
  }
}
