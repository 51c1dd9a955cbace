/*
 * Binds and releases FollowingsFragment's RecyclerView. The constructor finds R.id.rvFollowings in
 * the inflated view and stores it in mRvFollowings, and unbind sets it back to null. Because
 * unbind clears target first, it works once: a second call throws IllegalStateException.
 */
package com.zalsanix.android.fragments.profile.followings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class FollowingsFragment_ViewBinding implements Unbinder {
  private FollowingsFragment target;

  @UiThread
  public FollowingsFragment_ViewBinding(FollowingsFragment target, View source) {
    this.target = target;

    target.mRvFollowings = Utils.findRequiredViewAsType(source, R.id.rvFollowings, "field 'mRvFollowings'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFollowings = null;
  }
}
