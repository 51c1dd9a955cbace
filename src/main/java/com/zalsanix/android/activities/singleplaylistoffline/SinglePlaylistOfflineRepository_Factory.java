/*
 * Builds a SinglePlaylistOfflineRepository through field injection rather than constructor
 * arguments. get creates the instance with its no-argument constructor, then passes it to
 * BaseRepositoryInjector five times, once for each dependency taken from its provider. create only
 * stores the five providers, and every get call makes a new repository and asks each provider
 * again.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePlaylistOfflineRepository_Factory implements Factory<SinglePlaylistOfflineRepository> {
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerModule> schedulersProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public SinglePlaylistOfflineRepository_Factory(Provider<PlaylistDao> playlistDaoProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerModule> schedulersProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulersProvider = schedulersProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public SinglePlaylistOfflineRepository get() {
    // The repository's constructor takes no arguments, so the instance exists first and is
    // incomplete until all five inject calls below have run.
    SinglePlaylistOfflineRepository instance = new SinglePlaylistOfflineRepository();
    // Of the five injected values, the repository's own methods use only playlistDao and
    // preferenceStore; the other three are still injected through BaseRepositoryInjector.
    BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulersProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    // The instance is returned only after every field has been set, so callers never see a partly
    // injected repository.
    return instance;
  }

  /**
   * Stores the providers without calling them; the dependencies are fetched later, on each get.
   */
  public static SinglePlaylistOfflineRepository_Factory create(Provider<PlaylistDao> playlistDaoProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerModule> schedulersProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new SinglePlaylistOfflineRepository_Factory(playlistDaoProvider, preferenceStoreProvider, apiServiceProvider, schedulersProvider, disposablesProvider);
  }
}
