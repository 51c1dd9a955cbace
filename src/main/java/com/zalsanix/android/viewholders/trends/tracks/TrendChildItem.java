/*
 * Wraps a TrendChildModel and exposes its track list, which TracksVH counts, submits to its
 * adapter and passes to screens and dialogs.
 */
package com.zalsanix.android.viewholders.trends.tracks;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.servermodel.TrendChildModel;

import java.util.List;

public class TrendChildItem extends ValueHolder<TrendChildModel> {
    List<TrackModel> getTracks() {
        return value.tracks();
    }
}
