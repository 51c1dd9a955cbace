/*
 * Builds a new view model on each get() from a repository, a disposable composite and a scheduler
 * module taken from its providers. With OfflinePlaylistsRepositoryFactory as the repository
 * provider, every view model gets a repository of its own.
 */
package com.zalsanix.android.fragments.offline.playlists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfflinePlaylistsViewModelFactory implements Factory<OfflinePlaylistsFragmentViewModel> {
  private final Provider<OfflinePlaylistsRepository> repositoryProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<SchedulerModule> settingsProvider;

  public OfflinePlaylistsViewModelFactory(Provider<OfflinePlaylistsRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.disposablesProvider = disposablesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OfflinePlaylistsFragmentViewModel get() {
    return provideViewModel();
  }

  /**
   * The view model's constructor is package-private, so only code in this package can create it
   * this way.
   */
  public OfflinePlaylistsFragmentViewModel provideViewModel() {
    return new OfflinePlaylistsFragmentViewModel(repositoryProvider.get(), disposablesProvider.get(), settingsProvider.get());
  }

  public static OfflinePlaylistsViewModelFactory create(
      Provider<OfflinePlaylistsRepository> repositoryProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulerModule> settingsProvider) {
    return new OfflinePlaylistsViewModelFactory(repositoryProvider, disposablesProvider, settingsProvider);
  }
}
