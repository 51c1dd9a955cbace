/*
 * Wraps a TrendChildModel so a trend row's view holder can read its playlist list through
 * getPlaylists.
 */
package com.zalsanix.android.viewholders.trends.PlaylistsVH;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrendChildModel;

import java.util.List;

public class PlaylistsTrendData extends ValueHolder<TrendChildModel> {
    List<PlaylistModel> getPlaylists() {
        return value.playlists();
    }
}
