package com.zalsanix.android.viewholders.trends.playlist.admin;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PlaylistModel;

/**
 * Wraps a PlaylistModel so that PlaylistAdminVH can read its name, track count and cover through
 * these getters.
 */
public class PlaylistAdminData extends ValueHolder<PlaylistModel> {
    String getName() {
        return value.name();
    }

    int getTracksCount() {
        return value.tracksCount();
    }

    String getCover() {
        return value.cover();
    }
}
