/*
 * Nests an AndroidInjector interface for SingleMusicsFragment inside an abstract module class,
 * along with an abstract builder that extends AndroidInjector.Builder typed to that same fragment.
 */
package com.zalsanix.android.activities.singleartist;

import com.zalsanix.android.fragments.artistfragments.singlemusics.SingleMusicsFragment;

import dagger.android.AndroidInjector;

@SuppressWarnings("unused")
public abstract class SingleMusicsFragmentBindingModule {
 
 // injector for SingleMusicsFragment
 public interface SingleMusicsFragmentSubcomponent extends AndroidInjector<SingleMusicsFragment> {
 
 
  abstract class SingleMusicsFragmentSubcomponentBuilder extends AndroidInjector.Builder<SingleMusicsFragment> {
  }
 }
}
