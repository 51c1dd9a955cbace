package com.zalsanix.android.activities.singlegenre;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a new SingleGenreInteractor on each b() call and fills in its BaseRepository
 * dependencies.
 */
public final class SingleGenreInteractorFactory implements c_2 {
  private final a_2<SchedulerModule> playbackProvider;

  private final a_2<PlaylistDao> remoteRepositoryProvider;

  private final a_2<PreferenceStore> localRepositoryProvider;


  /**
   * Field names do not match their types: preferencesProvider holds the ApiService and
   * playbackProvider the SchedulerModule. Wire by type.
   */
  private final a_2<ApiService> preferencesProvider;
  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  /**
   * Parameter order differs from field order; create passes them in this same order, so both must
   * change together.
   */
  public SingleGenreInteractorFactory(
      a_2<PlaylistDao> remoteRepositoryProvider,
      a_2<PreferenceStore> localRepositoryProvider,
      a_2<ApiService> preferencesProvider,
      a_2<SchedulerModule> playbackProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;

    this.preferencesProvider = preferencesProvider;
    this.playbackProvider = playbackProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object b() {
    return provideInstance();
  }

  public SingleGenreInteractor provideInstance() {
    // Constructed first, so the interactor's initial state exists before any dependency is
    // injected.
    SingleGenreInteractor instance = new SingleGenreInteractor();
    BaseRepositoryInjector.injectPlaylistDao(instance, remoteRepositoryProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, localRepositoryProvider.b());

    BaseRepositoryInjector.injectApiService(instance, preferencesProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, playbackProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
    return instance;
  }

  public static SingleGenreInteractorFactory create(
      a_2<PlaylistDao> remoteRepositoryProvider,
      a_2<PreferenceStore> localRepositoryProvider,
      a_2<ApiService> preferencesProvider,
      a_2<SchedulerModule> playbackProvider,
      a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new SingleGenreInteractorFactory(
                remoteRepositoryProvider,localRepositoryProvider,preferencesProvider,playbackProvider,disposablesProvider);
  }
}
