/*
 * Declares a Dagger Android subcomponent for injecting OfflinePlaylistsFragment, together with the
 * abstract builder that creates it.
 */
package com.zalsanix.android.activities.offline;

import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragment;

import dagger.android.AndroidInjector;

public abstract class OfflinePlaylistsFragmentModule {

  public interface OfflinePlaylistsFragmentSubcomponent
      extends AndroidInjector<OfflinePlaylistsFragment> {

    abstract class Builder
        extends AndroidInjector.Builder<OfflinePlaylistsFragment> {}
  }
}
