/*
 * Declares a Dagger Android injector for ArtistsFragment, with an abstract builder base that
 * creates that injector for a given ArtistsFragment instance.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.artists.ArtistsFragment;

import dagger.android.AndroidInjector;

public abstract class ArtistsFragmentBindingModule {
    public interface ArtistsFragmentSubcomponentBuilder extends AndroidInjector<ArtistsFragment> {
        abstract class ArtistsFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<ArtistsFragment> {
        }
    }
}
