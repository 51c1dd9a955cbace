package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import java.util.List;

/**
 * Offline player data access. It uses only mPlaylistStore and mSessionStore, and never calls
 * mTrackStore here.
 */
public class MusicPlayerOfflineController extends BaseRepository {

    MusicPlayerOfflineController() {
    }

    public boolean isPlayerActive() {
        return this.mPlaylistStore.isPlayerActive();
    }

    /**
     * Calls addTrack, getPlaylist and getPlaylists, not the saveTrack and findPlaylist names that
     * MusicPlayerRepository uses.
     */
    public void saveTrack(TrackTableModel model) {
        this.mSessionStore.addTrack(model);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return this.mSessionStore.getPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return this.mSessionStore.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel model) {
        this.mSessionStore.savePlaylist(model);
    }

    public void addPlaylistEntry(PlaylistTableModel model, long id) {
        this.mSessionStore.addToPlaylist(model,id);
    }

    @Override
    public int getPlaybackMode() {
        return mPlaylistStore.getPlaybackMode();
    }

}
