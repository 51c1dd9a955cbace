/*
 * Maps view types to holders as the draggable factory does, but on the plain playlist layouts: 0
 * builds PlaylistAdminVH on row_playlist_admin and 1 builds PlaylistUserVH on row_playlist_user,
 * each with a new item object.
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

public class PlaylistVHFactory {
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                // Inflated with attachToRoot false, so the caller is left to add the view to its
                // parent.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_admin, parent, false);
                return new PlaylistAdminVH(view, new PlaylistAdminItem());
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_user, parent, false);
                return new PlaylistUserVH(view, new PlaylistUserItem());
            }
            // Any other view type, such as -1 or 2, falls back to the admin holder and layout.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_admin, parent, false);
                return new PlaylistAdminVH(view, new PlaylistAdminItem());
            }
        }
    }
}
