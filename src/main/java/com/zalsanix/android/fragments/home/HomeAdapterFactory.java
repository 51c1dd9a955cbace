/*
 * Builds a HomeRepository for dependency injection. get() creates the repository with its
 * no-argument constructor, then sets five members through BaseRepositoryInjector, each taken from
 * its own Provider. The constructor and the static create only store the providers, so nothing is
 * fetched until get() is called.
 */
package com.zalsanix.android.fragments.home;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeAdapterFactory implements Factory<HomeRepository> {
  /**
   * The field names do not match the types supplied. This one gives the PlaylistDao,
   * playlistProvider the PreferenceStore, trackProvider the ApiService and sessionProvider the
   * SchedulerModule.
   */
  private final Provider<PlaylistDao> sliderProvider;

  private final Provider<PreferenceStore> playlistProvider;

  private final Provider<ApiService> trackProvider;

  private final Provider<SchedulerModule> sessionProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public HomeAdapterFactory(
      Provider<PlaylistDao> sliderProvider,
      Provider<PreferenceStore> playlistProvider,
      Provider<ApiService> trackProvider,
      Provider<SchedulerModule> sessionProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.sliderProvider = sliderProvider;
    this.playlistProvider = playlistProvider;
    this.trackProvider = trackProvider;
    this.sessionProvider = sessionProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public HomeRepository get() {
    // The repository is returned only after all five members are injected. Any of its code that
    // reads them will see them unset if it runs from its constructor.
    HomeRepository instance = new HomeRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, sliderProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, playlistProvider.get());
    BaseRepositoryInjector.injectApiService(instance, trackProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, sessionProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposableProvider.get());
    return instance;
  }

  public static HomeAdapterFactory create(
      Provider<PlaylistDao> sliderProvider,
      Provider<PreferenceStore> playlistProvider,
      Provider<ApiService> trackProvider,
      Provider<SchedulerModule> sessionProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new HomeAdapterFactory(sliderProvider, playlistProvider, trackProvider, sessionProvider, disposableProvider);
  }
}
