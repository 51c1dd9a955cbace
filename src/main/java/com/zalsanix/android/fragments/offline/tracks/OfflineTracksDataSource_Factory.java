package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds OfflineTracksDataSource and fills its BaseRepository members by method injection.
 */
public final class OfflineTracksDataSource_Factory implements c_2 {
  private final a_2<PlaylistDao> apiProvider;

  private final a_2<PreferenceStore> dbProvider;

  private final a_2<ApiService> prefsProvider;

  private final a_2<SchedulerModule> settingsProvider;

  /**
   * The field names differ from the types they hold. The calls in provideDataSource pair each
   * provider by type.
   */
  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  public OfflineTracksDataSource_Factory(a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> dbProvider, a_2<ApiService> prefsProvider,
      a_2<SchedulerModule> settingsProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object b() {
    return provideDataSource();
  }

  /**
   * Each call creates a new instance and asks every provider for a value. Every dependency must be
   * injected before the instance is used.
   */
  public OfflineTracksDataSource provideDataSource() {
    OfflineTracksDataSource instance = new OfflineTracksDataSource();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, dbProvider.b());
    BaseRepositoryInjector.injectApiService(instance, prefsProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
    return instance;
  }

  public static OfflineTracksDataSource_Factory create(a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> dbProvider, a_2<ApiService> prefsProvider,
      a_2<SchedulerModule> settingsProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new OfflineTracksDataSource_Factory(apiProvider,
        dbProvider,
        prefsProvider,
        settingsProvider,
        disposablesProvider);
  }
}
