/*
 * Supplies PlaylistsFragmentViewModel through dagger's Factory interface. Each get() or create()
 * call asks the three providers for a PlaylistStore, a CompositeDisposable and a SchedulerModule
 * and passes them to a new view model. The static create() only bundles the providers into a
 * factory, and since nothing is cached every call returns a fresh view model.
 */
package com.zalsanix.android.fragments.profile.playlists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlaylistsFragmentViewModelFactory implements Factory<PlaylistsFragmentViewModel> {
  private final Provider<PlaylistStore> playlistStoreProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public PlaylistsFragmentViewModelFactory(Provider<PlaylistStore> playlistStoreProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    this.playlistStoreProvider = playlistStoreProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlaylistsFragmentViewModel get() {
    return create();
  }

  public PlaylistsFragmentViewModel create() {
    // The argument order has to match the view model constructor's parameter order.
    return new PlaylistsFragmentViewModel(playlistStoreProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static PlaylistsFragmentViewModelFactory create(Provider<PlaylistStore> playlistStoreProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> schedulerProvider) {
    return new PlaylistsFragmentViewModelFactory(playlistStoreProvider, disposablesProvider, schedulerProvider);
  }
}
