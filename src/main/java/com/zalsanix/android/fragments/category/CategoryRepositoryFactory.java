package com.zalsanix.android.fragments.category;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.a.a_2;

/**
 * Builds a new CategoryRepository on every call and injects its base dependencies.
 */
public final class CategoryRepositoryFactory implements dagger.a.c_2 {
  /**
   * The provider names do not match their types. apiProvider supplies the PlaylistDao,
   * cacheProvider the PreferenceStore and dataProvider the ApiService; the injection calls below
   * rely on these pairings.
   */
  private final a_2<PlaylistDao> apiProvider;

  private final a_2<PreferenceStore> cacheProvider;

  private final a_2<ApiService> dataProvider;

  private final a_2<SchedulerModule> schedulerProvider;

  private final a_2<io.reactivex.b.a_2> disposablesProvider;

  public CategoryRepositoryFactory(a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> cacheProvider, a_2<ApiService> dataProvider, a_2<SchedulerModule> schedulerProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.dataProvider = dataProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object b() {
    return createInstance();
  }

  public CategoryRepository createInstance() {
    // A fresh instance is created on each call, so any cachedState it builds up is not shared with
    // other instances.
    CategoryRepository instance = new CategoryRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.b());
    BaseRepositoryInjector.injectPreferenceStore(instance, cacheProvider.b());
    BaseRepositoryInjector.injectApiService(instance, dataProvider.b());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.b());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
    return instance;
  }

  public static CategoryRepositoryFactory create(a_2<PlaylistDao> apiProvider,
      a_2<PreferenceStore> cacheProvider, a_2<ApiService> dataProvider, a_2<SchedulerModule> schedulerProvider, a_2<io.reactivex.b.a_2> disposablesProvider) {
    return new CategoryRepositoryFactory(apiProvider, cacheProvider, dataProvider, schedulerProvider, disposablesProvider);
  }
}
