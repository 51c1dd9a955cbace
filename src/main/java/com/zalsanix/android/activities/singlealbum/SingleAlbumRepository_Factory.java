package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

/**
 * Creates the repository with its empty constructor, then sets its five dependencies through
 * BaseRepositoryInjector. None of them exist while the constructor runs.
 */
public final class SingleAlbumRepository_Factory implements c_2 {
  /**
   * Field names do not match their types. apiProvider supplies PlaylistDao, databaseProvider
   * PreferenceStore, preferencesProvider ApiService, settingsProvider SchedulerModule, and
   * rxProvider io.reactivex.b.a_2.
   */
  private final javax.a.a_2<PlaylistDao> apiProvider;

  private final javax.a.a_2<PreferenceStore> databaseProvider;

  private final javax.a.a_2<ApiService> preferencesProvider;

  private final javax.a.a_2<SchedulerModule> settingsProvider;

  private final javax.a.a_2<io.reactivex.b.a_2> rxProvider;

  @Override
  public Object b() {
    return provide();
  }

  public SingleAlbumRepository_Factory(javax.a.a_2<PlaylistDao> apiProvider,
      javax.a.a_2<PreferenceStore> databaseProvider, javax.a.a_2<ApiService> preferencesProvider,
      javax.a.a_2<SchedulerModule> settingsProvider, javax.a.a_2<io.reactivex.b.a_2> rxProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.rxProvider = rxProvider;
  }

  public SingleAlbumRepository provide() {
    SingleAlbumRepository instance = new SingleAlbumRepository();
    // Each injector call receives the value its provider returns at this moment; a new repository
    // is built on every provide().
    BaseRepositoryInjector.injectApiDao(instance, apiProvider.b());
    BaseRepositoryInjector.injectPreferences(instance, databaseProvider.b());
    BaseRepositoryInjector.injectPrefs(instance, preferencesProvider.b());
    BaseRepositoryInjector.injectScheduler(instance, settingsProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, rxProvider.b());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until provide().
   */
  public static SingleAlbumRepository_Factory create(javax.a.a_2<PlaylistDao> apiProvider,
      javax.a.a_2<PreferenceStore> databaseProvider, javax.a.a_2<ApiService> preferencesProvider,
      javax.a.a_2<SchedulerModule> settingsProvider, javax.a.a_2<io.reactivex.b.a_2> rxProvider) {
    return new SingleAlbumRepository_Factory(apiProvider, databaseProvider, preferencesProvider, settingsProvider, rxProvider);
  }
}
