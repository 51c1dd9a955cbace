/*
 * Sets the package-private viewModelFactory on a BaseFragment. This must happen before
 * initViewModel reads the field.
 */
package com.zalsanix.android.base;

import com.zalsanix.android.app.viewmodel.ViewModelFactory;

public final class BaseFragmentInjector<S extends ViewState, V extends BaseViewModel<S>> {

    public static <S extends ViewState, V extends BaseViewModel<S>> void injectViewModelFactory(BaseFragment<S, V> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
