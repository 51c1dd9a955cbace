/*
 * Lists the enabled playlists through playlistDao for the offline screen; everything else comes
 * from BaseRepository.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

public class OfflinePlaylistRepository extends BaseRepository {

    OfflinePlaylistRepository() {
    }


    public List<PlaylistTableModel> getPlaylists(){
        return playlistDao.listEnabledPlaylists();
    }

}
