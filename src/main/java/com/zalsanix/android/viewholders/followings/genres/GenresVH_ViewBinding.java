/*
 * Connects GenresVH to its layout. The constructor finds the four views by id and stores them in
 * the holder's fields, failing if a view is missing or has another type. unbind clears those
 * fields again. It nulls its own target first, so a second call throws IllegalStateException
 * instead of touching the holder.
 */
package com.zalsanix.android.viewholders.followings.genres;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class GenresVH_ViewBinding implements Unbinder {
  private GenresVH target;

  public GenresVH_ViewBinding(GenresVH target, View source) {
    this.target = target;

    target.mTxtPromotionTitle = Utils.findRequiredViewAsType(source, R.id.txtPromotionTitle, "field 'mTxtPromotionTitle'", AppCompatTextView.class);
    target.mTxtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'mTxtMore'", AppCompatImageView.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mRvPromotion = Utils.findRequiredViewAsType(source, R.id.rvPromotion, "field 'mRvPromotion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenresVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPromotionTitle = null;
    target.mTxtMore = null;
    target.mTxtEmptyState = null;
    target.mRvPromotion = null;
  }
}
