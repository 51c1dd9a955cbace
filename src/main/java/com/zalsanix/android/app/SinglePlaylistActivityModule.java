/*
 * Holds the subcomponent that injects SinglePlaylistActivity; its nested Builder is seeded with
 * the activity being injected.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;

import dagger.android.AndroidInjector;

public abstract class SinglePlaylistActivityModule {
  public interface SinglePlaylistActivitySubcomponent extends AndroidInjector<SinglePlaylistActivity> {
    abstract class Builder extends AndroidInjector.Builder<SinglePlaylistActivity> {}
  }
}
