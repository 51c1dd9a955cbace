/*
 * DiffUtil callback for TrackModel lists. Tracks match by id, and their contents are treated as
 * unchanged when the names are equal.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.TrackModel;

public class TrackDiffCallback extends DiffUtil.ItemCallback<TrackModel> {

    @Override
    public boolean areItemsTheSame(TrackModel old, TrackModel track) {
        return old.id() == track.id();
    }

    @Override
    public boolean areContentsTheSame(TrackModel old, TrackModel track) {
        return old.name().equals(track.name());
    }
}
