/*
 * Declares a Dagger Android injector for SearchChildFragment, with an abstract builder base that
 * creates that injector for a given SearchChildFragment instance.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.search.searchchild.SearchChildFragment;

import dagger.android.AndroidInjector;

public abstract class SearchChildFragmentBindingModule {
    public interface SearchChildFragmentSubcomponentBuilder extends AndroidInjector<SearchChildFragment> {
        abstract class SearchChildFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<SearchChildFragment> {
        }
    }
}
