/*
 * Wraps an ArtistModel in the inherited value field and hands its image string and name to
 * ArtistVH.
 */
package com.zalsanix.android.viewholders.home.artistlist;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.ArtistModel;

public class ArtistItem extends ValueHolder<ArtistModel> {
    String getImage() {
        return value.image();
    }


    String getName() {
        return value.name();
    }

}
