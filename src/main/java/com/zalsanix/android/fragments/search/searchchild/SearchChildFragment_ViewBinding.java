/*
 * Looks up the RecyclerView with id rvSearchResult in the fragment's root view and stores it in
 * mRvPromotions; unbind drops both the target and that field.
 */
package com.zalsanix.android.fragments.search.searchchild;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class SearchChildFragment_ViewBinding implements Unbinder {
    private SearchChildFragment target;

    public SearchChildFragment_ViewBinding(SearchChildFragment target, View source) {
        this.target = target;

        target.mRvPromotions = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'mRvPromotions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchChildFragment target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPromotions = null;
    }
}
