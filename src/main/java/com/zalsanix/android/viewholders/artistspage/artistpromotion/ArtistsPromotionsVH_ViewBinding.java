/*
 * Sets the five view fields of an ArtistsPromotionsVH from the inflated promotion row and nulls
 * them on unbind. Each lookup goes through findRequiredViewAsType, which throws when the id is
 * missing or the view has another class, so the txtMore view must be an AppCompatImageView.
 */
package com.zalsanix.android.viewholders.artistspage.artistpromotion;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class ArtistsPromotionsVH_ViewBinding implements Unbinder {
    private ArtistsPromotionsVH target;

    public ArtistsPromotionsVH_ViewBinding(ArtistsPromotionsVH target, View source) {
        this.target = target;

        target.mTxtPromotionTitle = Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
        target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
        // Only the nested RecyclerView itself is bound here; bindData sets its layout manager,
        // decoration and adapter anew on every bind.
        target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
        target.mRlPromotionTitle = Utils.findRequiredViewAsType(source, R.id.rlPromotionTitle, "field 'mRlPromotionTitle'", RelativeLayout.class);
        target.mImgBackgroundPromotionCover = Utils.findRequiredViewAsType(source, R.id.imgBackgroundPromotionCover, "field 'mImgBackgroundPromotionCover'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        ArtistsPromotionsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so calling unbind a second time throws at the check
        // above instead of clearing again.
        this.target = null;

        target.mTxtPromotionTitle = null;
        target.mTxtMore = null;
        target.mRvPromotion = null;
        target.mRlPromotionTitle = null;
        target.mImgBackgroundPromotionCover = null;
    }
}
