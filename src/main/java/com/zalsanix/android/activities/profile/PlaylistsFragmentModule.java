/*
 * Declares a Dagger Android subcomponent that injects PlaylistsFragment, with a builder based on
 * AndroidInjector.Builder; it declares no bindings of its own.
 */
package com.zalsanix.android.activities.profile;

import com.zalsanix.android.fragments.profile.playlists.PlaylistsFragment;

import dagger.android.AndroidInjector;

public abstract class PlaylistsFragmentModule
{
    public interface PlaylistsFragmentSubcomponent extends AndroidInjector<PlaylistsFragment>
    {
        abstract class Builder extends AndroidInjector.Builder<PlaylistsFragment>
        {
        }
    }

}
