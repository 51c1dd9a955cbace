/*
 * Dagger factory that builds ProfileRepository instances and fills in their inherited
 * dependencies. The repository is first created with its package-private no-argument constructor.
 * Only afterwards are the playlist DAO, preference store, API service, scheduler module and
 * disposables set through BaseRepositoryInjector. Every get() or createRepository() call produces
 * a new repository with fresh provider values.
 */
package com.zalsanix.android.activities.profile;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory {
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  @Override
  public Object get() {
    return createRepository();
  }

  public ProfileRepositoryFactory(
      Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public ProfileRepository createRepository() {
    // Construction comes before injection, so the constructor must not touch preferenceStore,
    // apiService or the other injected fields; they stay unset until the calls below.
    ProfileRepository instance = new ProfileRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.get());
    // All five injections run before the instance is returned, which matters because updateProfile
    // reads preferenceStore and apiService.
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; each factory keeps the providers it was given.
   */
  public static ProfileRepositoryFactory create(
      Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new ProfileRepositoryFactory(
        playlistDaoProvider,
        preferenceStoreProvider,
        apiServiceProvider,
        schedulerModuleProvider,
        disposablesProvider);
  }
}
