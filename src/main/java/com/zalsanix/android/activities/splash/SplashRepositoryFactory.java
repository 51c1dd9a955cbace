package com.zalsanix.android.activities.splash;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a SplashRepository and fills its base-class dependencies through BaseRepositoryInjector.
 * Every b() call creates a new instance and pulls a value from each of the five providers.
 */
public final class SplashRepositoryFactory implements c_2 {
  private final a_2<PlaylistDao> playlistDaoProvider;

  private final a_2<PreferenceStore> preferenceStoreProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<SchedulerModule> schedulerModuleProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  @Override
  public Object b() {
    return createRepository();
  }

  public SplashRepositoryFactory(
      a_2<PlaylistDao> playlistDaoProvider,
      a_2<PreferenceStore> preferenceStoreProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<SchedulerModule> schedulerModuleProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public SplashRepository createRepository() {
    SplashRepository instance = new SplashRepository();
    // All five injections run before the instance is returned. A repository created with new
    // SplashRepository() alone has none of them set.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.b() );BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.b() );BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.b() );BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.b() );BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b() );
    return instance;
  }

  /**
   * Static entry point; it only forwards the five providers to the constructor in the same order.
   */
  public static SplashRepositoryFactory create(
      a_2<PlaylistDao> playlistDaoProvider,
      a_2<PreferenceStore> preferenceStoreProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<SchedulerModule> schedulerModuleProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new SplashRepositoryFactory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
