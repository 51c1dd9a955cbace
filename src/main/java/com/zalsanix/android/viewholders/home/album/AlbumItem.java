/*
 * Wraps an AlbumModel and exposes its cover, name and two artist names; AlbumVH shows the track
 * main artist only when the main artist name is empty.
 */
package com.zalsanix.android.viewholders.home.album;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.AlbumModel;

public class AlbumItem extends ValueHolder<AlbumModel> {


    String getCover() {
        return value.cover();
    }

    String getName() {
        return value.name();
    }

    String getMainArtistName() {
        return value.mainArtistName();
    }

    String getTrackMainArtistName() {
        return value.trackMainArtistName();
    }

}
