/*
 * Declares a Dagger Android injector for TheBestFragment, with an abstract builder base that
 * creates that injector for a given TheBestFragment instance.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.thebest.TheBestFragment;

import dagger.android.AndroidInjector;

public abstract class TheBestFragmentBindingModule {
    public interface TheBestFragmentSubcomponentBuilder extends AndroidInjector<TheBestFragment> {
        abstract class TheBestFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<TheBestFragment> {
        }
    }
}
