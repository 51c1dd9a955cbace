/*
 * Wraps a TrackModel and hands its cover, name and main artist name to the row view holder.
 */
package com.zalsanix.android.viewholders.playerrelatedtracks;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.TrackModel;

public class PlayerRelatedTracksItem extends ValueHolder<TrackModel> {

    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }

    String getArtistName() {
        return value.mainArtistName();
    }
}
