package com.zalsanix.android.activities.singleartist;

import com.zalsanix.android.base.BaseRepositoryInjector;

import dagger.a.c_2;

import javax.a.a_2;

public final class ArtistRepositoryFactory implements c_2 {
  private final a_2<com.zalsanix.android.objectbox.PlaylistDao> serviceProvider;

  private final a_2<com.zalsanix.android.preferences.PreferenceStore> cacheProvider;

  private final a_2<com.zalsanix.android.api.ApiService> storeProvider;

  private final a_2<com.zalsanix.android.di.SchedulerModule> settingsProvider;

  private final a_2<io.reactivex.b.a_2> schedulerProvider;

  public ArtistRepositoryFactory(a_2<com.zalsanix.android.objectbox.PlaylistDao> serviceProvider,
      a_2<com.zalsanix.android.preferences.PreferenceStore> cacheProvider,
      a_2<com.zalsanix.android.api.ApiService> storeProvider,
      a_2<com.zalsanix.android.di.SchedulerModule> settingsProvider,
      a_2<io.reactivex.b.a_2> schedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached here. Each call builds a new repository and queries every provider again.
   */
  @Override
  public Object b() {
    return newInstance();
  }

  /**
   * Providers feed the injectors by position, not by field name. PlaylistDao goes to
   * injectSessionStore, PreferenceStore to injectPlaylistStore, ApiService to injectTrackStore,
   * SchedulerModule to injectPreferences, and io.reactivex.b.a_2 to injectDisposables. Reordering
   * constructor arguments changes what each slot receives.
   */
  public ArtistRepository newInstance() {
    ArtistRepository artistRepository = new ArtistRepository();
    BaseRepositoryInjector.injectSessionStore(artistRepository, serviceProvider.b());
    BaseRepositoryInjector.injectPlaylistStore(artistRepository, cacheProvider.b());
    BaseRepositoryInjector.injectTrackStore(artistRepository, storeProvider.b());
    BaseRepositoryInjector.injectPreferences(artistRepository, settingsProvider.b());
    BaseRepositoryInjector.injectDisposables(artistRepository, schedulerProvider.b());
    return artistRepository;
  }

  public static ArtistRepositoryFactory create(
      a_2<com.zalsanix.android.objectbox.PlaylistDao> serviceProvider,
      a_2<com.zalsanix.android.preferences.PreferenceStore> cacheProvider,
      a_2<com.zalsanix.android.api.ApiService> storeProvider,
      a_2<com.zalsanix.android.di.SchedulerModule> settingsProvider,
      a_2<io.reactivex.b.a_2> schedulerProvider) {
    return new ArtistRepositoryFactory(serviceProvider, cacheProvider, storeProvider, settingsProvider, schedulerProvider);
  }
}
