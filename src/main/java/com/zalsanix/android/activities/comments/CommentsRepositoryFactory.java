package com.zalsanix.android.activities.comments;

import javax.a.a_2;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

/**
 * Creates a CommentsRepository and injects five dependencies. Despite the field names, apiProvider
 * supplies PlaylistDao, sessionProvider ApiService and userProvider SchedulerModule.
 */
public final class CommentsRepositoryFactory implements dagger.a.c_2<CommentsRepository> {
  private final a_2<PlaylistDao> apiProvider;

  private final a_2<PreferenceStore> storageProvider;

  private final a_2<ApiService> sessionProvider;

  private final a_2<SchedulerModule> userProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  public CommentsRepositoryFactory(a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> storageProvider, a_2<ApiService> sessionProvider,
      a_2<SchedulerModule> userProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CommentsRepository b() {
    // Each call builds a new instance with its own comment list and scan state.
    CommentsRepository instance = new CommentsRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, storageProvider.b());
    BaseRepositoryInjector.injectApiService(instance, sessionProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, userProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
    return instance;
  }

  public static CommentsRepositoryFactory create(a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> storageProvider, a_2<ApiService> sessionProvider,
      a_2<SchedulerModule> userProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new CommentsRepositoryFactory(apiProvider, storageProvider, sessionProvider, userProvider, disposablesProvider);
  }
}
