/*
 * Inflates one slider row and wraps it in a new view holder with a fresh data holder.
 */
package com.zalsanix.android.viewholders.artistspage.slidersingle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class ArtistSlideSingleFactory {

    public ArtistSlideSingleVH createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_artists_slider_single, parent, false);
        return new ArtistSlideSingleVH(root, new ArtistSlideSingleData());
    }
}
