/*
 * Dagger Factory for ViewModelFactory. Each get builds a new instance with the no-argument
 * constructor, then injects the map fetched from creatorsProvider. The map has to be in place
 * before the factory's create runs, because create reads the field with no further setup.
 */
package com.zalsanix.android.app.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory
  implements Factory<ViewModelFactory>
{
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;
  
  public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider)
  {
    creatorsProvider = provider;
  }
  
  public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider)
  {
    return new ViewModelFactory_Factory(provider);
  }
  
  @Override
  public ViewModelFactory get()
  {
    ViewModelFactory factory = new ViewModelFactory();
    ViewModelFactoryInjector.injectCreators(factory, creatorsProvider.get());
    return factory;
  }
}
