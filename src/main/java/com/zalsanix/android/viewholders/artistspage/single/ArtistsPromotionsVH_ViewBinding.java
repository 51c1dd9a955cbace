/*
 * Looks up the four views of an ArtistsPromotionsVH by id in a root view and assigns them to its
 * fields, then nulls them all on unbind.
 */
package com.zalsanix.android.viewholders.artistspage.single;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class ArtistsPromotionsVH_ViewBinding implements Unbinder {
  private ArtistsPromotionsVH target;

  public ArtistsPromotionsVH_ViewBinding(ArtistsPromotionsVH target, View view) {
    this.target = target;

    // Each lookup fails if its id is missing or its view has another type, so the layout must
    // contain all four views.
    target.mTxtPromotionTitle = Utils.findRequiredViewAsType(view, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(view, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
    target.mRvPromotion = Utils.findRequiredViewAsType(view, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
    target.mRlPromotionTitle = Utils.findRequiredViewAsType(view, R.id.rlPromotionTitle, "field 'mRlPromotionTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArtistsPromotionsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw instead of nulling the fields of a
    // holder that is already released.
    this.target = null;

    target.mTxtPromotionTitle = null;
    target.mTxtMore = null;
    target.mRvPromotion = null;
    target.mRlPromotionTitle = null;
  }
}
