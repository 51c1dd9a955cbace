/*
 * Wraps a TrackModel and hands its cover, name, main artist and play count to TrendTrackVH, which
 * reads download and like counts through getValue.
 */
package com.zalsanix.android.viewholders.trends.track;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.TrackModel;

public class TrackItem extends ValueHolder<TrackModel> {
    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }

    String getMainArtistName() {
        return value.mainArtistName();
    }

    long getPlayCount() {
        return value.playCount();
    }
}
