/*
 * Inflates the offline playlist row with attachToRoot false, which leaves attaching it to the
 * list, and pairs it with a new, empty value holder.
 */
package com.zalsanix.android.viewholders.PlaylistUserOffline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

@SuppressWarnings("all")
public class PlaylistUserOfflineVHFactory {
    public PlaylistUserOfflineVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_user_offline, parent, false);

        return new PlaylistUserOfflineVH(view, new PlaylistUserOfflineData());
    }

}
