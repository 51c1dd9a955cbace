/*
 * Builds a PlayerRepository in two steps on each get(): the no-argument constructor runs first,
 * then BaseRepositoryInjector sets the playlist DAO, preference store, API service, scheduler
 * module and disposables from five providers. Until the last injection returns, the instance is
 * incomplete, so nothing should call its methods inside newInstance. Each call asks the providers
 * again, and this class keeps no instance.
 */
package com.zalsanix.android.services;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerRepository_Factory implements Factory<PlayerRepository> {
  /**
   * Provider names differ from their types: dataSourceProvider gives PlaylistDao,
   * localSourceProvider PreferenceStore, remoteSourceProvider ApiService, contextProvider
   * SchedulerModule, schedulerProvider CompositeDisposable.
   */
  private final Provider<PlaylistDao> dataSourceProvider;

  private final Provider<PreferenceStore> localSourceProvider;

  private final Provider<ApiService> remoteSourceProvider;

  private final Provider<SchedulerModule> contextProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public PlayerRepository_Factory(Provider<PlaylistDao> dataSourceProvider,
      Provider<PreferenceStore> localSourceProvider, Provider<ApiService> remoteSourceProvider,
      Provider<SchedulerModule> contextProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PlayerRepository get() {
    return newInstance();
  }

  public PlayerRepository newInstance() {
    // The constructor only sets state to an IDLE event and touches no injected member, which is
    // why injection can follow it.
    PlayerRepository instance = new PlayerRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, dataSourceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, localSourceProvider.get());
    BaseRepositoryInjector.injectApiService(instance, remoteSourceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, contextProvider.get());
    // schedulerProvider carries the CompositeDisposable value that is injected as disposables.
    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());
    return instance;
  }

  public static PlayerRepository_Factory create(Provider<PlaylistDao> dataSourceProvider,
      Provider<PreferenceStore> localSourceProvider, Provider<ApiService> remoteSourceProvider,
      Provider<SchedulerModule> contextProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new PlayerRepository_Factory(dataSourceProvider, localSourceProvider, remoteSourceProvider, contextProvider, schedulerProvider);
  }
}
