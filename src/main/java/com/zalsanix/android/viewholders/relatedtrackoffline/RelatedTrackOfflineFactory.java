/*
 * Inflates the related track row layout and wraps it in a RelatedTrackOfflineVH that has a new,
 * empty item holder.
 */
package com.zalsanix.android.viewholders.relatedtrackoffline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class RelatedTrackOfflineFactory {

    public RelatedTrackOfflineVH createViewHolder(ViewGroup parent) {
        // With attachToRoot false, parent supplies the layout params and the RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_related_track, parent, false);
        return new RelatedTrackOfflineVH(view, new RelatedTrackOfflineItem());
    }
}
