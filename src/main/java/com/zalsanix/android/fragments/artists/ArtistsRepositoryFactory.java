/*
 * Dagger Factory that builds an ArtistsRepository with its no-argument constructor, then fills in
 * its base-class dependencies through BaseRepositoryInjector: a PlaylistDao, PreferenceStore,
 * ApiService, SchedulerModule and CompositeDisposable. Each get() makes a new repository and asks
 * every provider for a value, so sharing depends on the providers' scopes. Injection happens after
 * construction, so the repository's constructor cannot use these dependencies.
 */
package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

public final class ArtistsRepositoryFactory implements Factory<ArtistsRepository> {
  /**
   * As the type arguments show, apiProvider yields the PlaylistDao, dbProvider the PreferenceStore
   * and cacheProvider the ApiService.
   */
  private final javax.inject.Provider<PlaylistDao> apiProvider;

  private final javax.inject.Provider<PreferenceStore> dbProvider;

  private final javax.inject.Provider<ApiService> cacheProvider;

  private final javax.inject.Provider<SchedulerModule> schedulerProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ArtistsRepositoryFactory(javax.inject.Provider<PlaylistDao> apiProvider,
      javax.inject.Provider<PreferenceStore> dbProvider, javax.inject.Provider<ApiService> cacheProvider,
      javax.inject.Provider<SchedulerModule> schedulerProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public ArtistsRepository get() {
    ArtistsRepository instance = new ArtistsRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, dbProvider.get());
    // loadArtistsHome and loadPage both start from apiService, so this must be set before either
    // is called.
    BaseRepositoryInjector.injectApiService(instance, cacheProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposableProvider.get());
    return instance;
  }

  public static ArtistsRepositoryFactory create(javax.inject.Provider<PlaylistDao> apiProvider,
      javax.inject.Provider<PreferenceStore> dbProvider, javax.inject.Provider<ApiService> cacheProvider,
      javax.inject.Provider<SchedulerModule> schedulerProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ArtistsRepositoryFactory(apiProvider, dbProvider, cacheProvider, schedulerProvider, disposableProvider);
  }
}
