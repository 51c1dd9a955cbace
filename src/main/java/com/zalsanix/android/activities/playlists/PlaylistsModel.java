/*
 * Holds no state of its own; each method returns directly what the inherited DAO or store gives.
 */
package com.zalsanix.android.activities.playlists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

/**
 * Playlist data access. Every method delegates to playlistDao or preferenceStore inherited from
 * BaseRepository.
 */
public class PlaylistsModel extends BaseRepository {

    /**
     * Package-private, so only code in this package, such as PlaylistPresenter_Factory, can
     * construct it.
     */
    PlaylistsModel() {

    }

    public void savePlaylist(PlaylistTableModel model) {
        playlistDao.insertPlaylist(model);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listEnabledPlaylists();
    }

    public List<PlaylistTableModel> getSavedPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    /**
     * Searches the same disabled set as getSavedPlaylists, not the enabled one from getPlaylists.
     */
    public PlaylistTableModel getPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
