/*
 * Wraps a TrackModel and exposes its cover, track name and main artist name to
 * RelatedTrackOfflineVH. value must be set before any getter runs.
 */
package com.zalsanix.android.viewholders.relatedtrackoffline;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.TrackModel;

public class RelatedTrackOfflineItem extends ValueHolder<TrackModel> {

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
