/*
 * Holds the injector for SingleAlbumActivity; Dagger implements the nested Builder, which takes
 * the activity to fill in.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;

import dagger.android.AndroidInjector;

public abstract class SingleAlbumActivityModule {
  public interface SingleAlbumActivitySubcomponent extends AndroidInjector<SingleAlbumActivity> {
    abstract class Builder extends AndroidInjector.Builder<SingleAlbumActivity> {}
  }
}
