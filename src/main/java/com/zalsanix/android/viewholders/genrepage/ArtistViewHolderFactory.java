/*
 * Inflates the linear artist promotion row into the parent without attaching it and pairs it with
 * a new ArtistItem to build an ArtistVH.
 */
package com.zalsanix.android.viewholders.genrepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class ArtistViewHolderFactory {

    public ArtistVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_artists_promotion_linear, parent, false);
        return new ArtistVH(view, new ArtistItem());
    }
}
