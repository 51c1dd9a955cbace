/*
 * Finds the RecyclerView with id rvCategories in the inflated view and stores it in the fragment's
 * mRvCategories, and unbind() sets that field back to null.
 */
package com.zalsanix.android.fragments.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        target.mRvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'mRvCategories'", RecyclerView
                .class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // A second unbind() call fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCategories = null;
    }
}
