/*
 * Both checks always return false. DiffUtil therefore treats every old PromotionPair as removed
 * and every new one as inserted.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.model.PromotionPair;

public class NoOpDiffCallback extends DiffUtil.ItemCallback<PromotionPair> {
    @Override
    public boolean areItemsTheSame(PromotionPair oldItem, PromotionPair newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(PromotionPair oldItem, PromotionPair newItem) {
        return false;
    }
}
