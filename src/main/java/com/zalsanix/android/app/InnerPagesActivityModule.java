/*
 * Holds the injector for InnerPagesActivity; Dagger implements its Builder, which receives the
 * activity to fill in.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.innerpages.InnerPagesActivity;

import dagger.android.AndroidInjector;

public abstract class InnerPagesActivityModule {
  public interface InnerPagesActivitySubcomponent extends AndroidInjector<InnerPagesActivity> {
    abstract class Builder extends AndroidInjector.Builder<InnerPagesActivity> {}
  }
}
