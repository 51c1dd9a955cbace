package com.zalsanix.android.base;

import com.zalsanix.android.api.ApiService;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for repositories. All five fields are filled by BaseRepositoryInjector after construction
 * and are null until then.
 */
public class BaseRepository {

    protected CompositeDisposable disposables;
    protected ApiService trackStore;
    protected PlaylistDao sessionStore;
    protected PreferenceStore playlistStore;
    protected SchedulerModule preferences;


    public boolean isPersianLanguage() {
        return playlistStore.isPersianLanguage();
    }

    public boolean isUserLoggedIn() {
        return playlistStore.isUserLoggedIn();
    }

    public boolean isDownloadEnabled() {
        return playlistStore.isFirstRun();
    }

    public void setAutoPlay(boolean isChecked) {
        playlistStore.setFirstRun(isChecked);
    }

    public int getAllowedPlaylistsCount() {
        return playlistStore.getAllowedPlaylistsCount();
    }
}
