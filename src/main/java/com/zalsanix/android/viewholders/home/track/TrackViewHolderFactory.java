/*
 * Inflates the list (non-grid) track row layout into a TrackVH with an empty TrackItemModel. It
 * works the same way as the grid factory except for the layout.
 */
package com.zalsanix.android.viewholders.home.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class TrackViewHolderFactory {

    public TrackViewHolderFactory() {
    }

    /**
     * Both track layouts must declare imgSongCover, txtArtistName and txtSongName, because TrackVH
     * binds them all.
     */
    public TrackVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home_single_music, parent, false);
        return new TrackVH(view, new TrackItemModel());
    }

}
