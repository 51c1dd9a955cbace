package com.zalsanix.android.fragments.artistfragments.singlemusics;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import javax.a.a_2;

/**
 * Each b() call builds a new repository, and with it a new running track state.
 */
public final class SingleMusicsRepositoryFactory implements dagger.a.c_2 {
    private final a_2<PlaylistDao> playlistDaoProvider;

    private final a_2<PreferenceStore> preferenceStoreProvider;

    private final a_2<ApiService> apiServiceProvider;

    private final a_2<SchedulerModule> schedulerProvider;

    private final a_2<io.reactivex.b.a_2> disposablesProvider;

    @Override
    public Object b() {
        return newInstance();
    }

    public SingleMusicsRepositoryFactory(
            a_2<PlaylistDao> playlistDaoProvider,
            a_2<PreferenceStore> preferenceStoreProvider,
            a_2<ApiService> apiServiceProvider,
            a_2<SchedulerModule> schedulerProvider,
            a_2<io.reactivex.b.a_2> disposablesProvider) {
        this.playlistDaoProvider = playlistDaoProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public SingleMusicsRepository newInstance() {
        // The constructor takes nothing, so stores, schedulers and disposables are set afterwards;
        // fetchTracks needs trackStore set before it is called.
        SingleMusicsRepository instance = new SingleMusicsRepository();
        // sessionStore comes from the PlaylistDao provider and trackStore from the ApiService
        // provider.
        BaseRepositoryInjector.injectSessionStore(instance, playlistDaoProvider.b());
        BaseRepositoryInjector.injectPreferenceStore(instance, preferenceStoreProvider.b());
        BaseRepositoryInjector.injectTrackStore(instance, apiServiceProvider.b());
        BaseRepositoryInjector.injectSchedulers(instance, schedulerProvider.b());
        BaseRepositoryInjector.injectDisposables(instance, disposablesProvider.b());
        return instance;
    }

    /**
     * Same result as calling the constructor with these providers.
     */
    public static SingleMusicsRepositoryFactory create(
            a_2<PlaylistDao> playlistDaoProvider,
            a_2<PreferenceStore> preferenceStoreProvider,
            a_2<ApiService> apiServiceProvider,
            a_2<SchedulerModule> schedulerProvider,
            a_2<io.reactivex.b.a_2> disposablesProvider) {
        return
                new SingleMusicsRepositoryFactory(
                        playlistDaoProvider,
                        preferenceStoreProvider,
                        apiServiceProvider,
                        schedulerProvider,
                        disposablesProvider);
    }

}
