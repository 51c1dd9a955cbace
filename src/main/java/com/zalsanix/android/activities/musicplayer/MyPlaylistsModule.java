/*
 * Holds the Dagger Android subcomponent that injects a MyPlaylistsFragment.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragment;

import dagger.android.AndroidInjector;

public abstract class MyPlaylistsModule {
  // Injector for the player's playlists fragment
  public interface MyPlaylistsSubcomponent extends AndroidInjector<MyPlaylistsFragment> {
    /**
     * Dagger supplies the implementation; it is seeded with the fragment before build().
     */
    abstract class Builder extends AndroidInjector.Builder<MyPlaylistsFragment> {}
  }
}
