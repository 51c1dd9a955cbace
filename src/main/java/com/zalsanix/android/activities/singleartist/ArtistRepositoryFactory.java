/*
 * Builds ArtistRepository instances for dependency injection. The constructor stores five
 * providers, and each newInstance call creates a repository with the package-private constructor,
 * then fills its base fields through BaseRepositoryInjector. The provider field names do not match
 * their types, so go by type: serviceProvider supplies the PlaylistDao, cacheProvider the
 * PreferenceStore, storeProvider the ApiService, settingsProvider the SchedulerModule and
 * schedulerProvider the CompositeDisposable.
 */
package com.zalsanix.android.activities.singleartist;

import com.zalsanix.android.base.BaseRepositoryInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistRepositoryFactory implements Factory {
  private final Provider<com.zalsanix.android.objectbox.PlaylistDao> serviceProvider;

  private final Provider<com.zalsanix.android.preferences.PreferenceStore> cacheProvider;

  private final Provider<com.zalsanix.android.api.ApiService> storeProvider;

  private final Provider<com.zalsanix.android.di.SchedulerModule> settingsProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public ArtistRepositoryFactory(Provider<com.zalsanix.android.objectbox.PlaylistDao> serviceProvider,
      Provider<com.zalsanix.android.preferences.PreferenceStore> cacheProvider,
      Provider<com.zalsanix.android.api.ApiService> storeProvider,
      Provider<com.zalsanix.android.di.SchedulerModule> settingsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Returns the same fresh repository that newInstance builds, typed as Object for the raw
    // Factory interface.
    return newInstance();
  }

  /**
   * Providers feed the injectors by position, not by field name. PlaylistDao goes to
   * injectSessionStore, PreferenceStore to injectPlaylistStore, ApiService to injectTrackStore,
   * SchedulerModule to injectPreferences, and io.reactivex.disposables.CompositeDisposable to injectDisposables. Reordering
   * constructor arguments changes what each slot receives.
   */
  public ArtistRepository newInstance() {
    // The repository starts with no dependencies, and its request methods call apiService, so all
    // five injections below must finish before it is handed out.
    ArtistRepository artistRepository = new ArtistRepository();
    // Each provider is read here, once per newInstance call, so whether repositories share these
    // objects depends on what the providers return.
    BaseRepositoryInjector.injectPlaylistDao(artistRepository, serviceProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(artistRepository, cacheProvider.get());
    BaseRepositoryInjector.injectApiService(artistRepository, storeProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(artistRepository, settingsProvider.get());
    BaseRepositoryInjector.injectDisposables(artistRepository, schedulerProvider.get());
    return artistRepository;
  }

  public static ArtistRepositoryFactory create(
      Provider<com.zalsanix.android.objectbox.PlaylistDao> serviceProvider,
      Provider<com.zalsanix.android.preferences.PreferenceStore> cacheProvider,
      Provider<com.zalsanix.android.api.ApiService> storeProvider,
      Provider<com.zalsanix.android.di.SchedulerModule> settingsProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new ArtistRepositoryFactory(serviceProvider, cacheProvider, storeProvider, settingsProvider, schedulerProvider);
  }
}
