/*
 * Dagger factory that builds TheBestChildDataSource. It holds one Provider per dependency. On each
 * get it creates a new instance and fills its playlist store, preference store, API service,
 * scheduler and disposables through BaseRepositoryInjector.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class TheBestChildDataSource_Factory implements Factory<TheBestChildDataSource> {
  /**
   * Supplies the PlaylistDao. Every provider is asked again on each get, so whether instances are
   * shared depends on the providers.
   */
  private final Provider<PlaylistDao> createDataSourceProvider;

  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<ApiService> serviceProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public TheBestChildDataSource_Factory(
      Provider<PlaylistDao> createDataSourceProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<ApiService> serviceProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.createDataSourceProvider = createDataSourceProvider;
    this.prefsProvider = prefsProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public TheBestChildDataSource get() {
    // A fresh object per call. The inject steps must follow construction because the constructor
    // sets nothing, and the instance is returned only after all five fields are set.
    TheBestChildDataSource instance = new TheBestChildDataSource();
    BaseRepositoryInjector.injectPlaylistDao(
        instance, createDataSourceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(
        instance, prefsProvider.get());
    BaseRepositoryInjector.injectApiService(
        instance, serviceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(
        instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(
        instance, disposableProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor. It stores the providers without calling them, so nothing is
   * created until get.
   */
  public static TheBestChildDataSource_Factory create(
      Provider<PlaylistDao> createDataSourceProvider,
      Provider<PreferenceStore> prefsProvider,
      Provider<ApiService> serviceProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new TheBestChildDataSource_Factory(
        createDataSourceProvider,
        prefsProvider,
        serviceProvider,
        schedulerProvider,
        disposableProvider);
  }
}
