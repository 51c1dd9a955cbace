/*
 * Reads and writes playlists through the DAO and reads the allowed playlist count from the
 * preference store. Both come from the base repository and are filled in by
 * OfflinePlaylistsRepositoryFactory after construction.
 */
package com.zalsanix.android.fragments.offline.playlists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

public class OfflinePlaylistsRepository extends BaseRepository {

    OfflinePlaylistsRepository() {}

    public void savePlaylist(PlaylistTableModel entity) {
        playlistDao.insertPlaylist(entity);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listEnabledPlaylists();
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return playlistDao.findPlaylistByTitle(name);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
