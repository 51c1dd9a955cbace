package com.zalsanix.android.fragments.profile.playlists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

/**
 * Each method delegates one call to the inherited playlistDao and adds no filtering or caching of
 * its own.
 */
public class PlaylistStore extends BaseRepository {

    PlaylistStore() {
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        playlistDao.insertPlaylist(playlist);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listEnabledPlaylists();
    }

    /**
     * Backed by listDisabledPlaylists, the same source getPlaylist searches, not the enabled list
     * used above.
     */
    public List<PlaylistTableModel> getAllPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public PlaylistTableModel getPlaylist(String nm) {
        return playlistDao.findDisabledPlaylist(nm);
    }
}
