/*
 * Sets the package-private viewModelFactory on a BaseService. This must happen before
 * initViewModel uses it.
 */
package com.zalsanix.android.base;

import com.zalsanix.android.app.viewmodel.ViewModelFactory;

public final class BaseServiceInjector<S extends ViewState, T extends BaseViewModel<S>> {

    public static <S extends ViewState, T extends BaseViewModel<S>> void injectViewModelFactory(BaseService<S, T> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
