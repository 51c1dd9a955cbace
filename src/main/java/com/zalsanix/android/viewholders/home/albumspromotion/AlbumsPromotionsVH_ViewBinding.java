/*
 * ButterKnife binding that looks up the title, more button and album list of AlbumsPromotionsVH by
 * id when the holder is built, and nulls them again in unbind.
 */
package com.zalsanix.android.viewholders.home.albumspromotion;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class AlbumsPromotionsVH_ViewBinding implements Unbinder {
    private AlbumsPromotionsVH target;

    public AlbumsPromotionsVH_ViewBinding(AlbumsPromotionsVH target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has a different type.
        target.mTxtPromotionTitle = Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
        target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
        target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AlbumsPromotionsVH target = this.target;
        // target serves as the bound flag, so a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtPromotionTitle = null;
        target.mTxtMore = null;
        target.mRvPromotion = null;
    }
}
