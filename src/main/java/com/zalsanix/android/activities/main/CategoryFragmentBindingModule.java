/*
 * Declares a Dagger Android injector for CategoryFragment, with an abstract builder base that
 * creates that injector for a given CategoryFragment instance.
 */
package com.zalsanix.android.activities.main;

import com.zalsanix.android.fragments.category.CategoryFragment;

import dagger.android.AndroidInjector;

public abstract class CategoryFragmentBindingModule {
    public interface CategoryFragmentSubcomponentBuilder extends AndroidInjector<CategoryFragment> {
        abstract class CategoryFragmentSubcomponentBuilderBase extends AndroidInjector.Builder<CategoryFragment> {
        }
    }
}
