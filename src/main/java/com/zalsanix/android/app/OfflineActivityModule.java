/*
 * Wraps the injector for OfflineActivity; its nested Builder is given the activity before it
 * builds.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.offline.OfflineActivity;

import dagger.android.AndroidInjector;

public abstract class OfflineActivityModule {
  public interface OfflineActivitySubcomponent extends AndroidInjector<OfflineActivity> {
    abstract class Builder extends AndroidInjector.Builder<OfflineActivity> {}
  }
}
