/*
 * DiffUtil callback for PromotionModel lists. Promotions match by id, and their contents are
 * treated as unchanged when the names are equal.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.PromotionModel;

public class PromotionDiffCallback extends DiffUtil.ItemCallback<PromotionModel> {

    @Override
    public boolean areItemsTheSame(PromotionModel old, PromotionModel promotion) {
        return old.id() == promotion.id();
    }

    @Override
    public boolean areContentsTheSame(PromotionModel old, PromotionModel promotion) {
        return old.name().equals(promotion.name());
    }
}
