/*
 * Inflates row_trend_song without attaching it to the parent and wraps it in a TrendTrackVH with a
 * fresh TrackItem.
 */
package com.zalsanix.android.viewholders.trends.track;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class TrendTrackVHFactory {

    public TrendTrackVH createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_song, parent, false);
        return new TrendTrackVH(v, new TrackItem());
    }
}
