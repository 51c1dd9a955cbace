/*
 * RecyclerView holder that carries a ValueHolder beside its item view. The holder reference is
 * fixed at construction, while its value can still change through setValue.
 */
package com.zalsanix.android.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<A, K, T extends ValueHolder<K>> extends RecyclerView.ViewHolder {

    protected final T valueHolder;

    public BaseViewHolder(View itemView, T valueHolder) {
        super(itemView);
        this.valueHolder = valueHolder;
    }

    public T getValueHolder() {
        return valueHolder;
    }
}
