/*
 * Declares the injector for the App; Dagger implements its builder and seeds it with the App
 * itself.
 */
package com.zalsanix.android.app;

import dagger.android.AndroidInjector;

/**
 * Application component: injects the App, built through the nested builder seeded with it.
 */
public interface AppSubcomponent extends AndroidInjector<App> {
  abstract class Builder extends AndroidInjector.Builder<App> {}
}
