/*
 * Reads the playlists for this screen from the inherited playlistDao, returning
 * listDisabledPlaylists() as is; base fields are set after construction.
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

import java.util.List;

import javax.inject.Inject;

public class MyPlaylistsDataSource extends BaseRepository {

    @Inject
    MyPlaylistsDataSource() {
    }

    public List<PlaylistTableModel> getPlaylists(){
        return playlistDao.listDisabledPlaylists();
    }

}
