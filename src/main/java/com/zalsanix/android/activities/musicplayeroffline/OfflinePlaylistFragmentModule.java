/*
 * Declares the Dagger Android subcomponent and its builder used to inject
 * OfflinePlaylistFragment's members; it adds no bindings of its own.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragment;

import dagger.android.AndroidInjector;

public abstract class OfflinePlaylistFragmentModule {
    public interface OfflinePlaylistFragmentSubcomponent extends AndroidInjector<OfflinePlaylistFragment> {
        abstract class Builder extends AndroidInjector.Builder<OfflinePlaylistFragment> {
        }
    }
}
