/*
 * DiffUtil callback for GenreModel lists. Items match by id, and their contents are treated as
 * unchanged when the names are equal.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.GenreModel;

public class GenreDiffCallback extends DiffUtil.ItemCallback<GenreModel> {

    @Override
    public boolean areItemsTheSame(GenreModel old, GenreModel genre) {
        return old.id() == genre.id();
    }

    @Override
    public boolean areContentsTheSame(GenreModel old, GenreModel genre) {
        return old.name().equals(genre.name());
    }
}
