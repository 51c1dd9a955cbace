package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import java.util.List;

/**
 * Offline player data access. It uses only playlistStore and sessionStore, and never calls
 * trackStore here.
 */
public class MusicPlayerOfflineController extends BaseRepository {

    MusicPlayerOfflineController() {
    }

    public boolean isPlayerActive() {
        return this.playlistStore.isAutoplay();
    }

    /**
     * Calls saveTrack, findEnabledPlaylist and listEnabledPlaylists, not the saveTrackWithFlag and
     * findDisabledPlaylist that MusicPlayerRepository uses.
     */
    public void saveTrack(TrackTableModel model) {
        this.sessionStore.saveTrack(model);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return this.sessionStore.findEnabledPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return this.sessionStore.listEnabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel model) {
        this.sessionStore.insertPlaylist(model);
    }

    public void addPlaylistEntry(PlaylistTableModel model, long id) {
        this.sessionStore.updatePlaylistTracks(model,id);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return playlistStore.getAllowedPlaylistsCount();
    }

}
