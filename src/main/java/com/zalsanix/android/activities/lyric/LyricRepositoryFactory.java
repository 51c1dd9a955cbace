/*
 * Dagger factory for LyricRepository. get() creates the repository with its empty constructor,
 * then injects the playlist DAO, preference store, API service, scheduler module and disposables
 * through BaseRepositoryInjector. Each get() returns a new instance, and the lastResult that
 * sendLyric reuses lives in that instance. A send therefore carries track info only from lookups
 * made through the same repository object.
 */
package com.zalsanix.android.activities.lyric;

import javax.inject.Provider;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

public final class LyricRepositoryFactory implements Factory<LyricRepository> {
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public LyricRepositoryFactory(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public LyricRepository get() {
    // Dependencies are injected after construction, so the constructor itself cannot use
    // apiService or any other injected field.
    LyricRepository instance = new LyricRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * create() only stores the providers; nothing is resolved until get() is called.
   */
  public static LyricRepositoryFactory create(
      Provider<PlaylistDao> playlistDaoProvider, Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ApiService> apiServiceProvider, Provider<SchedulerModule> schedulerModuleProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new LyricRepositoryFactory(
        playlistDaoProvider,
        preferenceStoreProvider,
        apiServiceProvider,
        schedulerModuleProvider,
        disposablesProvider);
  }
}
