package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.a.a_2;

/**
 * Builds a new FollowingsRepository on every b() call and fills its base fields from the
 * providers.
 */
public final class FollowingsRepositoryFactory implements dagger.a.c_2 {
  private final a_2<PlaylistDao> apiProvider;

  private final a_2<PreferenceStore> cacheProvider;

  private final a_2<ApiService> dbProvider;

  private final a_2<SchedulerModule> settingsProvider;

  private final a_2<io.reactivex.b.a_2> schedulerProvider;

  /**
   * The field names do not follow the provider types. The injections in createRepository go by
   * type, so keep that pairing when reordering.
   */
  public FollowingsRepositoryFactory(
      a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> cacheProvider,
      a_2<ApiService> dbProvider,
      a_2<SchedulerModule> settingsProvider,
      a_2<io.reactivex.b.a_2> schedulerProvider) {

    this.apiProvider = apiProvider;

    this.cacheProvider = cacheProvider;

    this.dbProvider = dbProvider;

    this.settingsProvider = settingsProvider;

    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each provider is read once per instance. Injection must finish before fetchFollowings runs,
   * since it reads trackStore.
   */
  public FollowingsRepository createRepository() {
    FollowingsRepository instance = new FollowingsRepository();

    // The PlaylistDao goes to dbManager, the PreferenceStore to cacheManager, and the ApiService
    // to trackStore.
    BaseRepositoryInjector.injectDbManager(instance, apiProvider.b());

    BaseRepositoryInjector.injectCacheManager(instance, cacheProvider.b());

    BaseRepositoryInjector.injectTrackStore(instance, dbProvider.b());

    BaseRepositoryInjector.injectSchedulerModule(instance, settingsProvider.b());

    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.b());
    return instance;
  }

  public static FollowingsRepositoryFactory create(
      a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> cacheProvider,
      a_2<ApiService> dbProvider,
      a_2<SchedulerModule> settingsProvider,
      a_2<io.reactivex.b.a_2> schedulerProvider) {
    return new FollowingsRepositoryFactory(
        apiProvider, cacheProvider, dbProvider, settingsProvider, schedulerProvider);
  }

  @Override
  public Object b() {
    return createRepository();
  }
}
