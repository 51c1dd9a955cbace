/*
 * Wraps a PromotionModel for the promotion row, exposing its hasMore value and an album list
 * capped at six.
 */
package com.zalsanix.android.viewholders.home.albumspromotion;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionDataSource extends ValueHolder<PromotionModel> {

    int getHasMore() {
        return value.hasMore();
    }

    List<AlbumModel> getAlbums() {
        // Six or more albums yield a new list of the first six; fewer return the model's own list,
        // which may be null.
        if (value.albums() != null && !value.albums().isEmpty() && value.albums().size() >= 6) {
            return new ArrayList<>(value.albums().subList(0, 6));
        } else {
            return value.albums();
        }
    }

}
