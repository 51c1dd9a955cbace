/*
 * Builds a new SinglePlaylistRepository on each get call by running its no-arg constructor and
 * then injecting five dependencies through BaseRepositoryInjector. Each dependency is fetched from
 * its provider at that moment. The repository's inherited fields are unset until injection
 * finishes, so it must not be used before createRepository returns. Because every call makes a new
 * instance, the page state held for merging is not shared between repositories built here.
 */
package com.zalsanix.android.activities.singleplaylist;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SinglePlaylistRepository_Factory implements Factory<SinglePlaylistRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<PlaylistDao> localDatabaseProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<SchedulerModule> networkModuleProvider;

  private final Provider<CompositeDisposable> rxSchedulerProvider;

  /**
   * Only stores the providers. Nothing is fetched until get or createRepository is called.
   */
  public SinglePlaylistRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<PlaylistDao> localDatabaseProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<SchedulerModule> networkModuleProvider,
      Provider<CompositeDisposable> rxSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.localDatabaseProvider = localDatabaseProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.networkModuleProvider = networkModuleProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
  }

  @Override
  public SinglePlaylistRepository get() {
    return createRepository();
  }

  /**
   * getPlaylistTracks, sendPlaylistAction and getFollowStatus use apiService, and the other
   * methods use playlistDao and preferenceStore. All of these must be injected before the instance
   * is returned.
   */
  public SinglePlaylistRepository createRepository() {
    SinglePlaylistRepository instance = new SinglePlaylistRepository();
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectPlaylistDao(instance, localDatabaseProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, networkModuleProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, rxSchedulerProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers without calling any of them.
   */
  public static SinglePlaylistRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<PlaylistDao> localDatabaseProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<SchedulerModule> networkModuleProvider, Provider<CompositeDisposable> rxSchedulerProvider) {
    return new SinglePlaylistRepository_Factory(apiServiceProvider, localDatabaseProvider, preferenceStoreProvider, networkModuleProvider, rxSchedulerProvider);
  }
}
