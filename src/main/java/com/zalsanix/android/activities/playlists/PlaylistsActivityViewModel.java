/*
 * Forwards each call straight to PlaylistsModel, giving the playlists screen its two lists, lookup
 * by name, save, layout direction, playlist limit and login state.
 */
package com.zalsanix.android.activities.playlists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PlaylistsActivityViewModel extends BaseViewModel<PlaylistsBase> {

    private final PlaylistsModel repository;

    /**
     * Package-private constructor; the disposables and scheduler module are passed to
     * BaseViewModel.
     */
    PlaylistsActivityViewModel(PlaylistsModel repository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        repository.savePlaylist(playlistTableModel);
    }

    public List<PlaylistTableModel> getOfflinePlaylists() {
        return repository.getPlaylists();
    }

    public List<PlaylistTableModel> getOnlinePlaylists() {
        return repository.getSavedPlaylists();
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.getPlaylistByName(name);
    }

    public boolean isRtlLayout() {
        // Right-to-left layout is decided only by whether the repository reports Persian as the
        // language.
        return repository.isPersianLanguage();
    }

    public int getMaxPlaylistCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
