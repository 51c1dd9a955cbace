/*
 * Immutable result of one trends request, passed from the repository through the view model to the
 * fragment. success holds the trends with errorCode 0, and error holds no trends and the error
 * string resource.
 */
package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.TrendModel;

// State code 1001 carries loaded trends, 1002 carries an error resource
public class TrendsResult extends ViewState {

    public final TrendModel trends;

    public final int errorCode;

    /**
     * The constructor is private, so code, trends and errorCode can only be combined through
     * success and error.
     */
    private TrendsResult(int code, TrendModel trends, int errorCode) {
        super(code);
        this.trends = trends;
        this.errorCode = errorCode;
    }

    public static TrendsResult success(TrendModel trends) {
        return new TrendsResult(1001, trends, 0);
    }

    public static TrendsResult error(int errorCode) {
        return new TrendsResult(1002, null, errorCode);
    }
}
