/*
 * A thin view model for PlaylistsFragment that forwards every call to a PlaylistStore and keeps no
 * list or flag of its own, so each getter returns what the store holds at that moment.
 */
package com.zalsanix.android.fragments.profile.playlists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PlaylistsFragmentViewModel extends BaseViewModel<PlaylistsSectionAdapter> {
    /**
     * Supplies every playlist list, the playlist limit, the layout direction flag and the login
     * state.
     */
    private final PlaylistStore repository;


    PlaylistsFragmentViewModel(PlaylistStore repository, CompositeDisposable compositeDisposable, SchedulerModule schedulerModule) {
        super(compositeDisposable, schedulerModule);
        this.repository = repository;
    }

    //region playlist db head
    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        repository.savePlaylist(playlistTableModel);
    }

    /**
     * The offline grid's data comes from getPlaylists, while getOnlinePlaylists below uses
     * getAllPlaylists.
     */
    public List<PlaylistTableModel> getOfflinePlaylists() {
        return repository.getPlaylists();
    }

    public List<PlaylistTableModel> getOnlinePlaylists() {
        return repository.getAllPlaylists();
    }

    /**
     * PlaylistsFragment treats a null result as meaning no playlist has this name.
     */
    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.getPlaylist(name);
    }
    //endregion

    public boolean isRtlLayout() {
        return repository.isPersianLanguage();
    }

    public int getPlaylistLimit() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
