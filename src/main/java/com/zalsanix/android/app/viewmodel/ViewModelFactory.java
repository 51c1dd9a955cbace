/*
 * Creates ViewModels for the Android lifecycle library. It looks up the requested class in an
 * injected map of providers and asks that provider for a new instance.
 */
package com.zalsanix.android.app.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Set after construction by ViewModelFactoryInjector and read directly by create.
     */
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    ViewModelFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) creators.get(modelClass).get();
    }
}
