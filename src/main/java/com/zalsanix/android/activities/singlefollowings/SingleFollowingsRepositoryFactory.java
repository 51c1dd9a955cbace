package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.a.c_2;

import javax.a.a_2;

/**
 * Builds a new repository on every b() call. The no-arg constructor runs first and the fields are
 * set afterwards through BaseRepositoryInjector. For that reason the constructor and field
 * initialisers must not use the injected stores.
 */
public final class SingleFollowingsRepositoryFactory implements c_2 {
    /**
     * Match each provider to its injector by type parameter, not by field name: PlaylistDao,
     * PreferenceStore, ApiService, SchedulerModule, then the io.reactivex.b.a_2 value that
     * injectDisposables receives.
     */
    private final a_2<PlaylistDao> localStoreProvider;

    private final a_2<PreferenceStore> remoteStoreProvider;

    private final a_2<ApiService> preferenceStoreProvider;

    private final a_2<SchedulerModule> appSchedulersProvider;

    private final a_2<io.reactivex.b.a_2> ioSchedulerProvider;

    public SingleFollowingsRepositoryFactory(a_2<PlaylistDao> localStoreProvider,
                                             a_2<PreferenceStore> remoteStoreProvider, a_2<ApiService> preferenceStoreProvider,
                                             a_2<SchedulerModule> appSchedulersProvider,
                                             a_2<io.reactivex.b.a_2> ioSchedulerProvider) {
        this.localStoreProvider = localStoreProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.appSchedulersProvider = appSchedulersProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public SingleFollowingsRepository b() {
        // cachedResult is already initialised here, before any injected field is set.
        SingleFollowingsRepository instance = new SingleFollowingsRepository();
        BaseRepositoryInjector.injectPlaylistDao(instance, localStoreProvider.b());
        BaseRepositoryInjector.injectPreferenceStore(instance, remoteStoreProvider.b());
        BaseRepositoryInjector.injectApiService(instance, preferenceStoreProvider.b());
        BaseRepositoryInjector.injectSchedulerModule(instance, appSchedulersProvider.b());
        BaseRepositoryInjector.injectDisposables(instance, ioSchedulerProvider.b());
        return instance;
    }

    public static SingleFollowingsRepositoryFactory create(a_2<PlaylistDao> localStoreProvider,
                                                           a_2<PreferenceStore> remoteStoreProvider, a_2<ApiService> preferenceStoreProvider,
                                                           a_2<SchedulerModule> appSchedulersProvider,
                                                           a_2<io.reactivex.b.a_2> ioSchedulerProvider) {
        return new SingleFollowingsRepositoryFactory(localStoreProvider, remoteStoreProvider, preferenceStoreProvider, appSchedulersProvider, ioSchedulerProvider);
    }
}
