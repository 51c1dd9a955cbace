/*
 * Holds the injector for SplashActivity, made through a Builder seeded with the activity.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.splash.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityModule {
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
