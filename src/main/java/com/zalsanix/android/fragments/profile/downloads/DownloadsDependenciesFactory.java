/*
 * Builds a DownloadsFragmentDependencies for dependency injection. The constructor or the static
 * create stores five providers. Each get() or createDependencies() call makes a new instance and
 * passes it a PlaylistDao, PreferenceStore, ApiService, SchedulerModule and CompositeDisposable,
 * in that order, through the matching BaseRepositoryInjector methods. Providers are read at build
 * time, not at construction, so every build asks them again.
 */
package com.zalsanix.android.fragments.profile.downloads;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DownloadsDependenciesFactory implements Factory {
  /**
   * Holds the PlaylistDao provider; the fields here are matched to what they supply by their type
   * parameter, as createDependencies shows.
   */
  private final Provider<PlaylistDao> localRepositoryProvider;

  private final Provider<PreferenceStore> remoteRepositoryProvider;

  private final Provider<ApiService> playlistRepositoryProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public DownloadsDependenciesFactory(Provider<PlaylistDao> localRepositoryProvider,
      Provider<PreferenceStore> remoteRepositoryProvider, Provider<ApiService> playlistRepositoryProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Factory's get() returns Object, so callers that need the typed result call createDependencies
   * directly.
   */
  @Override
  public Object get() {
    return createDependencies();
  }

  public DownloadsFragmentDependencies createDependencies() {
    // The instance is built with the no-argument constructor and its fields are then set one at a
    // time; it is returned only after all five injections.
    DownloadsFragmentDependencies instance = new DownloadsFragmentDependencies();
    BaseRepositoryInjector.injectPlaylistDao(instance, localRepositoryProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, remoteRepositoryProvider.get());
    BaseRepositoryInjector.injectApiService(instance, playlistRepositoryProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static DownloadsDependenciesFactory create(Provider<PlaylistDao> localRepositoryProvider,
      Provider<PreferenceStore> remoteRepositoryProvider, Provider<ApiService> playlistRepositoryProvider,
      Provider<SchedulerModule> schedulerProvider, Provider<CompositeDisposable> disposablesProvider) {
    return new DownloadsDependenciesFactory(localRepositoryProvider, remoteRepositoryProvider, playlistRepositoryProvider, schedulerProvider, disposablesProvider);
  }
}
