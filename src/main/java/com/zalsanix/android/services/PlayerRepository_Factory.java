package com.zalsanix.android.services;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Dagger factory that builds the repository with its no-argument constructor and then injects its
 * dependencies.
 */
public final class PlayerRepository_Factory implements c_2 {
  private final a_2<PlaylistDao> dataSourceProvider;

  private final a_2<PreferenceStore> localSourceProvider;

  private final a_2<ApiService> remoteSourceProvider;

  private final a_2<SchedulerModule> contextProvider;

  private final a_2<io.reactivex.b.a_2> schedulerProvider;

  public PlayerRepository_Factory(a_2<PlaylistDao> dataSourceProvider,
      a_2<PreferenceStore> localSourceProvider, a_2<ApiService> remoteSourceProvider,
      a_2<SchedulerModule> contextProvider, a_2<io.reactivex.b.a_2> schedulerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object b() {
    return newInstance();
  }

  public PlayerRepository newInstance() {
    // Dependencies are injected only after construction, so the constructor must not touch them.
    // It only sets state.
    PlayerRepository instance = new PlayerRepository();
    // Every call reads each provider again.
    BaseRepositoryInjector.injectPlaylistDao(instance, dataSourceProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, localSourceProvider.b());
    // The target of each injection follows from the value's type, not from the provider's name.
    BaseRepositoryInjector.injectApiService(instance, remoteSourceProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, contextProvider.b());
    // schedulerProvider carries the io.reactivex.b.a_2 value that is injected as disposables.
    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.b());
    return instance;
  }

  public static PlayerRepository_Factory create(a_2<PlaylistDao> dataSourceProvider,
      a_2<PreferenceStore> localSourceProvider, a_2<ApiService> remoteSourceProvider,
      a_2<SchedulerModule> contextProvider, a_2<io.reactivex.b.a_2> schedulerProvider) {
    // Arguments are passed in the same order as the constructor's.
    return new PlayerRepository_Factory(dataSourceProvider, localSourceProvider, remoteSourceProvider, contextProvider, schedulerProvider);
  }
}
