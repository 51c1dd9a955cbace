/*
 * Builds PlaylistStore instances for dagger's Factory interface. The constructor keeps five
 * providers. Each get() or create() call makes a new store through its package-private
 * constructor, pulls one value from every provider and writes it into the store's inherited fields
 * through BaseRepositoryInjector. The pairing follows the types: apiProvider supplies the
 * PlaylistDao, dbProvider the PreferenceStore and prefsProvider the ApiService. The static
 * create() only wraps the five providers in a new factory.
 */
package com.zalsanix.android.fragments.profile.playlists;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlaylistStoreFactory implements Factory<PlaylistStore> {
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> dbProvider;

  private final Provider<ApiService> prefsProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public PlaylistStoreFactory(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> dbProvider, Provider<ApiService> prefsProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PlaylistStore get() {
    return create();
  }

  /**
   * Nothing is cached, so every call returns a distinct store, and a caller that needs one shared
   * store has to keep it. The store's methods reach playlistDao, so that inject call has to run
   * before the store is handed out.
   */
  public PlaylistStore create() {
    PlaylistStore instance = new PlaylistStore();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, dbProvider.get());
    BaseRepositoryInjector.injectApiService(instance, prefsProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  public static PlaylistStoreFactory create(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> dbProvider, Provider<ApiService> prefsProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new PlaylistStoreFactory(apiProvider, dbProvider, prefsProvider, schedulerProvider, disposablesProvider);
  }
}
