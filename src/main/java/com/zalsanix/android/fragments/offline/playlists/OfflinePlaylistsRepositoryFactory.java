/*
 * Builds a repository and fills its inherited dependencies through BaseRepositoryInjector. Each
 * get() makes a new instance and pulls a value from every provider, in the order DAO, preferences,
 * API service, schedulers, disposables. Whether those values are shared between instances depends
 * on the providers.
 */
package com.zalsanix.android.fragments.offline.playlists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfflinePlaylistsRepositoryFactory implements Factory<OfflinePlaylistsRepository> {
  /**
   * Supplies the PlaylistDao behind every playlist read and write.
   */
  private final Provider<PlaylistDao> localDataProvider;

  /**
   * Supplies the PreferenceStore that getAllowedPlaylistsCount reads.
   */
  private final Provider<PreferenceStore> remoteDataProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SchedulerModule> settingsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public OfflinePlaylistsRepositoryFactory(Provider<PlaylistDao> localDataProvider,
      Provider<PreferenceStore> remoteDataProvider, Provider<ApiService> networkProvider,
      Provider<SchedulerModule> settingsProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.localDataProvider = localDataProvider;
    this.remoteDataProvider = remoteDataProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OfflinePlaylistsRepository get() {
    return provideRepository();
  }

  public OfflinePlaylistsRepository provideRepository() {
    // The repository receives its dependencies only through the injector calls below, never
    // through its constructor.
    OfflinePlaylistsRepository instance = new OfflinePlaylistsRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, localDataProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, remoteDataProvider.get());
    BaseRepositoryInjector.injectApiService(instance, networkProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same five providers as the constructor.
   */
  public static OfflinePlaylistsRepositoryFactory create(Provider<PlaylistDao> localDataProvider,
      Provider<PreferenceStore> remoteDataProvider, Provider<ApiService> networkProvider,
      Provider<SchedulerModule> settingsProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new OfflinePlaylistsRepositoryFactory(localDataProvider, remoteDataProvider, networkProvider, settingsProvider, disposablesProvider);
  }
}
