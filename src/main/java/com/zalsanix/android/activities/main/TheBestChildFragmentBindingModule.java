/*
 * Declares a Dagger Android injector for TheBestChildFragment, with an abstract builder base that
 * creates that injector for a given TheBestChildFragment.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.thebest.thebestchild.TheBestChildFragment;

import dagger.android.AndroidInjector;

public abstract class TheBestChildFragmentBindingModule {
    public interface TheBestChildFragmentSubcomponentBuilder extends AndroidInjector<TheBestChildFragment> {
        abstract class TheBestChildFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<TheBestChildFragment> {
        }
    }
}
