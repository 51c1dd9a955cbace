/*
 * Serves the child screen's view model with track and playlist storage and the playlist limit.
 * Each method makes one call on a store field that TheBestChildDataSource_Factory injects after
 * construction, so methods work only on an instance it has filled in.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import java.util.List;

/**
 * Thin pass-through over playlistDao and preferenceStore, which come from BaseRepository.
 */
public class TheBestChildDataSource extends BaseRepository {

    /**
     * Sets nothing; every dependency arrives through BaseRepositoryInjector after construction.
     */
    TheBestChildDataSource() {
        // Empty
    }

    public void saveTrack(TrackTableModel trackTableModel) {
        playlistDao.saveTrackWithFlag(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByName(String playlistName) {
        return playlistDao.findDisabledPlaylist(playlistName);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel newPlaylist) {
        playlistDao.insertPlaylist(newPlaylist);

    }

    public void updatePlaylist(PlaylistTableModel playlistTableModel, long playlistId) {
        playlistDao.updatePlaylistTracks(playlistTableModel,playlistId);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
