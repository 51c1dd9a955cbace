/*
 * Stores five providers at construction and reads none of them until a repository is built.
 * createRepository, which get() also calls, is where each new SplashRepository receives its
 * inherited dependencies. The static create() is a shortcut for the constructor.
 */
package com.zalsanix.android.activities.splash;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SplashRepository and fills its base-class dependencies through BaseRepositoryInjector.
 * Every get() call creates a new instance and pulls a value from each of the five providers.
 */
public final class SplashRepositoryFactory implements Factory {
  /**
   * Each provider is kept as given and read once per repository built.
   */
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  @Override
  public Object get() {
    return createRepository();
  }

  public SplashRepositoryFactory(
      Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public SplashRepository createRepository() {
    SplashRepository instance = new SplashRepository();
    // All five injections run before the instance is returned, so a caller gets the repository
    // with its base fields already set. The injections follow the order of the constructor's
    // parameters.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get() );BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get() );BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get() );BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.get() );BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get() );
    return instance;
  }

  /**
   * Only wraps the constructor; it builds no repository itself.
   */
  public static SplashRepositoryFactory create(
      Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new SplashRepositoryFactory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
