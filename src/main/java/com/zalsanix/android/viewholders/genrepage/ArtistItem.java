/*
 * Wraps an ArtistModel kept in the base holder's value field and exposes the fields an artist row
 * displays.
 */
package com.zalsanix.android.viewholders.genrepage;

import android.text.TextUtils;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;

public class ArtistItem extends ValueHolder<ArtistModel> {

    String getImage() {
        return value.image();
    }

    String getName() {
        return value.name();
    }

    /**
     * A null or empty follower count gives 0; a non-numeric string makes parseInt throw
     * NumberFormatException.
     */
    int getFollowerCount() {
        if (!TextUtils.isEmpty(value.followerCount())) {
            return Integer.parseInt(value.followerCount());
        }
        return 0;
    }
}
