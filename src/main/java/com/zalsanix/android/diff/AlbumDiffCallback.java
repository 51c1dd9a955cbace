/*
 * DiffUtil callback for AlbumModel lists. Items match by id, and their contents are treated as
 * unchanged when the names are equal.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.AlbumModel;

public class AlbumDiffCallback extends DiffUtil.ItemCallback<AlbumModel> {

    @Override
    public boolean areItemsTheSame(AlbumModel old, AlbumModel album) {
        return old.id() == album.id();
    }

    @Override
    public boolean areContentsTheSame(AlbumModel old, AlbumModel album) {
        return old.name().equals(album.name());
    }
}
