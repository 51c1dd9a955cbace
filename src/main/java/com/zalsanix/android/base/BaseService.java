/*
 * Base for lifecycle-aware services that build their view model straight from the injected
 * factory.
 */
package com.zalsanix.android.base;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LifecycleService;

import com.zalsanix.android.app.viewmodel.ViewModelFactory;
import com.zalsanix.android.utils.AppUtils;

import dagger.android.AndroidInjection;

@SuppressLint("Registered")
public abstract class BaseService<S extends ViewState, T extends BaseViewModel<S>> extends LifecycleService {

    ViewModelFactory viewModelFactory;
    protected T viewModel;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so viewModelFactory is already set when a
        // subclass's onCreate calls initViewModel after super.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    public void initViewModel(Class<T> clazz) {
        // Unlike the activity and the fragment, this does not go through ViewModelProviders, so no
        // store keeps the model. The factory's create decides what comes back.
        viewModel = viewModelFactory.create(clazz);
    }

    public void showToast(String message) {
        if (getApplicationContext() != null) {
            AppUtils.showToast(getApplicationContext(), message);
        }
    }
}
