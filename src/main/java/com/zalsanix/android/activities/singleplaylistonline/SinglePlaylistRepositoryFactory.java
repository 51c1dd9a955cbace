/*
 * Dagger factory for SinglePlaylistRepository. The repository takes no constructor arguments, so
 * get builds a bare instance and then sets its five inherited members through
 * BaseRepositoryInjector before returning it. Each call yields a new repository with fresh values
 * from every provider.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SinglePlaylistRepositoryFactory implements Factory<SinglePlaylistRepository> {
  // Each provider feeds one injector call in get: storeProvider the PlaylistDao, apiProvider the
  // PreferenceStore, cacheProvider the ApiService, networkProvider the SchedulerModule and
  // schedulerProvider the CompositeDisposable.
  private final Provider<PlaylistDao> storeProvider;

  private final Provider<PreferenceStore> apiProvider;

  private final Provider<ApiService> cacheProvider;

  private final Provider<SchedulerModule> networkProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public SinglePlaylistRepositoryFactory(Provider<PlaylistDao> storeProvider,
      Provider<PreferenceStore> apiProvider, Provider<ApiService> cacheProvider,
      Provider<SchedulerModule> networkProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SinglePlaylistRepository get() {
    // The no-argument constructor is package-private, so only code in this package can call it.
    // The instance is returned only after all five inject calls finish, so callers never receive
    // it half-filled.
    SinglePlaylistRepository instance = new SinglePlaylistRepository();
    BaseRepositoryInjector.injectPlaylistDao(instance, storeProvider.get());
    BaseRepositoryInjector.injectPreferenceStore(instance, apiProvider.get());
    BaseRepositoryInjector.injectApiService(instance, cacheProvider.get());
    BaseRepositoryInjector.injectSchedulerModule(instance, networkProvider.get());
    BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());
    return instance;
  }

  public static SinglePlaylistRepositoryFactory create(Provider<PlaylistDao> storeProvider,
      Provider<PreferenceStore> apiProvider, Provider<ApiService> cacheProvider,
      Provider<SchedulerModule> networkProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new SinglePlaylistRepositoryFactory(storeProvider, apiProvider, cacheProvider, networkProvider, schedulerProvider);
  }
}
