package com.zalsanix.android.activities.musicplayeroffline;

import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragment;

import dagger.android.b_2;

/**
 * Subcomponent declaration for OfflinePlaylistFragment with an abstract Builder. No bindings of
 * its own are declared here.
 */
public abstract class OfflinePlaylistFragmentModule {
    public interface OfflinePlaylistFragmentSubcomponent extends b_2<OfflinePlaylistFragment> {
        abstract class Builder extends b_2.a_2<OfflinePlaylistFragment> {
        }
    }
}
