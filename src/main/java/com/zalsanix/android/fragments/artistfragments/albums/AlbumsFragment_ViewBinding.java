/*
 * Binds AlbumsFragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class AlbumsFragment_ViewBinding implements Unbinder {
  private AlbumsFragment target;

  public AlbumsFragment_ViewBinding(AlbumsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.mRvArtistAlbums = Utils.findRequiredViewAsType(source, R.id.rvArtistAlbums, "field 'mRvArtistAlbums'", RecyclerView.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mNsvEmptyState = Utils.findRequiredViewAsType(source, R.id.nsvEmptyState, "field 'mNsvEmptyState'", NestedScrollView.class);
    target.mPbarAlbums = Utils.findRequiredViewAsType(source, R.id.pbarAlbums, "field 'mPbarAlbums'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlbumsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not touch these views after unbind, because every field is now null.
    target.mRvArtistAlbums = null;
    target.mTxtEmptyState = null;
    target.mNsvEmptyState = null;
    target.mPbarAlbums = null;
  }
}
