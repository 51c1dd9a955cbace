/*
 * Creates a new PlaylistsActivityViewModel per call from a model, a CompositeDisposable and a
 * SchedulerModule, each pulled from the providers given to create or the constructor.
 */
package com.zalsanix.android.activities.playlists;

import com.zalsanix.android.di.SchedulerModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistsActivityViewModel_Factory implements Factory {
    private final Provider<PlaylistsModel> playlistsModelProvider;

    /**
     * Despite its name this provider yields the CompositeDisposable, and settingsProvider yields
     * the SchedulerModule.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    private final Provider<SchedulerModule> settingsProvider;

    @Override
    public Object get() {
        return provideViewModel();
    }

    public PlaylistsActivityViewModel_Factory(
            Provider<PlaylistsModel> playlistsModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<SchedulerModule> settingsProvider) {
        this.playlistsModelProvider = playlistsModelProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Arguments follow the view model constructor's order: model, disposables, then scheduler
     * module, so swapping two providers of different types will not compile.
     */
    public PlaylistsActivityViewModel provideViewModel() {
        return new PlaylistsActivityViewModel(playlistsModelProvider.get(), schedulerProvider.get(), settingsProvider.get());
    }

    public static PlaylistsActivityViewModel_Factory create(
            Provider<PlaylistsModel> playlistsModelProvider, Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider, Provider<SchedulerModule> settingsProvider) {
        return new PlaylistsActivityViewModel_Factory(playlistsModelProvider, schedulerProvider, settingsProvider);
    }
}
