/*
 * Dagger factory that builds a MusicPlayerRepository. It constructs the repository with no
 * arguments, then fills its dependencies through BaseRepositoryInjector's field setters. Each
 * get() call makes a new repository and asks each of the five providers once, so any sharing of
 * instances depends on the providers themselves.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerPresenterFactory implements Factory<MusicPlayerRepository> {
  /**
   * Each provider is matched to an injector call by its type, not its name; for example,
   * trackRepositoryProvider supplies the PlaylistDao.
   */
  private final Provider<PlaylistDao> trackRepositoryProvider;

  private final Provider<PreferenceStore> artistRepositoryProvider;

  private final Provider<ApiService> adsRepositoryProvider;

  private final Provider<SchedulerModule> interactorProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public PlayerPresenterFactory(Provider<PlaylistDao> trackRepositoryProvider,
      Provider<PreferenceStore> artistRepositoryProvider,
      Provider<ApiService> adsRepositoryProvider,
      Provider<SchedulerModule> interactorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.artistRepositoryProvider = artistRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MusicPlayerRepository get() {
    // The repository starts empty and is filled by field injection. Its dependencies stay unset
    // until the five calls below finish, so nothing may use it before get() returns.
    MusicPlayerRepository instance = new MusicPlayerRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, trackRepositoryProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, artistRepositoryProvider.get());
    BaseRepositoryInjector.injectApiService(instance, adsRepositoryProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, interactorProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Static creation entry point; it only stores the providers and resolves nothing until get().
   */
  public static PlayerPresenterFactory create(Provider<PlaylistDao> trackRepositoryProvider,
      Provider<PreferenceStore> artistRepositoryProvider,
      Provider<ApiService> adsRepositoryProvider,
      Provider<SchedulerModule> interactorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new PlayerPresenterFactory(trackRepositoryProvider, artistRepositoryProvider, adsRepositoryProvider, interactorProvider, schedulerProvider);
  }
}
