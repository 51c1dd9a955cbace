/*
 * Serves the offline single-playlist screen: playlist and track reads and writes go straight to
 * the inherited playlistDao, and the allowed-playlists limit comes from preferenceStore. Both
 * fields are filled in by SinglePlaylistOfflineRepository_Factory after construction, so the
 * methods rely on that factory having finished its injection first.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

/**
 * Forwards every call to playlistDao or preferenceStore inherited from BaseRepository, adding no
 * logic of its own.
 */
public class SinglePlaylistOfflineRepository extends BaseRepository {

    /**
     * Package-private, so instances come from SinglePlaylistOfflineRepository_Factory or other
     * code in this package.
     */
    SinglePlaylistOfflineRepository() {
    }

    public void renamePlaylist(String newName, String currentPlaylist) {
        playlistDao.deleteTrack(newName, currentPlaylist);
    }

    public void saveTrack(TrackModel track, String playlistName) {
        playlistDao.removeTrackFromPlaylist(track, playlistName);
    }


    public void savePlaylist(PlaylistTableModel playlistName) {
        playlistDao.insertPlaylist(playlistName);
    }

    public void saveOfflineTrack(TrackTableModel track) {
        playlistDao.saveTrack(track);
    }

    /**
     * Returns whatever findEnabledPlaylist yields for that name; this class adds no null check of
     * its own.
     */
    public PlaylistTableModel getPlaylist(String playlistName) {
        return playlistDao.findEnabledPlaylist(playlistName);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return playlistDao.listEnabledPlaylists();
    }

    public void deletePlaylist(PlaylistTableModel playlist) {
        playlistDao.deletePlaylist(playlist);
    }

    public void updatePlaylistTime(PlaylistTableModel oldPlaylist, long updatedTime) {
        playlistDao.updatePlaylistTracks(oldPlaylist, updatedTime);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
