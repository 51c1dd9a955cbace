/*
 * Forwards the fragment's playlist, track, login and settings calls one-to-one to
 * OfflineTracksDataSource, without adding threading, caching or checks. The disposables and
 * schedulerModule go to BaseViewModel. Each call runs on the caller's thread, which for this
 * fragment's callbacks is the main thread.
 */
package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class OfflineTracksFragmentViewModel extends BaseViewModel<OfflineTracksView> {

    private final OfflineTracksDataSource dataSource;

    /**
     * Package-private; built by OfflineTracksFragmentViewModel_Factory.
     */
    OfflineTracksFragmentViewModel(OfflineTracksDataSource dataSource, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.dataSource = dataSource;
    }

    /**
     * Reads dataSource.getAllowedPlaylistsCount, which returns the playlist store's
     * allowed-playlists count.
     */
    public int getAllowedPlaylistsCount(){
        return dataSource.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        // The data source does not declare isUserLoggedIn itself, so this reaches the method it
        // inherits from BaseRepository.
        return dataSource.isUserLoggedIn();
    }

    /**
     * Calls playlistDao.deleteTrack for this id and path through the data source.
     */
    public void renamePlaylist(String trackId, String path) {
        // Despite the method name, this path removes a stored track.
        dataSource.renamePlaylist(trackId, path);
    }

    public void insertTrack(TrackTableModel trackTableModel) {
        dataSource.insertTrack(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByName(String name) {
        return dataSource.getPlaylistByName(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return dataSource.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistDb) {
        dataSource.savePlaylist(playlistDb);
    }

    /**
     * id selects the stored playlist to update; the fragment passes the playlist's own id or one
     * found by name.
     */
    public void updatePlaylist(PlaylistTableModel playlistDb, long id) {
        dataSource.updatePlaylist(playlistDb, id);
    }
}
