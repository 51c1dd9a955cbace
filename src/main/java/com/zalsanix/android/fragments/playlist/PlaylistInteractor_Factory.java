/*
 * Builds PlaylistInteractor for Dagger by calling its no-argument constructor and then assigning
 * five dependencies through BaseRepositoryInjector. Each get or provideInstance call makes a new
 * interactor and pulls one value from every provider.
 */
package com.zalsanix.android.fragments.playlist;

import javax.inject.Provider;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

public final class PlaylistInteractor_Factory implements dagger.internal.Factory {
  /**
   * Providers are held, not values, so each build asks them afresh.
   */
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public PlaylistInteractor_Factory(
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

  /**
   * Returns Object because the raw Factory interface is implemented; provideInstance gives the
   * typed result.
   */
  @Override
  public Object get() {
    return provideInstance();
  }

  public PlaylistInteractor provideInstance() {
    // The no-argument constructor sets no dependencies; they are assigned one by one below before
    // the instance is returned.
    PlaylistInteractor instance = new PlaylistInteractor();
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; no interactor exists until get is called.
   */
  public static PlaylistInteractor_Factory create(
      Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new PlaylistInteractor_Factory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
