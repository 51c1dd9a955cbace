/*
 * Builds a new SingleAlbumRepository on each provide() using its no-argument constructor. It then
 * sets five dependencies through BaseRepositoryInjector's static setters, taking each value from
 * its provider at that moment. The instance is returned only after all five have been set. The
 * providers themselves decide whether those dependencies are shared between instances.
 */
package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

public final class SingleAlbumRepository_Factory implements Factory {
  /**
   * Field names do not match their types. apiProvider supplies PlaylistDao, databaseProvider
   * PreferenceStore, preferencesProvider ApiService, settingsProvider SchedulerModule, and
   * rxProvider io.reactivex.disposables.CompositeDisposable.
   */
  private final javax.inject.Provider<PlaylistDao> apiProvider;

  private final javax.inject.Provider<PreferenceStore> databaseProvider;

  private final javax.inject.Provider<ApiService> preferencesProvider;

  private final javax.inject.Provider<SchedulerModule> settingsProvider;

  private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxProvider;

  @Override
  public Object get() {
    return provide();
  }

  public SingleAlbumRepository_Factory(javax.inject.Provider<PlaylistDao> apiProvider,
      javax.inject.Provider<PreferenceStore> databaseProvider, javax.inject.Provider<ApiService> preferencesProvider,
      javax.inject.Provider<SchedulerModule> settingsProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
    this.rxProvider = rxProvider;
  }

  public SingleAlbumRepository provide() {
    // The constructor takes no arguments, so every dependency arrives through the injector calls
    // that follow.
    SingleAlbumRepository instance = new SingleAlbumRepository();
    // Each provider's get() is called once per provide(), so every repository receives whatever
    // its providers yield on that call.
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, databaseProvider.get());
    BaseRepositoryInjector.injectApiService(instance, preferencesProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, rxProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers, in the same order the constructor takes them; none is called
   * until provide().
   */
  public static SingleAlbumRepository_Factory create(javax.inject.Provider<PlaylistDao> apiProvider,
      javax.inject.Provider<PreferenceStore> databaseProvider, javax.inject.Provider<ApiService> preferencesProvider,
      javax.inject.Provider<SchedulerModule> settingsProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxProvider) {
    return new SingleAlbumRepository_Factory(apiProvider, databaseProvider, preferencesProvider, settingsProvider, rxProvider);
  }
}
