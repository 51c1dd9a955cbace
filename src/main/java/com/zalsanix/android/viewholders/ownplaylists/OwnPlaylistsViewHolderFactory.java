/*
 * Inflates the add-to-playlist row and returns an OwnPlaylistsVH with a new, empty
 * OwnPlaylistModel.
 */
package com.zalsanix.android.viewholders.ownplaylists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class OwnPlaylistsViewHolderFactory {

    public OwnPlaylistsViewHolderFactory() {
    }

    /**
     * The view is inflated against parent for its layout params but not attached. The layout must
     * hold all eight ids that OwnPlaylistsVH binds.
     */
    public OwnPlaylistsVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_add_to_playlist, parent, false);
        return new OwnPlaylistsVH(view, new OwnPlaylistModel());
    }

}
