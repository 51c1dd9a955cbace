/*
 * Dagger factory that builds a GenreItemsRepository and fills its base-class dependencies. get
 * first calls the no-argument constructor. Only then does it inject the DAO, preference store, API
 * service, scheduler module and disposables through BaseRepositoryInjector, so the constructor
 * must not use any of them. Provider fields hold types their names do not suggest: apiProvider
 * holds the PlaylistDao, databaseProvider the PreferenceStore, cacheProvider the ApiService,
 * sessionProvider the SchedulerModule and schedulerProvider the CompositeDisposable.
 */
package com.zalsanix.android.fragments.genrefragments;

import com.zalsanix.android.base.BaseRepositoryInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;

import io.reactivex.disposables.CompositeDisposable;

public final class GenreItemsRepository_Factory implements Factory<GenreItemsRepository> {
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> databaseProvider;

  private final Provider<ApiService> cacheProvider;

  private final Provider<SchedulerModule> sessionProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public GenreItemsRepository_Factory(
      Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> databaseProvider,
      Provider<ApiService> cacheProvider,
      Provider<SchedulerModule> sessionProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GenreItemsRepository get() {
    // The constructor only sets lastResult and needs none of the injected members.
    GenreItemsRepository instance = new GenreItemsRepository();
    // Each injection calls get on its provider, so whether an object is new or shared depends on
    // that provider's scope.
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, databaseProvider.get());
    BaseRepositoryInjector.injectApiService(instance, cacheProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, sessionProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Only wraps the five providers; nothing is built until get is called.
   */
  public static GenreItemsRepository_Factory create(
      Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> databaseProvider,
      Provider<ApiService> cacheProvider,
      Provider<SchedulerModule> sessionProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new GenreItemsRepository_Factory(
        apiProvider, databaseProvider, cacheProvider, sessionProvider, schedulerProvider);
  }
}
