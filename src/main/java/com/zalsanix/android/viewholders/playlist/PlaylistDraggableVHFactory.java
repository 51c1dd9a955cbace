/*
 * Picks the holder for a draggable playlist row by view type: 0 gives PlaylistAdminVH on the admin
 * draggable layout, and 1 gives PlaylistUserVH on the user draggable layout. Each holder gets a
 * new item object of its own.
 */
package com.zalsanix.android.viewholders.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminItem;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminVH;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserItem;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserVH;

public class PlaylistDraggableVHFactory {
    /**
     * Returns the raw BaseViewHolder type, so the caller must know which holder each view type
     * yields.
     */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_admin_draggable, parent, false);
                return new PlaylistAdminVH(view, new PlaylistAdminItem());
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_user_draggable, parent, false);
                return new PlaylistUserVH(view, new PlaylistUserItem());
            }
            // Any other type falls back to the admin holder and layout, as for type 0; for example
            // type 5 yields PlaylistAdminVH.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_admin_draggable, parent, false);
                return new PlaylistAdminVH(view, new PlaylistAdminItem());
            }
        }
    }
}
