/*
 * Wraps a PromotionModel and gives the promotion block its hasMore flag and an artist list cut to
 * at most nine entries.
 */
package com.zalsanix.android.viewholders.home.artistpromotion;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionItem extends ValueHolder<PromotionModel> {
    int getHasMore() {
        return value.hasMore();
    }

    /**
     * A null list, an empty list or one with up to eight artists is returned as is. Nine or more
     * are cut to a new ArrayList of the first nine, so 12 artists give positions 0 to 8.
     */
    List<ArtistModel> getArtists() {
        if (value.artists()==null)
            return value.artists();
        else if(value.artists().isEmpty())
            return value.artists();
        else if (value.artists().size() >= 9) {
            return new ArrayList<>(value.artists().subList(0, 9));
        } else
            return value.artists();
    }

}
