/*
 * Reads playlists for the offline queue page through the playlistDao field inherited from
 * BaseRepository. OfflineRelatedTracksRepositoryFactory fills that field after construction, so
 * the class only works on instances built by that factory.
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

/**
 * Storage side of the offline queue page. Nothing is loaded from the network here; the tracks come
 * from the player.
 */
public class OfflineRelatedTracksRepository extends BaseRepository {

    /**
     * Empty on purpose: every dependency is inherited and set by field injection right after new.
     */
    OfflineRelatedTracksRepository() {
    }

    /**
     * Lists enabled playlists, the ones the offline player offers.
     */
    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listEnabledPlaylists();
    }
}
