/*
 * Immutable result of an artists request, built only through success (code 1001, items, no error
 * code) or error (code 1002, no items, hasMore false).
 */
package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.model.PromotionGroup;

import java.util.List;

public class ArtistsResult extends ViewState {

    public static ArtistsResult success(List<PromotionGroup> items, boolean hasMore) {
        return new ArtistsResult(1001, items, 0, hasMore);
    }

    public static ArtistsResult error(int errorCode) {
        return new ArtistsResult(1002, null, errorCode, false);
    }

    /**
     * Zero on success; on error it holds the value from the error mapper, or 0 for the
     * repository's initial result.
     */
    public final int errorCode;
    public final boolean hasMore;
    public final List<PromotionGroup> items;

    private ArtistsResult(int code, List<PromotionGroup> items, int errorCode, boolean hasMore) {
        super(code);
        this.items = items;
        this.errorCode = errorCode;
        this.hasMore = hasMore;
    }
}
