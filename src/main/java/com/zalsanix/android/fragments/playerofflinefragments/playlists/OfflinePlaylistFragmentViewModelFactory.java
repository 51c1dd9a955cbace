/*
 * Creates OfflinePlaylistFragmentViewModel for Dagger. get() delegates to createViewModel, which
 * calls get() on the repository, disposables and scheduler providers each time and passes the
 * values to the view model's constructor in that order. create is a static shortcut for the
 * constructor, which only stores the three providers.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each get() obtains its dependencies at the moment a view
 * model is built.
 */
public final class OfflinePlaylistFragmentViewModelFactory implements Factory<OfflinePlaylistFragmentViewModel> {
  private final Provider<OfflinePlaylistRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  public OfflinePlaylistFragmentViewModelFactory(
      Provider<OfflinePlaylistRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OfflinePlaylistFragmentViewModel get() {
    return createViewModel();
  }

  public OfflinePlaylistFragmentViewModel createViewModel() {
    return new OfflinePlaylistFragmentViewModel(repositoryProvider.get(), disposablesProvider.get(), schedulerProvider.get());
  }

  public static OfflinePlaylistFragmentViewModelFactory create(
      Provider<OfflinePlaylistRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SchedulerModule> schedulerProvider) {
    return new OfflinePlaylistFragmentViewModelFactory(repositoryProvider, disposablesProvider, schedulerProvider);
  }
}
