/*
 * Binds RelatedTracksFragment's mRvRelatedTracks to the rvRelatedTracks view found under the given
 * root, failing when that view is missing or not a RecyclerView; unbind clears the field again.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class RelatedTracksFragment_ViewBinding implements Unbinder {
  private RelatedTracksFragment target;

  public RelatedTracksFragment_ViewBinding(RelatedTracksFragment target, View source) {
    this.target = target;

    target.mRvRelatedTracks = Utils.findRequiredViewAsType(source, R.id.rvRelatedTracks, "field 'mRvRelatedTracks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RelatedTracksFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRelatedTracks = null;
  }
}
