/*
 * Dagger factory that creates a NavigationDataSource with its no-argument constructor and then
 * fills its dependencies through the static inject methods of BaseRepositoryInjector. Each get()
 * call pulls one value from each of the five providers and hands it to the matching inject method
 * before returning the instance. Those values are a PlaylistDao, a PreferenceStore, an ApiService,
 * a SchedulerModule and a CompositeDisposable. The providers are stored at construction and read
 * only when get() runs.
 */
package com.zalsanix.android.navigation;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

public final class NavigatorFactory implements Factory<NavigationDataSource> {
  private final Provider<PlaylistDao> homeSourceProvider;

  private final Provider<PreferenceStore> artistSourceProvider;

  private final Provider<ApiService> albumSourceProvider;

  private final Provider<SchedulerModule> playerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public NavigatorFactory(
      Provider<PlaylistDao> homeSourceProvider,
      Provider<PreferenceStore> artistSourceProvider,
      Provider<ApiService> albumSourceProvider,
      Provider<SchedulerModule> playerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.homeSourceProvider = homeSourceProvider;
    this.artistSourceProvider = artistSourceProvider;
    this.albumSourceProvider = albumSourceProvider;
    this.playerProvider = playerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public NavigationDataSource get() {
    // The instance is returned only after all five inject calls below, so a caller of get() never
    // sees it with any of these dependencies unset.
    NavigationDataSource instance = new NavigationDataSource();
    BaseRepositoryInjector.injectPlaylistDao(instance, homeSourceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, artistSourceProvider.get());
    BaseRepositoryInjector.injectApiService(instance, albumSourceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, playerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the five providers to the constructor in the same order.
   */
  public static NavigatorFactory create(
      Provider<PlaylistDao> homeSourceProvider,
      Provider<PreferenceStore> artistSourceProvider,
      Provider<ApiService> albumSourceProvider,
      Provider<SchedulerModule> playerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new NavigatorFactory(
        homeSourceProvider,
        artistSourceProvider,
        albumSourceProvider,
        playerProvider,
        disposablesProvider);
  }
}
