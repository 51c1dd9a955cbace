/*
 * Declares the Dagger Android subcomponent and its builder used to inject
 * OfflineRelatedTracksFragment's members; it adds no bindings of its own.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragment;

import dagger.android.AndroidInjector;

public abstract class OfflineRelatedTracksFragmentModule {
    public interface OfflineRelatedTracksFragmentSubcomponent extends AndroidInjector<OfflineRelatedTracksFragment> {
        abstract class Builder extends AndroidInjector.Builder<OfflineRelatedTracksFragment> {
        }
    }
}
