package com.zalsanix.android.fragments.offline.tracks;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import java.util.List;

/**
 * Reads and writes playlists and tracks through sessionStore and playlistStore from
 * BaseRepository.
 */
public class OfflineTracksDataSource extends BaseRepository {

    OfflineTracksDataSource() {
    }

    /**
     * Deletes the stored track row matching both the id and the path.
     */
    public void renamePlaylist(String trackId, String path) {
        sessionStore.deleteTrack(trackId, path);
    }

    public void insertTrack(TrackTableModel trackTableModel) {
        sessionStore.saveTrack(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByName(String name) {
        return sessionStore.findEnabledPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return sessionStore.listEnabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistDb) {
        sessionStore.insertPlaylist(playlistDb);
    }

    public void updatePlaylist(PlaylistTableModel playlistDb, long id) {
        sessionStore.updatePlaylistTracks(playlistDb,id);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return playlistStore.getAllowedPlaylistsCount();
    }
}
