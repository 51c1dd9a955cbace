/*
 * Builds CommentsRepository instances for dagger. get creates a repository with the no-argument
 * constructor and then injects five dependencies through BaseRepositoryInjector. Each call to get
 * draws fresh values from the five providers, so whether instances share anything is up to those
 * providers.
 */
package com.zalsanix.android.activities.comments;

import javax.inject.Provider;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

public final class CommentsRepositoryFactory implements dagger.internal.Factory<CommentsRepository> {
  /**
   * The field names don't match their types: apiProvider supplies the PlaylistDao, storageProvider
   * the PreferenceStore, sessionProvider the ApiService and userProvider the SchedulerModule.
   */
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> storageProvider;

  private final Provider<ApiService> sessionProvider;

  private final Provider<SchedulerModule> userProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public CommentsRepositoryFactory(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> storageProvider, Provider<ApiService> sessionProvider,
      Provider<SchedulerModule> userProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CommentsRepository get() {
    // The repository's dependencies are unset until the injector calls below have run, so the
    // instance is returned only after all five have been set.
    CommentsRepository instance = new CommentsRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, storageProvider.get());
    BaseRepositoryInjector.injectApiService(instance, sessionProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, userProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor with the same five providers.
   */
  public static CommentsRepositoryFactory create(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> storageProvider, Provider<ApiService> sessionProvider,
      Provider<SchedulerModule> userProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new CommentsRepositoryFactory(apiProvider, storageProvider, sessionProvider, userProvider, disposablesProvider);
  }
}
