/*
 * Gives a playlist row the name and track count of a PlaylistTableModel.
 */
package com.zalsanix.android.viewholders.ownplaylists;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.dbmodel.PlaylistTableModel;

public class OwnPlaylistModel extends ValueHolder<PlaylistTableModel> {
    String getPlaylistName() {
        return value.getName();
    }

    /**
     * Reads the tracks list directly, so a null list throws NullPointerException.
     */
    int getTrackCount() {
        return value.tracks.size();
    }
}
