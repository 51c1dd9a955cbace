/*
 * Creates OfflineManager instances. Each createManager or get call builds one with the no-argument
 * constructor, then sets five BaseRepository dependencies through BaseRepositoryInjector, taking a
 * fresh value from each provider. The manager is returned only after all five are set.
 */
package com.zalsanix.android.activities.offline;

import com.zalsanix.android.base.BaseRepositoryInjector;
import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfflineManagerFactory implements Factory {

    /**
     * downloadRepository supplies the PlaylistDao, playlistRepository the PreferenceStore and
     * trackRepository the ApiService, matching their Provider types.
     */
    private final Provider<PlaylistDao> downloadRepository;

    private final Provider<PreferenceStore> playlistRepository;

    private final Provider<ApiService> trackRepository;

    private final Provider<SchedulerModule> schedulerProvider;

    private final Provider<CompositeDisposable> disposables;

    /**
     * get satisfies the raw Factory interface, so it returns Object and callers cast the result to
     * OfflineManager.
     */
    @Override
    public Object get() {
        return createManager();
    }

    public OfflineManagerFactory(
            Provider<PlaylistDao> downloadRepository,
            Provider<PreferenceStore> playlistRepository,
            Provider<ApiService> trackRepository,
            Provider<SchedulerModule> schedulerProvider,
            Provider<CompositeDisposable> disposables
    ) {
        this.downloadRepository = downloadRepository;
        this.playlistRepository = playlistRepository;
        this.trackRepository = trackRepository;
        this.schedulerProvider = schedulerProvider;
        this.disposables = disposables;
    }

    /**
     * Uses field injection because the OfflineManager constructor takes no arguments. If any
     * provider throws, the half-built manager is never returned.
     */
    public OfflineManager createManager() {
        OfflineManager instance = new OfflineManager();
        BaseRepositoryInjector.injectPlaylistDao(instance, downloadRepository.get());
        BaseRepositoryInjector.injectPreferenceStore(instance, playlistRepository.get());
        BaseRepositoryInjector.injectApiService(instance, trackRepository.get());
        BaseRepositoryInjector.injectSchedulerModule(instance, schedulerProvider.get());
        BaseRepositoryInjector.injectDisposables(instance, disposables.get());
        return instance;
    }

    /**
     * Static shortcut that gives the same result as the constructor with these five providers.
     */
    public static OfflineManagerFactory create(
            Provider<PlaylistDao> downloadRepository,
            Provider<PreferenceStore> playlistRepository,
            Provider<ApiService> trackRepository,
            Provider<SchedulerModule> schedulerProvider,
            Provider<CompositeDisposable> disposables
    ) {
        return new OfflineManagerFactory(
                downloadRepository,
                playlistRepository,
                trackRepository,
                schedulerProvider,
                disposables
        );
    }
}
