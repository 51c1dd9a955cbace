/*
 * Assembles SingleMusicsRepository for dependency injection. It holds five providers, and on each
 * get or newInstance it builds a new repository and fills its playlist store, preference store,
 * API service, scheduler module and disposables through BaseRepositoryInjector. Each call returns
 * a separate instance, and because the repository keeps its loaded-track state in a field, paging
 * progress belongs to whichever instance a caller receives.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.inject.Provider;

public final class SingleMusicsRepositoryFactory implements dagger.internal.Factory {
    private final Provider<PlaylistDao> playlistDaoProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    private final Provider<ApiService> apiServiceProvider;

    private final Provider<SchedulerModule> schedulerProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SingleMusicsRepositoryFactory(
            Provider<PlaylistDao> playlistDaoProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<SchedulerModule> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        this.playlistDaoProvider = playlistDaoProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public SingleMusicsRepository newInstance() {
        // The constructor takes nothing, so stores, schedulers and disposables are set afterwards;
        // fetchTracks needs apiService set before it is called.
        SingleMusicsRepository instance = new SingleMusicsRepository();
        // playlistDao comes from the PlaylistDao provider and apiService from the ApiService
        // provider.
        BaseRepositoryInjector.injectPlaylistDao(instance, playlistDaoProvider.get());
        // The preference store is what getAllowedPlaylistsCount reads.
        BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
        BaseRepositoryInjector.injectApiService(instance, apiServiceProvider.get());
        // fetchTracks uses neither the scheduler nor the disposables, since the view model applies
        // subscribeOn and holds the subscription itself.
        BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
        BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.get());
        return instance;
    }

    /**
     * Only stores the providers, and no provider is called until get, so dependencies are resolved
     * once per new repository.
     */
    public static SingleMusicsRepositoryFactory create(
            Provider<PlaylistDao> playlistDaoProvider,
            Provider<PreferenceStore> preferenceStoreProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<SchedulerModule> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return
                new SingleMusicsRepositoryFactory(
                        playlistDaoProvider,
                        preferenceStoreProvider,
                        apiServiceProvider,
                        schedulerProvider,
                        disposablesProvider);
    }

}
