/*
 * Wraps one PlaylistTableModel for an offline playlist row and gives the view holder its name and
 * track count.
 */
package com.zalsanix.android.viewholders.PlaylistUserOffline;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

public class PlaylistUserOfflineData extends ValueHolder<PlaylistTableModel> {

    String getPlaylistName(){
        return value.getName();
    }

    int getTrackCount(){
        return value.tracks.size();
    }
}
