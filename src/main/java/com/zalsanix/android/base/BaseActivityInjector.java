/*
 * Sets the package-private viewModelFactory on a BaseActivity. This has to run before the activity
 * calls initViewModel, which reads that field.
 */
package com.zalsanix.android.base;

import com.zalsanix.android.app.viewmodel.ViewModelFactory;

public final class BaseActivityInjector<S extends ViewState, T extends BaseViewModel<S>> {

    public static <S extends ViewState, T extends BaseViewModel<S>> void injectViewModelFactory(BaseActivity<S, T> instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
