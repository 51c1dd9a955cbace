/*
 * Creates RelatedTracksRepository for Dagger by field injection rather than constructor arguments.
 * createRepository calls the no-argument constructor, then five BaseRepositoryInjector methods,
 * one per provider, to set the fields the repository inherits. get() delegates to
 * createRepository, and create is a static shortcut for the constructor.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Each provider is asked for its value only inside createRepository, once per repository built.
 */
public final class RelatedTracksRepositoryFactory implements Factory<RelatedTracksRepository> {
  private final Provider<PlaylistDao> playlistDatabaseProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public RelatedTracksRepositoryFactory(
      Provider<PlaylistDao> playlistDatabaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ApiService> networkProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.playlistDatabaseProvider = playlistDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public RelatedTracksRepository get() {
    return createRepository();
  }

  public RelatedTracksRepository createRepository() {
    // The constructor takes nothing, so apiService, playlistDao and preferenceStore stay unset
    // until the injector calls below run. No repository method that reads them may be called
    // before then.
    RelatedTracksRepository instance = new RelatedTracksRepository();
    // playlistDao is backed by PlaylistDao.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDatabaseProvider.get());
    // preferenceStore is backed by PreferenceStore.
    BaseRepositoryInjector.injectPreferenceStore(instance, preferencesProvider.get());
    // apiService is backed by ApiService.
    BaseRepositoryInjector.injectApiService(instance, networkProvider.get());
    // The scheduler module and disposables are set as well, although RelatedTracksRepository's own
    // methods read neither of them.
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    // Returned only after all five fields have been set.
    return instance;
  }

  /**
   * Static entry point that just calls the constructor with the same five providers.
   */
  public static RelatedTracksRepositoryFactory create(
      Provider<PlaylistDao> playlistDatabaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ApiService> networkProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new RelatedTracksRepositoryFactory(playlistDatabaseProvider, preferencesProvider, networkProvider, schedulerProvider, disposablesProvider);
  }
}
