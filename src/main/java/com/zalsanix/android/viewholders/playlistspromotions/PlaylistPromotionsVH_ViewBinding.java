/*
 * Assigns the promotions holder's title, arrow and nested list fields from the inflated view by
 * resource id, and throws if any is missing or of another type. On unbind it nulls them again; a
 * second unbind throws because target was cleared by the first.
 */
package com.zalsanix.android.viewholders.playlistspromotions;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class PlaylistPromotionsVH_ViewBinding implements Unbinder {
  private PlaylistPromotionsVH target;

  public PlaylistPromotionsVH_ViewBinding(PlaylistPromotionsVH target, View source) {
    this.target = target;

    target.mTxtPromotionTitle = Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
    target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaylistPromotionsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPromotionTitle = null;
    target.mTxtMore = null;
    target.mRvPromotion = null;
  }
}
