/*
 * Wraps a PromotionModel for a promotions row, giving the promotion, its more flag as an int, and
 * a track list capped at nine.
 */
package com.zalsanix.android.viewholders.home.trackspromotion;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.ArrayList;
import java.util.List;

public class TracksPromotionsItem extends ValueHolder<PromotionModel> {
    PromotionModel promotion() {
        return value;
    }

    int showMore() {
        return value.hasMore();
    }

    /**
     * At nine or more tracks, it returns a new list of the first nine. For example, 12 tracks
     * gives indexes 0 to 8, and exactly 9 gives a copy of all nine. A shorter list, or null, is
     * returned as it is, not copied.
     */
    List<TrackModel> tracks() {
        if (value.tracks() != null && !value.tracks().isEmpty() && value.tracks().size() >= 9)
            return new ArrayList<>(value.tracks().subList(0, 9));
        else
            return value.tracks();
    }
}
