package com.zalsanix.android.activities.singlepromotion;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.data.api.ApiStore;
import com.zalsanix.android.data.db.DbStore;
import com.zalsanix.android.data.prefs.PrefsStore;
import com.zalsanix.android.scheduler.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The repository's constructor takes nothing. Its BaseRepository fields are set afterwards through
 * BaseRepositoryInjector, so they are still unset while the constructor and field initializers
 * run.
 */
public final class SinglePromotionRepositoryFactory implements Factory<SinglePromotionRepository> {
  private final Provider<DbStore> playlistDaoProvider;

  private final Provider<PrefsStore> preferenceStoreProvider;

  private final Provider<ApiStore> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerModuleProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  @Override
  public SinglePromotionRepository get() {
    return createRepository();
  }

  public SinglePromotionRepositoryFactory(Provider<DbStore> playlistDaoProvider,
      Provider<PrefsStore> preferenceStoreProvider, Provider<ApiStore> apiServiceProvider,
      Provider<SchedulerProvider> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Each call makes a new repository with its own cachedState. Callers that need a shared cache
   * must share the instance.
   */
  public SinglePromotionRepository createRepository() {
    SinglePromotionRepository instance = new SinglePromotionRepository();
    // All five inject calls run before the instance is returned, so no caller gets a repository
    // with only some of its fields set.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    BaseRepositoryInjector.injectPreferences(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectScheduler(instance, schedulerModuleProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  public static SinglePromotionRepositoryFactory create(Provider<DbStore> playlistDaoProvider,
      Provider<PrefsStore> preferenceStoreProvider, Provider<ApiStore> apiServiceProvider,
      Provider<SchedulerProvider> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new SinglePromotionRepositoryFactory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
