/*
 * Inflates row_trend_artist without attaching it to the parent and pairs each new ArtistVH with
 * its own fresh ArtistDataSource.
 */
package com.zalsanix.android.viewholders.home.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class ArtistVHFactory {

    public ArtistVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_trend_artist, parent, false);
        return new ArtistVH(view, new ArtistDataSource());
    }

}
