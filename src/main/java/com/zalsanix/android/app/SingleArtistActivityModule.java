/*
 * Wraps the subcomponent that injects SingleArtistActivity, built for each activity by its nested
 * AndroidInjector.Builder.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.singleartist.SingleArtistActivity;

import dagger.android.AndroidInjector;

public abstract class SingleArtistActivityModule {
  public interface SingleArtistActivitySubcomponent extends AndroidInjector<SingleArtistActivity> {
    abstract class Builder extends AndroidInjector.Builder<SingleArtistActivity> {}
  }
}
