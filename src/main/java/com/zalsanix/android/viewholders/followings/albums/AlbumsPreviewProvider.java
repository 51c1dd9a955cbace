/*
 * Wraps a ProfileAlbumsModel and trims its album list to at most six entries for the preview grid.
 */
package com.zalsanix.android.viewholders.followings.albums;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ProfileAlbumsModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumsPreviewProvider extends ValueHolder<ProfileAlbumsModel> {

    /**
     * Six or more albums yield a new list of the first six; fewer albums, or a null list, come
     * back as the model's own list.
     */
    List<AlbumModel> getPreviewAlbums() {
        if (value.albums() != null && !value.albums().isEmpty() && value.albums().size() >= 6) {
            return new ArrayList<>(value.albums().subList(0, 6));
        } else {
            return value.albums();
        }
    }
}
