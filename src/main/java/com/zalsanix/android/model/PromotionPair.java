/*
 * Holds two promotions side by side as first and second; either may be null, because the
 * constructor stores its arguments without checks.
 */
package com.zalsanix.android.model;

import com.zalsanix.android.servermodel.PromotionModel;

public class PromotionPair {

    private PromotionModel first;
    private PromotionModel second;

    public PromotionPair(PromotionModel first, PromotionModel second) {
        this.first = first;
        this.second = second;
    }

    public PromotionModel getFirst() {
        return first;
    }

    public PromotionModel getSecond() {
        return second;
    }
}
