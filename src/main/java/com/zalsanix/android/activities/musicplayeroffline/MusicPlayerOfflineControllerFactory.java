package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a MusicPlayerOfflineController by constructing it first and then setting each store
 * through BaseRepositoryInjector.
 */
public final class MusicPlayerOfflineControllerFactory implements c_2 {
  /**
   * The field names do not match the targets: PlaylistDao becomes the session store,
   * PreferenceStore the playlist store, and ApiService the track store.
   */
  private final a_2<PlaylistDao> dataSourceProvider;

  private final a_2<PreferenceStore> cacheProvider;

  private final a_2<ApiService> apiProvider;

  private final a_2<SchedulerModule> schedulerProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  public MusicPlayerOfflineControllerFactory(a_2<PlaylistDao> dataSourceProvider,
      a_2<PreferenceStore> cacheProvider, a_2<ApiService> apiProvider,
      a_2<SchedulerModule> schedulerProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object b() {
    return createInstance();
  }

  public static MusicPlayerOfflineControllerFactory create(a_2<PlaylistDao> dataSourceProvider,
      a_2<PreferenceStore> cacheProvider, a_2<ApiService> apiProvider,
      a_2<SchedulerModule> schedulerProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new MusicPlayerOfflineControllerFactory(dataSourceProvider, cacheProvider, apiProvider, schedulerProvider, disposablesProvider);
  }

  /**
   * Always builds a new controller. Stores are injected after construction, so the controller's
   * constructor must not touch any of them.
   */
  public MusicPlayerOfflineController createInstance() {
    MusicPlayerOfflineController instance = new MusicPlayerOfflineController();
    BaseRepositoryInjector.injectSessionStore(instance, dataSourceProvider.b());
    BaseRepositoryInjector.injectPlaylistStore(instance, cacheProvider.b());
    BaseRepositoryInjector.injectTrackStore(instance, apiProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
    return instance;
  }
}
