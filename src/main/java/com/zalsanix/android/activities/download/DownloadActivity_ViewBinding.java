/*
 * Looks up DownloadActivity's views by id and stores them in its fields, and routes back-image
 * clicks to onViewClicked through a debouncing listener. Each lookup throws if the id is missing
 * or the view has the wrong type. unbind clears the fields and the click listener.
 */
package com.zalsanix.android.activities.download;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View imgBackView;

  public DownloadActivity_ViewBinding(DownloadActivity target, View view) {
    this.target = target;

    target.mRvTracks = Utils.findRequiredViewAsType(view, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
    target.mTvWebTitle = Utils.findRequiredViewAsType(view, R.id.tvWebTitle, "field 'mTvWebTitle'", AppCompatTextView.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view2, R.id.imgBack, "field 'mImgBack'", AppCompatImageView.class);
    // Kept so unbind can remove the click listener after the target's fields are cleared.
    imgBackView = view2;
    // The debouncing listener ignores taps that arrive in quick succession, so onViewClicked is
    // not run twice for one double tap.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(view, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    DownloadActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.mRvTracks = null;
    target.mTvWebTitle = null;
    target.mImgBack = null;
    target.mToolbar = null;
    target.mTxtEmptyState = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
