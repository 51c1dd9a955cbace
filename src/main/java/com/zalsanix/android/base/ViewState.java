/*
 * Base for view states. Each state carries a fixed integer code that its subclass supplies.
 */
package com.zalsanix.android.base;

public abstract class ViewState {

    public final int code;

    protected ViewState(int code) {
        this.code = code;
    }
}
