package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

/**
 * Builds a new repository on every get() and injects five dependencies through
 * BaseRepositoryInjector.
 */
public final class ArtistsRepositoryFactory implements c_2 {
  /**
   * The names do not follow the types: apiProvider supplies PlaylistDao, dbProvider
   * PreferenceStore, and cacheProvider ApiService.
   */
  private final javax.a.a_2<PlaylistDao> apiProvider;

  private final javax.a.a_2<PreferenceStore> dbProvider;

  private final javax.a.a_2<ApiService> cacheProvider;

  private final javax.a.a_2<SchedulerModule> schedulerProvider;

  private final javax.a.a_2<io.reactivex.b.a_2> disposableProvider;

  @Override
  public Object b() {
    return get();
  }

  public ArtistsRepositoryFactory(javax.a.a_2<PlaylistDao> apiProvider,
      javax.a.a_2<PreferenceStore> dbProvider, javax.a.a_2<ApiService> cacheProvider,
      javax.a.a_2<SchedulerModule> schedulerProvider, javax.a.a_2<io.reactivex.b.a_2> disposableProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public ArtistsRepository get() {
    // Every call yields a separate instance, each with its own cached result.
    ArtistsRepository instance = new ArtistsRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, dbProvider.b());
    BaseRepositoryInjector.injectApiService(instance, cacheProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposableProvider.b());
    return instance;
  }

  public static ArtistsRepositoryFactory create(javax.a.a_2<PlaylistDao> apiProvider,
      javax.a.a_2<PreferenceStore> dbProvider, javax.a.a_2<ApiService> cacheProvider,
      javax.a.a_2<SchedulerModule> schedulerProvider, javax.a.a_2<io.reactivex.b.a_2> disposableProvider) {
    return new ArtistsRepositoryFactory(apiProvider, dbProvider, cacheProvider, schedulerProvider, disposableProvider);
  }
}
