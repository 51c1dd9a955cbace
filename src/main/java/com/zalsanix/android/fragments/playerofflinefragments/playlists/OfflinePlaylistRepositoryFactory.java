/*
 * Creates OfflinePlaylistRepository for Dagger by field injection rather than constructor
 * arguments. createRepository calls the no-argument constructor, then five BaseRepositoryInjector
 * methods, one per provider, to set the fields the repository inherits. get() delegates to
 * createRepository, and create is a static shortcut for the constructor.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each provider is asked for its value only inside createRepository, once per repository built.
 */
public final class OfflinePlaylistRepositoryFactory implements Factory<OfflinePlaylistRepository> {
  private final Provider<PlaylistDao> playlistDatabaseProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public OfflinePlaylistRepositoryFactory(
      Provider<PlaylistDao> playlistDatabaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ApiService> networkProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDatabaseProvider = playlistDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OfflinePlaylistRepository get() {
    return createRepository();
  }

  public OfflinePlaylistRepository createRepository() {
    // The constructor takes nothing, so the DAO that getPlaylists reads stays unset until the
    // injector calls below run. The repository must not be used before this method returns.
    OfflinePlaylistRepository instance = new OfflinePlaylistRepository();
    // playlistDao is backed by PlaylistDao, which getPlaylists reads.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDatabaseProvider.get());
    // preferenceStore is backed by PreferenceStore.
    BaseRepositoryInjector.injectPreferenceStore(instance, preferencesProvider.get());
    // apiService is backed by ApiService.
    BaseRepositoryInjector.injectApiService(instance, networkProvider.get());
    // OfflinePlaylistRepository's own code reads neither the scheduler module nor the disposables.
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point that just calls the constructor with the same five providers.
   */
  public static OfflinePlaylistRepositoryFactory create(
      Provider<PlaylistDao> playlistDatabaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ApiService> networkProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new OfflinePlaylistRepositoryFactory(playlistDatabaseProvider, preferencesProvider, networkProvider, schedulerProvider, disposablesProvider);
  }
}
