/*
 * Declares a Dagger Android injector for HomeFragment, with an abstract builder base that creates
 * that injector for a given HomeFragment.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.home.HomeFragment;

import dagger.android.AndroidInjector;

public abstract class HomeFragmentBindingModule {
    public interface HomeFragmentSubcomponentBuilder extends AndroidInjector<HomeFragment> {
        abstract class HomeFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<HomeFragment> {
        }
    }
}
