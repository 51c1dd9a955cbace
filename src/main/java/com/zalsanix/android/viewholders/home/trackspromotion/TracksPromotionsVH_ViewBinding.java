/*
 * ButterKnife binding for TracksPromotionsVH: it fills the title, more and list views from the row
 * and nulls them on unbind.
 */
package com.zalsanix.android.viewholders.home.trackspromotion;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class TracksPromotionsVH_ViewBinding implements Unbinder {
  private TracksPromotionsVH target;

  public TracksPromotionsVH_ViewBinding(TracksPromotionsVH target, View source) {
    this.target = target;

    target.mTxtPromotionTitle = Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
    // The more control is looked up as an AppCompatImageView, so the txtMore id in the layout must
    // be an image view.
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
    target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TracksPromotionsVH target = this.target;
    // Unbinding twice throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPromotionTitle = null;
    target.mTxtMore = null;
    target.mRvPromotion = null;
  }
}
