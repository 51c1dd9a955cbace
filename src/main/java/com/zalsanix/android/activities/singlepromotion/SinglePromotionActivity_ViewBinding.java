/*
 * Butter Knife binding for SinglePromotionActivity. The constructor looks up the back button,
 * toolbar icon, toolbar, promotions list and media player view in source, stores them on the
 * activity, and routes back-button clicks to onViewClicked. unbind reverses this once, clearing
 * the fields and the listener.
 */
package com.zalsanix.android.activities.singlepromotion;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;
import com.zalsanix.android.views.MediaPlayerView;

public class SinglePromotionActivity_ViewBinding implements Unbinder {
  private SinglePromotionActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view2131296787;

  public SinglePromotionActivity_ViewBinding(final SinglePromotionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
    view2131296787 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mImgToolbarIcon = Utils.findRequiredViewAsType(source, R.id.imgToolbarIcon, "field 'mImgToolbarIcon'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvPromotions = Utils.findRequiredViewAsType(source, R.id.rvPromotions, "field 'mRvPromotions'", RecyclerView.class);
    target.mMediaPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayerView, "field 'mMediaPlayerView'", MediaPlayerView.class);
  }

  @Override
  public void unbind() {
    SinglePromotionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgToolbarBack = null;
    target.mImgToolbarIcon = null;
    target.mToolbar = null;
    target.mRvPromotions = null;
    target.mMediaPlayerView = null;

    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
