/*
 * Wraps an AlbumModel and exposes its cover and name for the album row holder to read.
 */
package com.zalsanix.android.viewholders.artistalbums;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.AlbumModel;

public class ArtistAlbumData extends ValueHolder<AlbumModel> {
    String getCover(){
        return value.cover();
    }

    String getName() {
        return value.name();
    }
}
