/*
 * Assembles SearchChildRepository instances for dependency injection. The repository has a
 * no-argument constructor, so its five dependencies are set afterwards through
 * BaseRepositoryInjector. Each creation calls every provider once and returns a new repository.
 * The provider names don't match what they supply: localDataProvider gives the PlaylistDao,
 * remoteDataProvider the PreferenceStore, cacheProvider the ApiService, appContextProvider the
 * SchedulerModule and schedulerProvider the CompositeDisposable.
 */
package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchChildRepositoryFactory implements Factory {
    private final Provider<PlaylistDao> localDataProvider;
    private final Provider<PreferenceStore> remoteDataProvider;
    private final Provider<ApiService> cacheProvider;
    private final Provider<SchedulerModule> appContextProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public SearchChildRepositoryFactory(Provider<PlaylistDao> localDataProvider, Provider<PreferenceStore> remoteDataProvider, Provider<ApiService> cacheProvider, Provider<SchedulerModule> appContextProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.localDataProvider = localDataProvider;
        this.remoteDataProvider = remoteDataProvider;
        this.cacheProvider = cacheProvider;
        this.appContextProvider = appContextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        return createRepository();
    }

    /**
     * All five injections run before the instance is returned, because the fetch and storage
     * methods read these fields and the constructor itself sets none of them.
     */
    public SearchChildRepository createRepository() {
        SearchChildRepository instance = new SearchChildRepository();
        BaseRepositoryInjector.injectPlaylistDao(instance, localDataProvider.get());
        BaseRepositoryInjector.injectPreferenceStore(instance, remoteDataProvider.get());
        BaseRepositoryInjector.injectApiService(instance, cacheProvider.get());
        BaseRepositoryInjector.injectSchedulerModule(instance, appContextProvider.get());
        BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.get());

        return instance;
    }

    /**
     * Static counterpart of the constructor; it keeps the providers without calling them.
     */
    public static SearchChildRepositoryFactory create(Provider<PlaylistDao> localDataProvider,
                                                      Provider<PreferenceStore> remoteDataProvider,
                                                      Provider<ApiService> cacheProvider,
                                                      Provider<SchedulerModule> appContextProvider,
                                                      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new SearchChildRepositoryFactory(
            localDataProvider,
            remoteDataProvider,
            cacheProvider,
            appContextProvider,
            schedulerProvider);
    }
}
