/*
 * Connects MyPlaylistsFragment's three view fields to views found by id in the inflated layout,
 * and clears them again. The constructor fails if any id is missing or has the wrong type, and
 * unbind() works only once per binding.
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class MyPlaylistsFragment_ViewBinding implements Unbinder {
  private MyPlaylistsFragment target;

  public MyPlaylistsFragment_ViewBinding(MyPlaylistsFragment target, View source) {
    this.target = target;

    target.mRvPlaylists = Utils.findRequiredViewAsType(source, R.id.rvPlaylists, "field 'mRvPlaylists'", RecyclerView.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mNsvEmptyState = Utils.findRequiredViewAsType(source, R.id.nsvEmptyState, "field 'mNsvEmptyState'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyPlaylistsFragment target = this.target;
    // A second unbind() finds target already null and throws, so the owner must call it once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlaylists = null;
    target.mTxtEmptyState = null;
    target.mNsvEmptyState = null;
  }
}
