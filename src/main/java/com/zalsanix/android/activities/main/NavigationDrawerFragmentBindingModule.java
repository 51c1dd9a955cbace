/*
 * Declares a Dagger Android injector for NavigationDrawerFragment, with an abstract builder base
 * that creates that injector for a given NavigationDrawerFragment.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.navigation.NavigationDrawerFragment;

import dagger.android.AndroidInjector;

public abstract class NavigationDrawerFragmentBindingModule {
    public interface NavigationDrawerFragmentSubcomponentBuilder extends AndroidInjector<NavigationDrawerFragment> {
        abstract class NavigationDrawerFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<NavigationDrawerFragment> {
        }
    }
}
