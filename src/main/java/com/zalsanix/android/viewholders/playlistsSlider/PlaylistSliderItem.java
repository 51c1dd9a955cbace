/*
 * Holds the list of promotions that the slider view holder filters and shows.
 */
package com.zalsanix.android.viewholders.playlistsSlider;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.List;

public class PlaylistSliderItem extends ValueHolder<List<PromotionModel>> {
}
