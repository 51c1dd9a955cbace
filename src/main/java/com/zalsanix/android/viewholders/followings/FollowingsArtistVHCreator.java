/*
 * Inflates the followings artist row layout, with attachToRoot false so the parent only supplies
 * layout parameters, and wraps it in an ArtistVH paired with a new ArtistItem.
 */
package com.zalsanix.android.viewholders.followings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.viewholders.home.artistlist.ArtistItem;
import com.zalsanix.android.viewholders.home.artistlist.ArtistVH;

public class FollowingsArtistVHCreator {
    public ArtistVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_followings_artist, parent,false);
        return new ArtistVH(view, new ArtistItem());
    }
}
