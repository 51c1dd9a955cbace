/*
 * Wraps a promotion model and exposes its more-flag and a preview of its artists capped at nine.
 */
package com.zalsanix.android.viewholders.artistspage.artistpromotion;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionArtistsData extends ValueHolder<PromotionModel> {


    int hasMore() {
        return value.hasMore();
    }

    List<ArtistModel> getPreviewArtists() {
        // A list of nine or more artists yields a new list holding the first nine; a null or
        // shorter list is returned as it is, so callers can receive null.
        if (value.artists() != null && !value.artists().isEmpty() && value.artists().size() >= 9) {

            return new ArrayList<>(value.artists().subList(0, 9));
        } else {
            return value.artists();
        }
    }
}
