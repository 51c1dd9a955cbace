/*
 * Wraps a TrendChildModel for AlbumsVH, which reads the titles through getValue and the album list
 * through getAlbums.
 */
package com.zalsanix.android.viewholders.trends.AlbumsVH;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.TrendChildModel;

import java.util.List;

public class AlbumsViewModel extends ValueHolder<TrendChildModel> {

    List<AlbumModel> getAlbums() {
        return value.albums();
    }

}
