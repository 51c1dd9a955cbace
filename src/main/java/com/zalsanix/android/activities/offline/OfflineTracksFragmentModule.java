/*
 * Declares a Dagger Android subcomponent for injecting OfflineTracksFragment, with the abstract
 * builder that creates it.
 */
package com.zalsanix.android.activities.offline;

import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment;

import dagger.android.AndroidInjector;

public abstract class OfflineTracksFragmentModule {

  public interface OfflineTracksFragmentSubcomponent
      extends AndroidInjector<OfflineTracksFragment> {

    abstract class Builder
        extends AndroidInjector.Builder<OfflineTracksFragment> {}
  }
}
