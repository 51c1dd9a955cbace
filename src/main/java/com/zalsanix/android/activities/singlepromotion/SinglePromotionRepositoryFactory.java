/*
 * Dagger factory that builds a new SinglePromotionRepository on each get call. It holds one
 * provider per dependency and creates the repository with its empty constructor. Only after that
 * does it fill the base-class fields through BaseRepositoryInjector, so the repository cannot use
 * those fields during construction. Each provider is asked again for every repository, so whether
 * dependencies are shared depends on how they are bound.
 */
package com.zalsanix.android.activities.singlepromotion;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class SinglePromotionRepositoryFactory implements Factory<SinglePromotionRepository> {
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Returns a fresh repository, with its own initial cachedState, on every call.
   */
  @Override
  public SinglePromotionRepository get() {
    return createRepository();
  }

  public SinglePromotionRepositoryFactory(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * All five fields are set, in the order below, before the instance is returned.
   */
  public SinglePromotionRepository createRepository() {
    SinglePromotionRepository instance = new SinglePromotionRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, storing the same five providers.
   */
  public static SinglePromotionRepositoryFactory create(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new SinglePromotionRepositoryFactory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
