/*
 * Dagger factory that assembles a SingleFollowingsRepository from five providers. get() asks each
 * provider for one value per repository and hands the values to BaseRepositoryInjector in a fixed
 * sequence: playlist store, preference store, API service, scheduler module, disposables. create
 * is a static entry point that builds the factory with the same providers.
 */
package com.zalsanix.android.activities.singlefollowings;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new repository on every get() call. The no-arg constructor runs first and the fields are
 * set afterwards through BaseRepositoryInjector. For that reason the constructor and field
 * initialisers must not use the injected stores.
 */
public final class SingleFollowingsRepositoryFactory implements Factory {
    /**
     * Match each provider to its injector by type parameter, not by field name: PlaylistDao,
     * PreferenceStore, ApiService, SchedulerModule, then the io.reactivex.disposables.CompositeDisposable value that
     * injectDisposables receives.
     */
    private final Provider<PlaylistDao> localStoreProvider;

    private final Provider<PreferenceStore> remoteStoreProvider;

    private final Provider<ApiService> preferenceStoreProvider;

    private final Provider<SchedulerModule> appSchedulersProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> ioSchedulerProvider;

    /**
     * The providers are only stored here; none is called before get().
     */
    public SingleFollowingsRepositoryFactory(Provider<PlaylistDao> localStoreProvider,
                                             Provider<PreferenceStore> remoteStoreProvider, Provider<ApiService> preferenceStoreProvider,
                                             Provider<SchedulerModule> appSchedulersProvider,
                                             Provider<io.reactivex.disposables.CompositeDisposable> ioSchedulerProvider) {
        this.localStoreProvider = localStoreProvider;
        this.remoteStoreProvider = remoteStoreProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.appSchedulersProvider = appSchedulersProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
    }

    @Override
    public SingleFollowingsRepository get() {
        SingleFollowingsRepository instance = new SingleFollowingsRepository();
        // Each provider is called once per repository. Whether repositories share these objects
        // depends on how the providers are bound.
        BaseRepositoryInjector.injectPlaylistDao(instance, localStoreProvider.get());
        BaseRepositoryInjector.injectPreferenceStore(instance, remoteStoreProvider.get());
        BaseRepositoryInjector.injectApiService(instance, preferenceStoreProvider.get());
        BaseRepositoryInjector.injectSchedulerModule(instance, appSchedulersProvider.get());
        // Whether this CompositeDisposable is the same object the view model receives depends on
        // the provider's scope.
        BaseRepositoryInjector.injectDisposables(instance, ioSchedulerProvider.get());
        return instance;
    }

    /**
     * Static equivalent of the constructor, taking the providers in the same order.
     */
    public static SingleFollowingsRepositoryFactory create(Provider<PlaylistDao> localStoreProvider,
                                                           Provider<PreferenceStore> remoteStoreProvider, Provider<ApiService> preferenceStoreProvider,
                                                           Provider<SchedulerModule> appSchedulersProvider,
                                                           Provider<io.reactivex.disposables.CompositeDisposable> ioSchedulerProvider) {
        return new SingleFollowingsRepositoryFactory(localStoreProvider, remoteStoreProvider, preferenceStoreProvider, appSchedulersProvider, ioSchedulerProvider);
    }
}
