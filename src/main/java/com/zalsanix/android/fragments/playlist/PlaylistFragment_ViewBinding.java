/*
 * Binds PlaylistFragment's two view fields by id when constructed and clears them on unbind.
 */
package com.zalsanix.android.fragments.playlist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class PlaylistFragment_ViewBinding implements Unbinder {
  private PlaylistFragment target;

  public PlaylistFragment_ViewBinding(PlaylistFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the inflated layout must contain both views.
    target.mRvPromotions = Utils.findRequiredViewAsType(source, R.id.rvPromotions, "field 'mRvPromotions'", RecyclerView.class);
    target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlaylistFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPromotions = null;
    target.mSwipeContainer = null;
  }
}
