/*
 * Fragment counterpart of the activity's view model wiring. A package-private factory is set by
 * BaseFragmentInjector. initViewModel then fetches a model scoped to this fragment, and
 * observeViewModel sends state to renderState and integer events to toasts. String events are not
 * observed here, so a subclass that wants them must observe getStringEvents itself.
 */
package com.zalsanix.android.base;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;

import com.zalsanix.android.app.viewmodel.ViewModelFactory;
import com.zalsanix.android.utils.AppUtils;

import dagger.android.support.DaggerFragment;

public abstract class BaseFragment<S extends ViewState, V extends BaseViewModel<S>> extends DaggerFragment {

    ViewModelFactory viewModelFactory;
    protected V viewModel;

    public void initViewModel(Class<V> clazz) {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(clazz);
    }

    public void observeViewModel() {
        viewModel.getState().observe(this, this::renderState);
        viewModel.getIntEvents().observe(this, this::showToastRes);
    }

    public abstract void renderState(S state);

    public void showToast(String message) {
        Context context = getContext();
        // getContext is null when the fragment is not attached, and in that case no toast is
        // shown.
        if (context != null) {
            AppUtils.showToast(context.getApplicationContext(), message);
        }
    }

    public void showToastRes(int messageRes) {
        Context context = getContext();
        // Both guards must pass: the fragment has to be attached and the id must be non-zero,
        // since zero means no message.
        if (context != null && messageRes != 0) {
            AppUtils.showToast(context.getApplicationContext(), getString(messageRes));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
