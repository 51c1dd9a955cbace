/*
 * Inflates the grid track row layout and wraps it in a TrackVH with a new, empty TrackItemModel.
 */
package com.zalsanix.android.viewholders.home.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class TrackGridViewHolderFactory {
    public TrackGridViewHolderFactory() {
    }

    /**
     * The view is inflated with attachToRoot false, so the RecyclerView attaches it later. The
     * layout must contain the three ids that TrackVH binds.
     */
    public TrackVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home_single_music_grid, parent, false);
        return new TrackVH(view, new TrackItemModel());
    }


}
