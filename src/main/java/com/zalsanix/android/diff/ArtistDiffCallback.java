/*
 * DiffUtil callback for ArtistModel lists. Items match by id, and their contents are treated as
 * unchanged when the names are equal.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.ArtistModel;

public class ArtistDiffCallback extends DiffUtil.ItemCallback<ArtistModel> {

    @Override
    public boolean areItemsTheSame(ArtistModel old, ArtistModel artist) {
        return old.id() == artist.id();
    }

    @Override
    public boolean areContentsTheSame(ArtistModel old, ArtistModel artist) {
        return old.name().equals(artist.name());
    }
}
