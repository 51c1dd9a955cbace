/*
 * ButterKnife binding for ArtistsFragment. The constructor looks up five views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind sets those fields back to
 * null. findRequiredViewAsType throws an exception naming the field if a view is missing or has
 * another type. The fragment receives this object from ButterKnife.bind.
 */
package com.zalsanix.android.fragments.artists;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class ArtistsFragment_ViewBinding implements Unbinder {
  private ArtistsFragment target;

  public ArtistsFragment_ViewBinding(ArtistsFragment target, View source) {
    this.target = target;

    target.mRvPromotions = Utils.findRequiredViewAsType(source, R.id.rvPromotions, "field 'mRvPromotions'", RecyclerView.class);
    target.mCtlArtists = Utils.findRequiredViewAsType(source, R.id.ctlArtists, "field 'mCtlArtists'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mRvArtists = Utils.findRequiredViewAsType(source, R.id.rvArtists, "field 'mRvArtists'", RecyclerView.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'mClContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ArtistsFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPromotions = null;
    target.mCtlArtists = null;
    target.mAppBar = null;
    target.mRvArtists = null;
    target.mClContent = null;
  }
}
