/*
 * Inflates the single-slide row without attaching it, since RecyclerView attaches item views
 * itself, and pairs it with a new item holder.
 */
package com.zalsanix.android.viewholders.playlistslidesingle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class PlaylistSlideSingleVHFactory {
    public PlaylistSlideSingleVH create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_slider_single, parent, false);
        return new PlaylistSlideSingleVH(view, new PlaylistSlideSingleItem());
    }
}
