/*
 * Inflates row_home_artist and wraps it in a new ArtistVH with a fresh ArtistItem.
 */
package com.zalsanix.android.viewholders.home.artistlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class ArtistVHFactory {

    public ArtistVH createViewHolder(ViewGroup parent) {
        // Passing false lets parent supply layout params while leaving attachment to the
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_artist, parent, false);
        return new ArtistVH(itemView, new ArtistItem());
    }
}
