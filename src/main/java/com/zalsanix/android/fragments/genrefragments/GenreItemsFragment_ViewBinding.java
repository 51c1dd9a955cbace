/*
 * Butter Knife binding that looks up the fragment's item list and its empty-state text and scroll
 * views in the given root view. It assigns them to the fragment's fields and clears them again on
 * unbind.
 */
package com.zalsanix.android.fragments.genrefragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class GenreItemsFragment_ViewBinding implements Unbinder {
  private GenreItemsFragment target;

  public GenreItemsFragment_ViewBinding(GenreItemsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mRvGenreItems = Utils.findRequiredViewAsType(source, R.id.rvGenreItems, "field 'mRvGenreItems'", RecyclerView.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mNsvEmptyState = Utils.findRequiredViewAsType(source, R.id.nsvEmptyState, "field 'mNsvEmptyState'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GenreItemsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGenreItems = null;
    target.mTxtEmptyState = null;
    target.mNsvEmptyState = null;
  }
}
