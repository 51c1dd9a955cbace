/*
 * Wraps a TrackModel and exposes its cover and name for the single-track row holder.
 */
package com.zalsanix.android.viewholders.artistsinglemusics;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.TrackModel;

public class ArtistSingleMusicData extends ValueHolder<TrackModel> {
    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }
}
