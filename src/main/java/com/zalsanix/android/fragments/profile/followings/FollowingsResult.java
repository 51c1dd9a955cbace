/*
 * Holds the outcome of a followings fetch. A success carries code 1001, the section list and
 * errorCode 0. An error carries code 1002, null items and an error resource id.
 */
package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.model.ProfileBundle;

import java.util.List;

public class FollowingsResult extends ViewState {
    public final List<ProfileBundle> items;
    public final int errorCode;

    /**
     * The constructor is private, so only success and error can create instances.
     */
    private FollowingsResult(int code, List<ProfileBundle> items, int errorCode) {
        super(code);
        this.items = items;
        this.errorCode = errorCode;
    }

    public static FollowingsResult success(List<ProfileBundle> items) {
        return new FollowingsResult(1001, items, 0);
    }

    public static FollowingsResult error(int errorCode) {
        return new FollowingsResult(1002, null, errorCode);
    }
}
