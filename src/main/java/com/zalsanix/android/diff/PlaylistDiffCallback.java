/*
 * DiffUtil callback for PlaylistModel lists. Playlists match by id, and their contents are treated
 * as unchanged when the names are equal.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.PlaylistModel;

public class PlaylistDiffCallback extends DiffUtil.ItemCallback<PlaylistModel> {

    @Override
    public boolean areItemsTheSame(PlaylistModel old, PlaylistModel playlist) {
        return old.id() == playlist.id();
    }

    @Override
    public boolean areContentsTheSame(PlaylistModel old, PlaylistModel playlist) {
        return old.name().equals(playlist.name());
    }
}
