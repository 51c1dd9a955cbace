/*
 * Fills the creators map of a ViewModelFactory after construction, writing the factory's
 * package-private field from outside its constructor.
 */
package com.zalsanix.android.app.viewmodel;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryInjector
{
  public static void injectCreators(ViewModelFactory viewModelFactory, Map<Class<? extends ViewModel>, Provider<ViewModel>> creators)
  {
    viewModelFactory.creators = creators;
  }
}
