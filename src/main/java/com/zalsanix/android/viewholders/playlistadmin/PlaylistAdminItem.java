/*
 * Wraps a PlaylistModel and hands its cover, name and track count to the playlist row view holder.
 */
package com.zalsanix.android.viewholders.playlistadmin;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PlaylistModel;

public class PlaylistAdminItem extends ValueHolder<PlaylistModel> {

    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }

    int getTracksCount() {
        return value.tracksCount();
    }
}
