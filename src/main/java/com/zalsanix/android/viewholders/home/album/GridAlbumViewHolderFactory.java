/*
 * Builds an AlbumVH over the grid album row layout, inflated without attaching to the parent, with
 * a new AlbumItem.
 */
package com.zalsanix.android.viewholders.home.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class GridAlbumViewHolderFactory {

    public AlbumVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_album_grid, parent, false);
        return new AlbumVH(view, new AlbumItem());
    }
}
