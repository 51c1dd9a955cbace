/*
 * Dagger factory for OfflineRelatedTracksRepository that uses field injection instead of
 * constructor arguments. get() builds an empty instance, passes one value from each of five
 * providers to BaseRepositoryInjector, and only then returns it, so callers never get an instance
 * with unset base fields. create() only stores the providers. Every get() produces a separate
 * repository, and each provider is queried once per call.
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new repository on every get() and fills its base fields from the providers.
 */
public final class OfflineRelatedTracksRepositoryFactory implements Factory<OfflineRelatedTracksRepository> {
  /**
   * Supplies the playlistDao that getPlaylists() reads; the other four providers fill base-class
   * fields that the shown repository methods do not touch.
   */
  private final Provider<PlaylistDao> playlistDatabaseProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  /**
   * Kept separate from the view model's own disposables provider; whether both yield the same
   * CompositeDisposable depends on that provider's scope.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  public OfflineRelatedTracksRepositoryFactory(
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
  public OfflineRelatedTracksRepository get() {
    // A new instance per call, so two view models built by separate get() calls never share a
    // repository object.
    OfflineRelatedTracksRepository instance = new OfflineRelatedTracksRepository();
    // All five inject calls must run before the return below; dropping one leaves that inherited
    // field at its default for the life of this instance.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDatabaseProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferencesProvider.get());
    BaseRepositoryInjector.injectApiService(instance, networkProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  public static OfflineRelatedTracksRepositoryFactory create(
      Provider<PlaylistDao> playlistDatabaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<ApiService> networkProvider,
      Provider<SchedulerModule> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    // Static counterpart of the constructor; wiring code can call it without touching the
    // constructor signature.
    return new OfflineRelatedTracksRepositoryFactory(playlistDatabaseProvider, preferencesProvider, networkProvider, schedulerProvider, disposablesProvider);
  }
}
