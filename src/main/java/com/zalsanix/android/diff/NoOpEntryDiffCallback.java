/*
 * Both checks always return false. DiffUtil therefore reports every PromotionBundle in the old
 * list as removed and every one in the new list as inserted.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.model.PromotionBundle;

public class NoOpEntryDiffCallback extends DiffUtil.ItemCallback<PromotionBundle> {
    @Override
    public boolean areItemsTheSame(PromotionBundle oldItem, PromotionBundle newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(PromotionBundle oldItem, PromotionBundle newItem) {
        return false;
    }
}
