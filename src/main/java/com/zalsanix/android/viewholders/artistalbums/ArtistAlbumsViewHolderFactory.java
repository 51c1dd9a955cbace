/*
 * Inflates the album row without attaching it to the parent, leaving that to the RecyclerView, and
 * pairs it with an empty ArtistAlbumData.
 */
package com.zalsanix.android.viewholders.artistalbums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

public class ArtistAlbumsViewHolderFactory {
    ArtistAlbumsViewHolderFactory() {
    }

    public ArtistAlbumsVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_artist_album, parent, false);
        return new ArtistAlbumsVH(view, new ArtistAlbumData());
    }
}
