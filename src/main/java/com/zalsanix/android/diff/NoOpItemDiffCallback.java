/*
 * Both checks always return false. DiffUtil therefore treats every old ProfileBundle as removed
 * and every new one as inserted.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;

import com.zalsanix.android.model.ProfileBundle;

public class NoOpItemDiffCallback extends DiffUtil.ItemCallback<ProfileBundle> {
    @Override
    public boolean areItemsTheSame(ProfileBundle oldItem, ProfileBundle newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(ProfileBundle oldItem, ProfileBundle newItem) {
        return false;
    }
}
