/*
 * Groups promotions for display as rows of PromotionPair plus one featured promotion, stored by
 * reference as given and read through getters only.
 */
package com.zalsanix.android.model;

import com.zalsanix.android.servermodel.PromotionModel;

import java.util.List;

public class PromotionGroup {

    private List<PromotionPair> pairs;
    private PromotionModel featured;

    public PromotionGroup(List<PromotionPair> pairs, PromotionModel featured) {
        this.pairs = pairs;
        this.featured = featured;
    }

    public List<PromotionPair> getPairs() {
        return pairs;
    }

    public PromotionModel getFeatured() {
        return featured;
    }
}
