/*
 * Inflates the single-track row layout without attaching it and wraps it in a new holder with an
 * empty ArtistSingleMusicData; the package-private constructor leaves creation to same-package
 * code.
 */
package com.zalsanix.android.viewholders.artistsinglemusics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class ArtistSingleMusicsViewHolderFactory {
    ArtistSingleMusicsViewHolderFactory() {
    }

    public ArtistSingleMusicsVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_artist_single_music, parent, false);
        return new ArtistSingleMusicsVH(view, new ArtistSingleMusicData());
    }
}
