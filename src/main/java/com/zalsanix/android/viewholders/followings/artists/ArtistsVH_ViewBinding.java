/*
 * Binds and releases the four ArtistsVH views by id. The constructor stores each required view in
 * the holder's package-private fields and fails if one is absent or of the wrong type. unbind
 * clears its target before anything else, so a second call throws, and then nulls each field so
 * the holder no longer keeps the views.
 */
package com.zalsanix.android.viewholders.followings.artists;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.zalsanix.android.R;

public class ArtistsVH_ViewBinding implements Unbinder {
  private ArtistsVH target;

  public ArtistsVH_ViewBinding(ArtistsVH target, View source) {
    this.target = target;

    // The quoted field description appears in the error if this view cannot be found.
    target.mTxtPromotionTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
    target.mTxtMore = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
    target.mTxtEmptyState = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mRvPromotion = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArtistsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPromotionTitle = null;
    target.mTxtMore = null;
    target.mTxtEmptyState = null;
    target.mRvPromotion = null;
  }
}
