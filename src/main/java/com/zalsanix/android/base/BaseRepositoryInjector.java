package com.zalsanix.android.base;

import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Field-by-field injection for BaseRepository. Every method of BaseRepository reads playlistStore
 * without a null check, so injectPreferenceStore must run before any of them is used.
 */
public final class BaseRepositoryInjector {

    public static void injectPlaylistDao(BaseRepository instance, PlaylistDao sessionStore) {
        instance.sessionStore = sessionStore;
    }

    public static void injectPreferenceStore(BaseRepository instance, PreferenceStore playlistStore) {
        instance.playlistStore = playlistStore;
    }

    public static void injectApiService(BaseRepository instance, ApiService trackStore) {
        instance.trackStore = trackStore;
    }

    public static void injectSchedulerModule(BaseRepository instance, SchedulerModule preferences) {
        instance.preferences = preferences;
    }

    public static void injectDisposables(BaseRepository instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
