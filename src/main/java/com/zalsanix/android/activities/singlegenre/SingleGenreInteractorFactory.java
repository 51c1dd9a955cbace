/*
 * Dagger factory that builds a SingleGenreInteractor with its package-private constructor and then
 * injects five BaseRepository dependencies through BaseRepositoryInjector. Each get() creates a
 * new interactor and calls every provider once, so instances are shared only as far as the
 * providers are scoped.
 */
package com.zalsanix.android.activities.singlegenre;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SingleGenreInteractor on each get() call and fills in its BaseRepository
 * dependencies.
 */
public final class SingleGenreInteractorFactory implements Factory {
  private final Provider<SchedulerModule> playbackProvider;

  private final Provider<PlaylistDao> remoteRepositoryProvider;

  private final Provider<PreferenceStore> localRepositoryProvider;


  private final Provider<ApiService> preferencesProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  /**
   * The constructor and create() take providers in the order PlaylistDao, PreferenceStore,
   * ApiService, SchedulerModule, CompositeDisposable, which differs from the field order above.
   */
  public SingleGenreInteractorFactory(
      Provider<PlaylistDao> remoteRepositoryProvider,
      Provider<PreferenceStore> localRepositoryProvider,
      Provider<ApiService> preferencesProvider,
      Provider<SchedulerModule> playbackProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;

    this.preferencesProvider = preferencesProvider;
    this.playbackProvider = playbackProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public SingleGenreInteractor provideInstance() {
    // The injections below supply the API service that every interactor call uses, so the instance
    // is returned only after all five have run.
    SingleGenreInteractor instance = new SingleGenreInteractor();
    BaseRepositoryInjector.injectPlaylistDao(instance, remoteRepositoryProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, localRepositoryProvider.get());

    // preferencesProvider supplies the ApiService that loadGenre, toggleLike and followGenre call.
    BaseRepositoryInjector.injectApiService(instance, preferencesProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, playbackProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it stores the providers and calls none of them.
   */
  public static SingleGenreInteractorFactory create(
      Provider<PlaylistDao> remoteRepositoryProvider,
      Provider<PreferenceStore> localRepositoryProvider,
      Provider<ApiService> preferencesProvider,
      Provider<SchedulerModule> playbackProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new SingleGenreInteractorFactory(
                remoteRepositoryProvider,localRepositoryProvider,preferencesProvider,playbackProvider,disposablesProvider);
  }
}
