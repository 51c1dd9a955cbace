/*
 * Each method makes one call on the inherited DAO or preference store and returns its result as
 * is. None of them adds threading, caching or checks, so every call runs on the caller's thread.
 */
package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import java.util.List;

/**
 * Reads and writes playlists and tracks through playlistDao and preferenceStore from
 * BaseRepository.
 */
public class OfflineTracksDataSource extends BaseRepository {

    /**
     * Package-private, so instances come from OfflineTracksDataSource_Factory, which fills the
     * inherited fields after construction.
     */
    OfflineTracksDataSource() {
    }

    /**
     * Removes the stored track matching both this id and this path by calling
     * playlistDao.deleteTrack; no playlist is renamed.
     */
    public void renamePlaylist(String trackId, String path) {
        playlistDao.deleteTrack(trackId, path);
    }

    public void insertTrack(TrackTableModel trackTableModel) {
        playlistDao.saveTrack(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByName(String name) {
        return playlistDao.findEnabledPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listEnabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistDb) {
        playlistDao.insertPlaylist(playlistDb);
    }

    public void updatePlaylist(PlaylistTableModel playlistDb, long id) {
        playlistDao.updatePlaylistTracks(playlistDb,id);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
