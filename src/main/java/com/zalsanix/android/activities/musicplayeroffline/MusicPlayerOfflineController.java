package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import java.util.List;

/**
 * Offline player data access. It uses only preferenceStore and playlistDao, and never calls
 * apiService here.
 */
public class MusicPlayerOfflineController extends BaseRepository {

    MusicPlayerOfflineController() {
    }

    public boolean isPlayerActive() {
        return this.preferenceStore.isAutoplay();
    }

    /**
     * Calls saveTrack, findEnabledPlaylist and listEnabledPlaylists, not the saveTrackWithFlag and
     * findDisabledPlaylist that MusicPlayerRepository uses.
     */
    public void saveTrack(TrackTableModel model) {
        this.playlistDao.saveTrack(model);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return this.playlistDao.findEnabledPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return this.playlistDao.listEnabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel model) {
        this.playlistDao.insertPlaylist(model);
    }

    public void addPlaylistEntry(PlaylistTableModel model, long id) {
        this.playlistDao.updatePlaylistTracks(model,id);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }

}
