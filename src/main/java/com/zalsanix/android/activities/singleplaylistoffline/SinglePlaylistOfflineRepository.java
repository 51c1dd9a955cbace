package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

/**
 * Forwards every call to sessionStore or playlistStore inherited from BaseRepository, adding no
 * logic of its own.
 */
public class SinglePlaylistOfflineRepository extends BaseRepository {

    /**
     * Package-private, so only this package constructs it. The factory then injects the base
     * fields.
     */
    SinglePlaylistOfflineRepository() {
    }

    public void renamePlaylist(String newName, String currentPlaylist) {
        sessionStore.deleteTrack(newName, currentPlaylist);
    }

    public void saveTrack(TrackModel track, String playlistName) {
        sessionStore.removeTrackFromPlaylist(track, playlistName);
    }


    public void savePlaylist(PlaylistTableModel playlistName) {
        sessionStore.insertPlaylist(playlistName);
    }

    public void saveOfflineTrack(TrackTableModel track) {
        sessionStore.saveTrack(track);
    }

    public PlaylistTableModel getPlaylist(String playlistName) {
        // Only playlists the store treats as enabled are found by this name.
        return sessionStore.findEnabledPlaylist(playlistName);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return sessionStore.listEnabledPlaylists();
    }

    public void deletePlaylist(PlaylistTableModel playlist) {
        sessionStore.deletePlaylist(playlist);
    }

    public void updatePlaylistTime(PlaylistTableModel oldPlaylist, long updatedTime) {
        sessionStore.updatePlaylistTracks(oldPlaylist, updatedTime);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return playlistStore.getAllowedPlaylistsCount();
    }
}
