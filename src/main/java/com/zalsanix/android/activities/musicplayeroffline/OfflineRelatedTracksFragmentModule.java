package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragment;

import dagger.android.b_2;

/**
 * Subcomponent declaration for OfflineRelatedTracksFragment with an abstract Builder. No bindings
 * of its own are declared here.
 */
public abstract class OfflineRelatedTracksFragmentModule {
    public interface OfflineRelatedTracksFragmentSubcomponent extends b_2<OfflineRelatedTracksFragment> {
        abstract class Builder extends b_2.a_2<OfflineRelatedTracksFragment> {
        }
    }
}
