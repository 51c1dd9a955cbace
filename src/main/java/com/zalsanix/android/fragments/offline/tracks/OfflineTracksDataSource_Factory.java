/*
 * Builds OfflineTracksDataSource instances for dependency injection from five providers. Each get
 * call constructs a new data source, then pushes one value from every provider into its inherited
 * fields through BaseRepositoryInjector. The pairing of names and types is positional: apiProvider
 * supplies the PlaylistDao, dbProvider the PreferenceStore, prefsProvider the ApiService and
 * settingsProvider the SchedulerModule, so keep that pairing when adding or reordering parameters.
 */
package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTracksDataSource_Factory implements Factory {
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> dbProvider;

  private final Provider<ApiService> prefsProvider;

  private final Provider<SchedulerModule> settingsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public OfflineTracksDataSource_Factory(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> dbProvider, Provider<ApiService> prefsProvider,
      Provider<SchedulerModule> settingsProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Factory is implemented raw, so callers receive Object and must cast; provideDataSource returns
   * the typed value.
   */
  @Override
  public Object get() {
    return provideDataSource();
  }

  /**
   * The instance is built before injection, so the data source constructor must not read the
   * inherited fields, which are still null until the five inject calls below run. Each provider's
   * get is called once per instance, so whether data sources share a DAO or disposable set depends
   * on how those providers are scoped.
   */
  public OfflineTracksDataSource provideDataSource() {
    OfflineTracksDataSource instance = new OfflineTracksDataSource();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, dbProvider.get());
    BaseRepositoryInjector.injectApiService(instance, prefsProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point; arguments are passed straight to the constructor in the same order.
   */
  public static OfflineTracksDataSource_Factory create(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> dbProvider, Provider<ApiService> prefsProvider,
      Provider<SchedulerModule> settingsProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new OfflineTracksDataSource_Factory(apiProvider,
        dbProvider,
        prefsProvider,
        settingsProvider,
        disposablesProvider);
  }
}
