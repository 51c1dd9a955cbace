/*
 * Holds the injector for MainActivity, made through a Builder that takes the activity instance.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityModule {
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
