/*
 * Immutable result of an inner page load: success carries the HTML with code 1001 and errorCode 0,
 * while failure carries an error code with code 1002 and null data.
 */
package com.zalsanix.android.activities.innerpages;

import com.zalsanix.android.base.ViewState;

public class InnerPagesResult extends ViewState {

    public final String data;
    public final int errorCode;

    /**
     * Private, so success and failure are the only ways to build one.
     */
    private InnerPagesResult(int code, String data, int errorCode) {
        super(code);
        this.data = data;
        this.errorCode = errorCode;
    }

    public static InnerPagesResult success(String data) {
        return new InnerPagesResult(1001, data, 0);
    }

    public static InnerPagesResult failure(int errorCode) {
        return new InnerPagesResult(1002, null, errorCode);
    }
}
