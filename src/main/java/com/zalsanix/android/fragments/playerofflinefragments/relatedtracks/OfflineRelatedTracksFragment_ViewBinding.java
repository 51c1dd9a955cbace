/*
 * Butter Knife binding that sets the fragment's mRvRelatedTracks field from the inflated view
 * rvRelatedTracks and clears it again on unbind().
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class OfflineRelatedTracksFragment_ViewBinding implements Unbinder {
  private OfflineRelatedTracksFragment target;

  public OfflineRelatedTracksFragment_ViewBinding(OfflineRelatedTracksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView; the
    // quoted text names the field in that error.
    target.mRvRelatedTracks = Utils.findRequiredViewAsType(source, R.id.rvRelatedTracks, "field 'mRvRelatedTracks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineRelatedTracksFragment target = this.target;
    // unbind() works once: the first call nulls target, so a second call fails here instead of
    // writing to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRelatedTracks = null;
  }
}
