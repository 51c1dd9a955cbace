/*
 * Pairs a list of promotions with one separate promotion; both are stored by reference as given
 * and read through getters only.
 */
package com.zalsanix.android.model;

import com.zalsanix.android.servermodel.PromotionModel;

import java.util.List;

public class PromotionBundle {

    /**
     * The getter returns this same list, so a change made through its result is seen by every
     * holder of the bundle.
     */
    private List<PromotionModel> promotionList;
    private PromotionModel promotion;

    public PromotionBundle(List<PromotionModel> promotionList, PromotionModel promotion) {
        this.promotionList = promotionList;
        this.promotion = promotion;
    }

    public List<PromotionModel> getPromotionList() {
        return promotionList;
    }

    public PromotionModel getPromotion() {
        return promotion;
    }
}
