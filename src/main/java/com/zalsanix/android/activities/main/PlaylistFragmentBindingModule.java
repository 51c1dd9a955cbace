/*
 * Declares a Dagger Android injector for PlaylistFragment, with an abstract builder base that
 * creates that injector for a given PlaylistFragment instance.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.playlist.PlaylistFragment;

import dagger.android.AndroidInjector;

public abstract class PlaylistFragmentBindingModule {

    public interface PlaylistFragmentSubcomponentBuilder extends AndroidInjector<PlaylistFragment> {
        abstract class PlaylistFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<PlaylistFragment> {
        }
    }
}
