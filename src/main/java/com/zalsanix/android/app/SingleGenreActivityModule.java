/*
 * Wraps the SingleGenreActivity injector; its Builder takes the activity before the subcomponent
 * is built.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;

import dagger.android.AndroidInjector;

public abstract class SingleGenreActivityModule {
  public interface SingleGenreActivitySubcomponent extends AndroidInjector<SingleGenreActivity> {
    abstract class Builder extends AndroidInjector.Builder<SingleGenreActivity> {}
  }
}
