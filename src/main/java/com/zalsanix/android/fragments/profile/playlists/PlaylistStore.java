package com.zalsanix.android.fragments.profile.playlists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

/**
 * Each method delegates one call to the inherited sessionStore and adds no filtering or caching of
 * its own.
 */
public class PlaylistStore extends BaseRepository {

    PlaylistStore() {
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        sessionStore.insertPlaylist(playlist);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return sessionStore.listEnabledPlaylists();
    }

    /**
     * Backed by listDisabledPlaylists, the same source getPlaylist searches, not the enabled list
     * used above.
     */
    public List<PlaylistTableModel> getAllPlaylists() {
        return sessionStore.listDisabledPlaylists();
    }

    public PlaylistTableModel getPlaylist(String nm) {
        return sessionStore.findDisabledPlaylist(nm);
    }
}
