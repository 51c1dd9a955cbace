/*
 * Wraps a PlaylistModel and hands its cover, name and track count to PlaylistUserVH for one
 * playlist row.
 */
package com.zalsanix.android.viewholders.trends.playlist.user;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PlaylistModel;

public class PlaylistUserItem extends ValueHolder<PlaylistModel> {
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
