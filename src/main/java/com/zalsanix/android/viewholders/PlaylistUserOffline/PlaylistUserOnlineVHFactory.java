/*
 * Builds the same holder and empty value holder as the offline factory, but from the online row
 * layout. That layout must therefore contain every view id the holder binds.
 */
package com.zalsanix.android.viewholders.PlaylistUserOffline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

@SuppressWarnings("all")
public class PlaylistUserOnlineVHFactory {
    public PlaylistUserOfflineVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlist_user_online, parent, false);

        return new PlaylistUserOfflineVH(view, new PlaylistUserOfflineData());
    }

}
