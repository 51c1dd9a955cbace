/*
 * Butter Knife binding that assigns the carousel RecyclerView to its field and clears it on
 * unbind; a second unbind throws.
 */
package com.zalsanix.android.viewholders.playlistsSlider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class PlaylistSliderVH_ViewBinding implements Unbinder {
  private PlaylistSliderVH target;

  public PlaylistSliderVH_ViewBinding(PlaylistSliderVH target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no RecyclerView with this id.
    target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistSliderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPromotion = null;
  }
}
