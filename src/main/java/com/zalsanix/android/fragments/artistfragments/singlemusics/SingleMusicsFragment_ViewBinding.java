/*
 * ButterKnife Unbinder for SingleMusicsFragment. The constructor must run once the fragment's
 * layout exists, and unbind must be called exactly once afterwards, because the target reference
 * also serves as the still-bound flag.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

/**
 * Looks up the fragment's four views in source by id and assigns them to its fields; unbind() clears
 * them again.
 */
public class SingleMusicsFragment_ViewBinding implements Unbinder {
  private SingleMusicsFragment target;

  public SingleMusicsFragment_ViewBinding(SingleMusicsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.mRvArtistSingleMusic = Utils.findRequiredViewAsType(source, R.id.rvArtistSingleMusic, "field 'mRvArtistSingleMusic'", RecyclerView.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mNsvEmptyState = Utils.findRequiredViewAsType(source, R.id.nsvEmptyState, "field 'mNsvEmptyState'", NestedScrollView.class);
    target.mPbarTracks = Utils.findRequiredViewAsType(source, R.id.pbarTracks, "field 'mPbarTracks'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SingleMusicsFragment target = this.target;
    // A second unbind throws here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvArtistSingleMusic = null;
    target.mTxtEmptyState = null;
    target.mNsvEmptyState = null;
    target.mPbarTracks = null;
  }
}
