/*
 * Finds the fragment's list and swipe container in the inflated view and assigns them on
 * construction. unbind nulls both fields and may run only once.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class TheBestChildFragment_ViewBinding implements Unbinder {
  private TheBestChildFragment target;

  public TheBestChildFragment_ViewBinding(TheBestChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, and names
    // the field in its message.
    target.mRvTrendChild = Utils.findRequiredViewAsType(source, R.id.rvTrendChild, "field 'mRvTrendChild'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TheBestChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTrendChild = null;
    target.mSwipeContainer = null;
  }
}
