/*
 * Assigns the slider's recycler view by id from a root view, clears it on unbind, and refuses a
 * second unbind.
 */
package com.zalsanix.android.viewholders.artistspage.slider;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class ArtistsSliderVH_ViewBinding implements Unbinder {
  private ArtistsSliderVH target;

  public ArtistsSliderVH_ViewBinding(ArtistsSliderVH target, View view) {
    this.target = target;

    // Fails if no RecyclerView with this id exists in the view.
    target.mRvPromotion = Utils.findRequiredViewAsType(view, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistsSliderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPromotion = null;
  }
}
