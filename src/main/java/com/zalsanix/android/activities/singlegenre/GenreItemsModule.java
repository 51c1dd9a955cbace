/*
 * Declares a Dagger AndroidInjector subcomponent, with its builder, for injecting members into
 * GenreItemsFragment.
 */
package com.zalsanix.android.activities.singlegenre;

import com.zalsanix.android.fragments.genrefragments.GenreItemsFragment;

import dagger.android.AndroidInjector;

public abstract class GenreItemsModule {

  public interface Subcomponent extends AndroidInjector<GenreItemsFragment> {
    abstract class Builder extends AndroidInjector.Builder<GenreItemsFragment> {}
  }

}
