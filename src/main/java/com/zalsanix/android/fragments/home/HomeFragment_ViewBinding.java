/*
 * Connects HomeFragment's two view fields to the views with ids rvHome and swipeContainer in the
 * inflated layout, and sets them back to null on unbind. findRequiredViewAsType fails if either
 * view is missing or has another type.
 */
package com.zalsanix.android.fragments.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.zalsanix.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mRvHome = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvHome, "field 'mRvHome'", RecyclerView.class);
        target.mSwipeContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHome = null;
        target.mSwipeContainer = null;
    }
}
