package com.zalsanix.android.fragments.playlist;

import javax.a.a_2;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

/**
 * Creates PlaylistInteractor with its no-argument constructor, then fills in its five dependencies
 * through BaseRepositoryInjector.
 */
public final class PlaylistInteractor_Factory implements dagger.a.c_2 {
  private final a_2<PlaylistDao> playlistDaoProvider;

  private final a_2<PreferenceStore> preferenceStoreProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<SchedulerModule> schedulerModuleProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  public PlaylistInteractor_Factory(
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

  @Override
  public Object b() {
    return provideInstance();
  }

  public PlaylistInteractor provideInstance() {
    // Each call builds a new interactor and asks every provider again. Nothing is shared unless a
    // provider itself returns the same object.
    PlaylistInteractor instance = new PlaylistInteractor();
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.b());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
    return instance;
  }

  /**
   * Static creator equivalent to the constructor. The argument order must match the constructor's
   * order.
   */
  public static PlaylistInteractor_Factory create(
      a_2<PlaylistDao> playlistDaoProvider,
      a_2<PreferenceStore> preferenceStoreProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<SchedulerModule> schedulerModuleProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new PlaylistInteractor_Factory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
