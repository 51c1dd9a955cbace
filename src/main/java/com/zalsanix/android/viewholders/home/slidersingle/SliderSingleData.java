/*
 * Holds one PromotionModel and exposes its cover URL to bindContent.
 */
package com.zalsanix.android.viewholders.home.slidersingle;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PromotionModel;

public class SliderSingleData extends ValueHolder<PromotionModel> {
    String getCoverUrl() {
        return value.cover();
    }
}
