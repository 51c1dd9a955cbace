/*
 * Declares the Dagger Android injector through which a RelatedTracksFragment receives its
 * dependencies.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksFragment;

import dagger.android.AndroidInjector;

public abstract class RelatedTracksModule {
  // Injector for the player's related tracks fragment
  public interface RelatedTracksSubcomponent extends AndroidInjector<RelatedTracksFragment> {
    /**
     * Dagger implements this builder; it is seeded with the fragment instance before build()
     * creates the subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<RelatedTracksFragment> {
    }
  }
}
