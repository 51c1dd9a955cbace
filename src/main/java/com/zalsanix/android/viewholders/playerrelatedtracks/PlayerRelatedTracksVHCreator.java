/*
 * Inflates the related-track row layout without attaching it to the parent and pairs it with a
 * new, empty item holder.
 */
package com.zalsanix.android.viewholders.playerrelatedtracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class PlayerRelatedTracksVHCreator {

    public PlayerRelatedTracksVHCreator() {
    }

    public PlayerRelatedTracksVH create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_related_track, parent, false);
        return new PlayerRelatedTracksVH(view, new PlayerRelatedTracksItem());
    }
}
