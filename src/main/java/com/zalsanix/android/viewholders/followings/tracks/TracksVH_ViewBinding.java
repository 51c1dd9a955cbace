/*
 * Does the Butter Knife view injection for TracksVH: ButterKnife.bind in the holder's constructor
 * reaches this constructor, which fills the four view fields from the item view, and unbind clears
 * them.
 */
package com.zalsanix.android.viewholders.followings.tracks;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class TracksVH_ViewBinding implements Unbinder {
    private TracksVH target;

    public TracksVH_ViewBinding(TracksVH target, View view) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type,
        // so the row layout must hold all four views.
        target.mTxtPromotionTitle = Utils.findRequiredViewAsType(view, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
        target.mTxtMore = Utils.findRequiredViewAsType(view, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
        target.mTxtEmptyState = Utils.findRequiredViewAsType(view, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
        target.mRvPromotion = Utils.findRequiredViewAsType(view, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TracksVH target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtPromotionTitle = null;
        target.mTxtMore = null;
        target.mTxtEmptyState = null;
        target.mRvPromotion = null;
    }
}
