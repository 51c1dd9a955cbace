/*
 * Declares a Dagger Android injector for SearchFragment, with an abstract builder base that
 * creates that injector for a given SearchFragment.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.search.SearchFragment;

import dagger.android.AndroidInjector;

public abstract class SearchFragmentBindingModule {
    public interface SearchFragmentSubcomponentBuilder extends AndroidInjector<SearchFragment> {
        abstract class SearchFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<SearchFragment> {
        }
    }
}
