/*
 * DiffUtil callback for stored playlists. Identity is decided by name, not by the store id, and
 * contents also compare the sizes of the tracks relations.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.dbmodel.PlaylistTableModel;

public class PlaylistTableDiffCallback extends DiffUtil.ItemCallback<PlaylistTableModel> {

    @Override
    public boolean areItemsTheSame(PlaylistTableModel old, PlaylistTableModel playlist) {
        return old.getName().equals(playlist.getName());
    }

    @Override
    public boolean areContentsTheSame(PlaylistTableModel old, PlaylistTableModel playlist) {
        // The name check repeats the identity test, so only a change in track count makes a
        // matched playlist rebind. For example, 5 tracks becoming 6 triggers it.
        return old.getName().equals(playlist.getName()) && old.tracks.size() == playlist.tracks.size();
    }
}
