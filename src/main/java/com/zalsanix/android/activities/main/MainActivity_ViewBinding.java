/*
 * ButterKnife binding for MainActivity. The constructor finds each view by id in the given root
 * view, casts it to the field type and stores it in the activity's fields. It also wires the
 * toolbar icon and profile image clicks to onToolbarIconClicked and onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the activity fields and removing both
 * click listeners. It can run only once per binding.
 */
package com.zalsanix.android.activities.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;
import com.zalsanix.android.views.MediaPlayerView;
import com.roughike.bottombar.BottomBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View imgToolbarIconView;

  private View imgToolbarProfileView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout has no view with that id or the view has
    // another type. The quoted text names the field in that error.
    target.mImgToolbarDrawer = Utils.findRequiredViewAsType(source, R.id.imgToolbarDrawer, "field 'mImgToolbarDrawer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgToolbarIcon, "field 'mImgToolbarIcon' and method 'onToolbarIconClicked'");
    target.mImgToolbarIcon = Utils.castView(view, R.id.imgToolbarIcon, "field 'mImgToolbarIcon'", ImageView.class);
    imgToolbarIconView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the profile or login screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgToolbarProfile, "field 'mImgToolbarProfile' and method 'onViewClicked'");
    target.mImgToolbarProfile = Utils.castView(view, R.id.imgToolbarProfile, "field 'mImgToolbarProfile'", ImageView.class);
    imgToolbarProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.navBar, "field 'mBottomNavigationBar'", BottomBar.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'mVpMain'", CustomViewPager.class);
    target.mMediaPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayerView, "field 'mMediaPlayerView'", MediaPlayerView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgToolbarDrawer = null;
    target.mImgToolbarIcon = null;
    target.mImgToolbarProfile = null;
    target.mToolbar = null;
    target.mDrawerLayout = null;
    target.mBottomNavigationBar = null;
    target.mVpMain = null;
    target.mMediaPlayerView = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    imgToolbarIconView.setOnClickListener(null);
    imgToolbarIconView = null;
    imgToolbarProfileView.setOnClickListener(null);
    imgToolbarProfileView = null;
  }
}
