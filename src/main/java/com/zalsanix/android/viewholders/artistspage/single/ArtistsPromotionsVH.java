/*
 * Declares a view holder for a single promotion that exposes a title text, a more icon, a title
 * row and a nested recycler, with no bind logic of its own.
 */
package com.zalsanix.android.viewholders.artistspage.single;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.PromotionModel;

public class ArtistsPromotionsVH extends BaseViewHolder<Object, PromotionModel, com.zalsanix.android.base.ValueHolder<PromotionModel>> {

    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;
    @BindView(R.id.rlPromotionTitle)
    RelativeLayout mRlPromotionTitle;


    /**
     * Hands null view and holder to the base constructor.
     */
    protected ArtistsPromotionsVH() {
        super(null, null);
    }


}
