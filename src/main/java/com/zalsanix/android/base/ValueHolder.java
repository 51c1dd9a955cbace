/*
 * Mutable box for one value of any type. The value is null until setValue is called.
 */
package com.zalsanix.android.base;

public class ValueHolder<T> {

    protected T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
