/*
 * A click event carrying an adapter position and the promotion type index from HomeSliderSingleVH.
 */
package com.zalsanix.android.viewholders.home.slidersingle;

import com.zalsanix.android.base.BaseClickEvent;

public class SliderItemEvent extends BaseClickEvent {
    public SliderItemEvent(int position, int itemID) {
        super(position, itemID);
    }
}
