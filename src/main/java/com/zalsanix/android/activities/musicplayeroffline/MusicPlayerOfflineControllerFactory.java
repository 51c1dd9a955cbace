/*
 * Dagger factory that creates a MusicPlayerOfflineController through its no-argument constructor
 * and then fills its BaseRepository dependencies with BaseRepositoryInjector. Each get() makes a
 * new controller and asks every provider again. The controller only reads the playlist DAO and the
 * preference store, yet the API service, scheduler module and disposables are injected into it as
 * well.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPlayerOfflineControllerFactory implements Factory<MusicPlayerOfflineController> {
  /**
   * Field names differ from what they carry: dataSourceProvider yields the PlaylistDao and
   * cacheProvider the PreferenceStore.
   */
  private final Provider<PlaylistDao> dataSourceProvider;

  private final Provider<PreferenceStore> cacheProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public MusicPlayerOfflineControllerFactory(Provider<PlaylistDao> dataSourceProvider,
      Provider<PreferenceStore> cacheProvider, Provider<ApiService> apiProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public MusicPlayerOfflineController get() {
    return createInstance();
  }

  /**
   * Static entry point with the same parameter order as the constructor; both only store providers
   * and resolve nothing.
   */
  public static MusicPlayerOfflineControllerFactory create(Provider<PlaylistDao> dataSourceProvider,
      Provider<PreferenceStore> cacheProvider, Provider<ApiService> apiProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new MusicPlayerOfflineControllerFactory(dataSourceProvider, cacheProvider, apiProvider, schedulerProvider, disposablesProvider);
  }

  public MusicPlayerOfflineController createInstance() {
    // The instance gets its dependencies only from the inject calls below, so it is returned after
    // all five have run.
    MusicPlayerOfflineController instance = new MusicPlayerOfflineController();
    BaseRepositoryInjector.injectPlaylistDao(instance, dataSourceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, cacheProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }
}
