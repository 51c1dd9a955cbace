/*
 * Builds CategoryRepository through its no-argument constructor, then fills five inherited members
 * through BaseRepositoryInjector, each from its own provider. get() and createInstance() each
 * create a new repository on every call, so this factory never shares instances between callers.
 * create() is a static shortcut for the constructor. As named here, apiProvider supplies the
 * PlaylistDao, cacheProvider supplies the PreferenceStore and dataProvider supplies the
 * ApiService.
 */
package com.zalsanix.android.fragments.category;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

public final class CategoryRepositoryFactory implements dagger.internal.Factory {
  private final Provider<PlaylistDao> apiProvider;

  private final Provider<PreferenceStore> cacheProvider;

  private final Provider<ApiService> dataProvider;

  private final Provider<SchedulerModule> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public CategoryRepositoryFactory(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> cacheProvider, Provider<ApiService> dataProvider, Provider<SchedulerModule> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.dataProvider = dataProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public Object get() {
    return createInstance();
  }

  public CategoryRepository createInstance() {
    // The instance is returned only after all five injections have run, so callers never receive
    // one with these members unset.
    CategoryRepository instance = new CategoryRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, apiProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, cacheProvider.get());
    BaseRepositoryInjector.injectApiService(instance, dataProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }

  public static CategoryRepositoryFactory create(Provider<PlaylistDao> apiProvider,
      Provider<PreferenceStore> cacheProvider, Provider<ApiService> dataProvider, Provider<SchedulerModule> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new CategoryRepositoryFactory(apiProvider, cacheProvider, dataProvider, schedulerProvider, disposablesProvider);
  }
}
