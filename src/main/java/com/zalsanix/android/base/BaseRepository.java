/*
 * Shared base for repositories. It holds the fields that BaseRepositoryInjector sets and exposes
 * settings that are read from or written to the PreferenceStore.
 */
package com.zalsanix.android.base;

import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

public class BaseRepository {

    protected CompositeDisposable disposables;
    protected ApiService apiService;
    protected PlaylistDao playlistDao;
    protected PreferenceStore preferenceStore;
    protected SchedulerModule schedulerModule;


    public boolean isPersianLanguage() {
        return preferenceStore.isPersianLanguage();
    }

    public boolean isUserLoggedIn() {
        return preferenceStore.isUserLoggedIn();
    }

    /**
     * Returns the store's first-run flag as it is. setAutoPlay writes that same flag, so these two
     * methods read and write one stored value.
     */
    public boolean isDownloadEnabled() {
        return preferenceStore.isFirstRun();
    }

    public void setAutoPlay(boolean isChecked) {
        preferenceStore.setFirstRun(isChecked);
    }

    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
