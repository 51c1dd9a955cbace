/*
 * Binds SingleGenreActivity's view fields to views found by id under a source view and wires two
 * clickable toolbar images to the activity's onViewClicked. The constructor fills every field and
 * listener at once; unbind() clears them again and may run only once per binding, after which the
 * activity must not touch those fields.
 */
package com.zalsanix.android.activities.singlegenre;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;
import com.zalsanix.android.views.MediaPlayerView;

public class SingleGenreActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which marks the binding as already cleared.
   */
  private SingleGenreActivity target;

  // Views carrying click listeners, kept so the listeners can be removed on unbind.
  private View viewImgToolbarBack;
  private View viewImgToolbarLike;

  public SingleGenreActivity_ViewBinding(SingleGenreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'",
        ImageView.class);
    // Kept so unbind() can remove the listener, because the target's own field is already null by then.
    viewImgToolbarBack = view;
    // Both toolbar images share onViewClicked and pass the clicked view, so the handler gets the
    // view to tell them apart. The debouncing listener ignores a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check in one call, for views that need no
    // listener.
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'",
        AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.imgToolbarLike, "field 'mImgToolbarLike' and method 'onViewClicked'");
    target.mImgToolbarLike = Utils.castView(view, R.id.imgToolbarLike, "field 'mImgToolbarLike'",
        ImageView.class);
    viewImgToolbarLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMediaPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayerView, "field 'mMediaPlayerView'",
        MediaPlayerView.class);
    target.mImgGenreCover = Utils.findRequiredViewAsType(source, R.id.imgGenreCover, "field 'mImgGenreCover'",
        SimpleDraweeView.class);
    target.mCtlSingleGenre = Utils.findRequiredViewAsType(source, R.id.ctlSingleGenre, "field 'mCtlSingleGenre'",
        CollapsingToolbarLayout.class);
    target.mTlGenres = Utils.findRequiredViewAsType(source, R.id.tlGenres, "field 'mTlGenres'", TabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mVpGenres = Utils.findRequiredViewAsType(source, R.id.vpGenres, "field 'mVpGenres'", CustomViewPager.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'mClContent'",
        CoordinatorLayout.class);
    target.mPbarLike = Utils.findRequiredViewAsType(source, R.id.pbarLike, "field 'mPbarLike'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SingleGenreActivity target = this.target;
    // A second unbind() fails here instead of clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgToolbarBack = null;
    target.mTxtToolbarTitle = null;
    target.mImgToolbarLike = null;
    target.mToolbar = null;
    target.mMediaPlayerView = null;
    target.mImgGenreCover = null;
    target.mCtlSingleGenre = null;
    target.mTlGenres = null;
    target.mAppBar = null;
    target.mVpGenres = null;
    target.mClContent = null;
    target.mPbarLike = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity, so
    // the views no longer hold a reference to it.
    viewImgToolbarBack.setOnClickListener(null);
    viewImgToolbarBack = null;
    viewImgToolbarLike.setOnClickListener(null);
    viewImgToolbarLike = null;
  }
}
