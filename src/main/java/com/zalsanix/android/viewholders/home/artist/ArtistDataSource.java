/*
 * Wraps an ArtistModel for the artist row and turns its follower count text into an int.
 */
package com.zalsanix.android.viewholders.home.artist;

import android.text.TextUtils;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;

public class ArtistDataSource extends ValueHolder<ArtistModel> {

    String getImage() {
        return value.image();
    }

    String getName() {
        return value.name();
    }

    int getFollowerCount() {
        // Null or empty gives 0; any other text must be a plain integer, or Integer.parseInt
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(value.followerCount())) {
            return Integer.parseInt(value.followerCount());
        } else {
            return 0;
        }
    }
}
