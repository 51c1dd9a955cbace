/*
 * Nests an AndroidInjector interface for AlbumsFragment inside an abstract module class, with an
 * abstract builder extending AndroidInjector.Builder for the same fragment type.
 */
package com.zalsanix.android.activities.singleartist;

import com.zalsanix.android.fragments.artistfragments.albums.AlbumsFragment;

import dagger.android.AndroidInjector;

@SuppressWarnings("unused")
public abstract class AlbumsFragmentBindingModule {
 
 // injector for AlbumsFragment
 public interface AlbumsFragmentSubcomponent extends AndroidInjector<AlbumsFragment> {
 
 
  abstract class AlbumsFragmentSubcomponentBuilder extends AndroidInjector.Builder<AlbumsFragment> {
  }
 }
}
