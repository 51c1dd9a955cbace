package com.zalsanix.android.viewholders.home.slider;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.List;

/**
 * Value holder for a list of promotions.
 */
public class PromotionListHolder extends ValueHolder<List<PromotionModel>> {
}
