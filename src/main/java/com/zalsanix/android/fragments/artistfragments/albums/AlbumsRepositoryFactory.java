/*
 * Dagger factory for AlbumsRepository. It calls the no-argument constructor and then sets the five
 * members the repository inherits from BaseRepository through BaseRepositoryInjector. Because
 * those members arrive only after construction, the constructor cannot use them;
 * AlbumsRepository's constructor only seeds lastState.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AlbumsRepositoryFactory implements Factory<AlbumsRepository> {
  private final Provider<PlaylistDao> apiServiceProvider;

  private final Provider<PreferenceStore> localDataSourceProvider;

  private final Provider<ApiService> cacheDataSourceProvider;

  private final Provider<SchedulerModule> schedulersProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public AlbumsRepositoryFactory(
      Provider<PlaylistDao> apiServiceProvider,
      Provider<PreferenceStore> localDataSourceProvider,
      Provider<ApiService> cacheDataSourceProvider,
      Provider<SchedulerModule> schedulersProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.schedulersProvider = schedulersProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Every call builds a new repository with its own lastState, so merged pages are never shared
   * between instances.
   */
  @Override
  public AlbumsRepository get() {
    AlbumsRepository instance = new AlbumsRepository();
    // Each provider goes to the injector method matching its type: PlaylistDao comes from
    // apiServiceProvider, PreferenceStore from localDataSourceProvider and ApiService from
    // cacheDataSourceProvider.
    BaseRepositoryInjector.injectPlaylistDao(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, localDataSourceProvider.get());
    BaseRepositoryInjector.injectApiService(instance, cacheDataSourceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulersProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    // All five members are set before the instance is returned, so fetchAlbums can reach
    // apiService from its first call.
    return instance;
  }

  public static AlbumsRepositoryFactory create(
      Provider<PlaylistDao> apiServiceProvider,
      Provider<PreferenceStore> localDataSourceProvider,
      Provider<ApiService> cacheDataSourceProvider,
      Provider<SchedulerModule> schedulersProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new AlbumsRepositoryFactory(
        apiServiceProvider,
        localDataSourceProvider,
        cacheDataSourceProvider,
        schedulersProvider,
        disposablesProvider);
  }
}
