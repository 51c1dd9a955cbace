/*
 * Wraps a promotion for the promotions row, exposing its hasMore flag and a capped playlist
 * preview.
 */
package com.zalsanix.android.viewholders.playlistspromotions;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistPromotionsData extends ValueHolder<PromotionModel> {
    int getHasMore(){
        return value.hasMore();
    }

    // Limits the preview to the first six playlists
    List<PlaylistModel> getPreviewPlaylists(){
        // Six or more playlists yield a new list copied from indices 0 to 5; fewer, or null,
        // return the model's own list.
        if (value.playlists() != null && !value.playlists().isEmpty() && value.playlists().size() >= 6 ) {
            return new ArrayList<>(value.playlists().subList(0, 6));
        }
        return value.playlists();
    }
}
