/*
 * Wraps a PlaylistModel and exposes its cover, name and track count to PlaylistUserVH. Each getter
 * reads value, so value must be set before any of them is called.
 */
package com.zalsanix.android.viewholders.playlistuser;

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
