/*
 * Carries the outcome of a promotions load as a code from ViewState plus either a bundle list or
 * an error resource.
 */
package com.zalsanix.android.fragments.playlist;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.model.PromotionBundle;

import java.util.List;

public class PlaylistResult extends ViewState {

    /**
     * Null on failure, so callers check the code before reading it.
     */
    public final List<PromotionBundle> promotions;
    /**
     * 0 on success; on failure, the resource id passed to failure.
     */
    public final int errorRes;

    private PlaylistResult(int code, List<PromotionBundle> promotions, int errorRes) {
        super(code);
        this.promotions = promotions;
        this.errorRes = errorRes;

    }

    // 1001 is the success code
    public static PlaylistResult success(List<PromotionBundle> result) {
        return new PlaylistResult(1001, result, 0);
    }

    // 1002 is the failure code
    public static PlaylistResult failure(int errorRes) {
        return new PlaylistResult(1002, null, errorRes);
    }
}
