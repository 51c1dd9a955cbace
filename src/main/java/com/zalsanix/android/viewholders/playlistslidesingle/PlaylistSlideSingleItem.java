/*
 * Wraps a promotion so the slide holder reads its cover image URL and display name through the
 * inherited value field.
 */
package com.zalsanix.android.viewholders.playlistslidesingle;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PromotionModel;

public class PlaylistSlideSingleItem extends ValueHolder<PromotionModel> {
    String getCover(){
        return value.cover();
    }

    String getName(){
        return value.name();
    }
}
