/*
 * Builds LoginRepository instances by calling the no-argument constructor and then setting the
 * five BaseRepository dependencies through BaseRepositoryInjector. Each get or createRepository
 * call asks every Provider for a value and returns a new repository. The preference store and API
 * service arrive only after construction, so the constructor cannot use them.
 */
package com.zalsanix.android.activities.login;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object and callers must cast.
 */
@SuppressWarnings("unchecked")
public final class LoginRepository_Factory implements Factory {
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulerModuleProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public LoginRepository_Factory(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerModuleProvider = schedulerModuleProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    return createRepository();
  }

  public LoginRepository createRepository() {
    // The package-private constructor means instances come from code in this package.
    LoginRepository instance = new LoginRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    // Every save and set method reads preferenceStore, so the repository must not be used before
    // this injection has run.
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerModuleProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static shortcut that gives the same result as the constructor.
   */
  public static LoginRepository_Factory create(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<SchedulerModule> schedulerModuleProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new LoginRepository_Factory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulerModuleProvider, disposablesProvider);
  }
}
