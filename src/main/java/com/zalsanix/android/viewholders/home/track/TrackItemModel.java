/*
 * Gives the track row read access to the cover, name and main artist name of the held TrackModel.
 */
package com.zalsanix.android.viewholders.home.track;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.TrackModel;

public class TrackItemModel extends ValueHolder<TrackModel> {
    /**
     * Each getter reads the inherited value field directly, so calling one before a TrackModel is
     * set throws NullPointerException.
     */
    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }

    String getMainArtistName() {
        return value.mainArtistName();
    }
}
