/*
 * Holds the promotion model whose artists feed the slider.
 */
package com.zalsanix.android.viewholders.artistspage.slider;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PromotionModel;

public class SliderPromotionData extends ValueHolder<PromotionModel> {}
