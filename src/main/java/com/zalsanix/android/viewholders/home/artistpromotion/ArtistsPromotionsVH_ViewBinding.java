/*
 * Assigns the four ArtistsPromotionsVH views, found by id in source, to the holder's fields, and
 * unbind nulls them again. The binding keeps its target only until the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.zalsanix.android.viewholders.home.artistpromotion;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class ArtistsPromotionsVH_ViewBinding implements Unbinder {
    private ArtistsPromotionsVH target;

    public ArtistsPromotionsVH_ViewBinding(ArtistsPromotionsVH target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, naming the field
        // in the message, so the layout must contain all four views with these types.
        target.mTxtPromotionTitle = Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
        target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
        target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
        target.mRlPromotionTitle = Utils.findRequiredViewAsType(source, R.id.rlPromotionTitle, "field 'mRlPromotionTitle'", RelativeLayout.class);
    }

    /*
     * (non-Javadoc)
     *
     * @see butterknife.Unbinder#unbind()
     */
    @Override
    public void unbind() {
        ArtistsPromotionsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.mTxtPromotionTitle = null;
        target.mTxtMore = null;
        target.mRvPromotion = null;
        target.mRlPromotionTitle = null;
    }
}
