package com.zalsanix.android.fragments.playerfragments.playlists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a MyPlaylistsDataSource for injection. get() calls the no-argument constructor, then sets
 * five base-repository fields through BaseRepositoryInjector, reading each stored provider once.
 * Match providers to fields by type, not by name: serviceProvider supplies the PlaylistDao,
 * databaseProvider the PreferenceStore, cacheProvider the ApiService, preferencesProvider the
 * SchedulerModule and disposablesProvider the CompositeDisposable.
 */
public final class MyPlaylistsDataSourceFactory implements Factory<MyPlaylistsDataSource> {
  private final Provider<PlaylistDao> serviceProvider;

  private final Provider<PreferenceStore> databaseProvider;

  private final Provider<ApiService> cacheProvider;

  private final Provider<SchedulerModule> preferencesProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public MyPlaylistsDataSourceFactory(
      Provider<PlaylistDao> serviceProvider,
      Provider<PreferenceStore> databaseProvider,
      Provider<ApiService> cacheProvider,
      Provider<SchedulerModule> preferencesProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.serviceProvider = serviceProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public MyPlaylistsDataSource get() {
    // The constructor alone leaves every base field unset; getPlaylists() reads playlistDao, so
    // the injection calls below must finish before the instance is returned.
    MyPlaylistsDataSource instance = new MyPlaylistsDataSource();
    BaseRepositoryInjector.injectPlaylistDao(instance, serviceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, databaseProvider.get());
    BaseRepositoryInjector.injectApiService(instance, cacheProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, preferencesProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Same as the constructor: it only stores the providers, and none of them is read until get() is
   * called.
   */
  public static MyPlaylistsDataSourceFactory create(
      Provider<PlaylistDao> serviceProvider,
      Provider<PreferenceStore> databaseProvider,
      Provider<ApiService> cacheProvider,
      Provider<SchedulerModule> preferencesProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new MyPlaylistsDataSourceFactory(
        serviceProvider,
        databaseProvider,
        cacheProvider,
        preferencesProvider,
        disposablesProvider);
  }
}
