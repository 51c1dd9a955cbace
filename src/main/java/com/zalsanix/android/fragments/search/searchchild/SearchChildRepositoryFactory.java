package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a new repository on each b() call and fills the base dependencies by field injection.
 */
public final class SearchChildRepositoryFactory implements c_2 {
    /**
     * Field names do not match their types. remoteDataProvider supplies PreferenceStore,
     * cacheProvider supplies ApiService, appContextProvider supplies SchedulerModule, and
     * schedulerProvider supplies the disposable container.
     */
    private final a_2<PlaylistDao> localDataProvider;
    private final a_2<PreferenceStore> remoteDataProvider;
    private final a_2<ApiService> cacheProvider;
    private final a_2<SchedulerModule> appContextProvider;
    private final a_2<io.reactivex.b.a_2> schedulerProvider;

    public SearchChildRepositoryFactory(a_2<PlaylistDao> localDataProvider, a_2<PreferenceStore> remoteDataProvider, a_2<ApiService> cacheProvider, a_2<SchedulerModule> appContextProvider, a_2<io.reactivex.b.a_2> schedulerProvider) {
        this.localDataProvider = localDataProvider;
        this.remoteDataProvider = remoteDataProvider;
        this.cacheProvider = cacheProvider;
        this.appContextProvider = appContextProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object b() {
        return createRepository();
    }

    public SearchChildRepository createRepository() {
        // The constructor takes nothing, so every dependency is set afterwards. The instance is
        // not usable until all five injections below have run.
        SearchChildRepository instance = new SearchChildRepository();
        BaseRepositoryInjector.injectPlaylistDao(instance, localDataProvider.b());
        BaseRepositoryInjector.injectPreferenceStore(instance, remoteDataProvider.b());
        BaseRepositoryInjector.injectApiService(instance, cacheProvider.b());
        BaseRepositoryInjector.injectSchedulerModule(instance, appContextProvider.b());
        BaseRepositoryInjector.injectDisposables(instance, schedulerProvider.b());

        return instance;
    }

    public static SearchChildRepositoryFactory create(a_2<PlaylistDao> localDataProvider,
                                                      a_2<PreferenceStore> remoteDataProvider,
                                                      a_2<ApiService> cacheProvider,
                                                      a_2<SchedulerModule> appContextProvider,
                                                      a_2<io.reactivex.b.a_2> schedulerProvider) {
        return new SearchChildRepositoryFactory(
            localDataProvider,
            remoteDataProvider,
            cacheProvider,
            appContextProvider,
            schedulerProvider);
    }
}
