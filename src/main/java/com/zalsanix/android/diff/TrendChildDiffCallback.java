/*
 * Both checks always return false. DiffUtil therefore treats every TrendChildModel in the new list
 * as a fresh insert.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.servermodel.TrendChildModel;

public class TrendChildDiffCallback extends DiffUtil.ItemCallback<TrendChildModel> {

    @Override
    public boolean areItemsTheSame(TrendChildModel oldItem, TrendChildModel newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(TrendChildModel oldItem, TrendChildModel newItem) {
        return false;
    }
}
