/*
 * Minimal ViewState; its protected constructor means only subclasses or this package can create
 * one.
 */
package com.zalsanix.android.base;

/**
 * A ViewState that carries nothing but its code.
 */
public class ViewAdapter extends ViewState {

    protected ViewAdapter(int code) {
        super(code);
    }
}
