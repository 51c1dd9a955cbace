/*
 * Builds the view holder for one playlist cell from its view type. Type 0 inflates the admin trend
 * row and wraps it in PlaylistAdminVH with a new PlaylistAdminData. Type 1 inflates the user trend
 * row and wraps it in PlaylistUserVH with a new PlaylistUserItem. Every other type falls back to
 * the admin row.
 */
package com.zalsanix.android.viewholders.trends.playlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.viewholders.trends.playlist.admin.PlaylistAdminData;
import com.zalsanix.android.viewholders.trends.playlist.admin.PlaylistAdminVH;
import com.zalsanix.android.viewholders.trends.playlist.user.PlaylistUserItem;
import com.zalsanix.android.viewholders.trends.playlist.user.PlaylistUserVH;

public class PlaylistViewHolderFactory {
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Each call creates a fresh value holder, so no two holders share one.
        switch (viewType) {
            case 0:
                // Inflating with attachToRoot false applies the parent's layout parameters but
                // leaves adding the view to the parent to the list.
                View viewOfViewHolder =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_admin_trend,
                                parent, false);
                holder = new PlaylistAdminVH(viewOfViewHolder, new PlaylistAdminData());
                break;
            case 1:
                View viewOfViewHolder2 =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_user_trend,
                                parent, false);
                holder = new PlaylistUserVH(viewOfViewHolder2, new PlaylistUserItem());
                break;
            // Unknown types, such as 5 or -1, get the same admin holder as type 0 instead of an
            // error.
            default:
                View viewOfViewHolder1 =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_admin_trend,
                                parent, false);
                holder = new PlaylistAdminVH(viewOfViewHolder1, new PlaylistAdminData());
                break;
        }
        return holder;
    }
}
