/*
 * Assigns the recycler view of an ArtistsVH by id from a root view, and clears it on unbind.
 */
package com.zalsanix.android.viewholders.artistspage.artists;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class ArtistsVH_ViewBinding implements Unbinder {
  private ArtistsVH target;

  public ArtistsVH_ViewBinding(ArtistsVH target, View view) {
    this.target = target;

    // Fails if the view has no child with this id or that child is not a RecyclerView.
    target.mRvPromotion = Utils.findRequiredViewAsType(view, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw above instead of touching a released
    // holder.
    this.target = null;

    target.mRvPromotion = null;
  }
}
