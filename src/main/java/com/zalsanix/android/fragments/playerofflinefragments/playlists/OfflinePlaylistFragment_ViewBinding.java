/*
 * Binds the fragment's two view fields from the inflated layout, failing through
 * findRequiredViewAsType if either id is missing or has another type. unbind sets both fields back
 * to null.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class OfflinePlaylistFragment_ViewBinding implements Unbinder {
  private OfflinePlaylistFragment target;

  public OfflinePlaylistFragment_ViewBinding(OfflinePlaylistFragment target, View source) {
    this.target = target;

    target.mRvPlaylists = Utils.findRequiredViewAsType(source, R.id.rvPlaylists, "field 'mRvPlaylists'", RecyclerView.class);
    target.mNsvEmptyState = Utils.findRequiredViewAsType(source, R.id.nsvEmptyState, "field 'mNsvEmptyState'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OfflinePlaylistFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlaylists = null;
    target.mNsvEmptyState = null;
  }
}
