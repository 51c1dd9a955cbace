/*
 * Declares a view holder over a list of promotion pairs, with one bound recycler view and no
 * binding logic of its own.
 */
package com.zalsanix.android.viewholders.artistspage.artists;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.model.PromotionPair;

import java.util.List;

public class ArtistsVH extends BaseViewHolder<Object,List<PromotionPair>, com.zalsanix.android.base.ValueHolder<List<PromotionPair>>> {
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    /**
     * Hands null for both base constructor arguments.
     */
    protected ArtistsVH() {
        super(null, null);
    }


}
