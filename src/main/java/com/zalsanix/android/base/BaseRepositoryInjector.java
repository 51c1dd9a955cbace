package com.zalsanix.android.base;

import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Field-by-field injection for BaseRepository. Every method of BaseRepository reads preferenceStore
 * without a null check, so injectPreferenceStore must run before any of them is used.
 */
public final class BaseRepositoryInjector {

    public static void injectPlaylistDao(BaseRepository instance, PlaylistDao playlistDao) {
        instance.playlistDao = playlistDao;
    }

    public static void injectPreferenceStore(BaseRepository instance, PreferenceStore preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    public static void injectApiService(BaseRepository instance, ApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectSchedulerModule(BaseRepository instance, SchedulerModule schedulerModule) {
        instance.schedulerModule = schedulerModule;
    }

    public static void injectDisposables(BaseRepository instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
