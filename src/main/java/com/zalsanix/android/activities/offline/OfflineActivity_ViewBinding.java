/*
 * Links OfflineActivity's toolbar, tab layout, pager and progress bar fields to views in the
 * source hierarchy. Clicks on the refresh and close images go through debounced listeners to
 * onViewClicked. unbind can run once: it nulls every field and detaches both listeners, and a
 * repeat call throws IllegalStateException.
 */
package com.zalsanix.android.activities.offline;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;

public class OfflineActivity_ViewBinding implements Unbinder {
  private OfflineActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners after the fields are nulled.
   */
  private View imgToolbarRefreshView;

  private View imgToolbarCloseView;

  public OfflineActivity_ViewBinding(final OfflineActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first and then cast, because it serves both a field and a click
    // method.
    view = Utils.findRequiredView(source, R.id.imgToolbarRefresh, "field 'mImgToolbarRefresh' and method 'onViewClicked'");
    target.mImgToolbarRefresh = Utils.castView(view, R.id.imgToolbarRefresh, "field 'mImgToolbarRefresh'", AppCompatImageView.class);
    imgToolbarRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onViewClicked switch on its id to tell refresh apart from
        // close.
        target.onViewClicked(v);
      }
    });
    target.mImgToolbarIcon = Utils.findRequiredViewAsType(source, R.id.imgToolbarIcon, "field 'mImgToolbarIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.imgToolbarClose, "field 'mImgToolbarClose' and method 'onViewClicked'");
    target.mImgToolbarClose = Utils.castView(view, R.id.imgToolbarClose, "field 'mImgToolbarClose'", AppCompatImageView.class);
    imgToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as refresh. The id check in onViewClicked picks the close branch.
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTlOffline = Utils.findRequiredViewAsType(source, R.id.tlOffline, "field 'mTlOffline'", SmartTabLayout.class);
    // The view must be a CustomViewPager, because the activity calls setPagingEnabled on it.
    target.mVpOffline = Utils.findRequiredViewAsType(source, R.id.vpOffline, "field 'mVpOffline'", CustomViewPager.class);
    target.mPbarOffline = Utils.findRequiredViewAsType(source, R.id.pbarOffline, "field 'mPbarOffline'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgToolbarRefresh = null;
    target.mImgToolbarIcon = null;
    target.mImgToolbarClose = null;
    target.mToolbar = null;
    target.mTlOffline = null;
    target.mVpOffline = null;
    target.mPbarOffline = null;

    // Clearing the listeners drops their references to the activity.
    imgToolbarRefreshView.setOnClickListener(null);
    imgToolbarRefreshView = null;
    imgToolbarCloseView.setOnClickListener(null);
    imgToolbarCloseView = null;
  }
}
