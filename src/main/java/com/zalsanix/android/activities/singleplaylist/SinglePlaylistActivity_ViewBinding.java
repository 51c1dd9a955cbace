/*
 * Finds each required view of a SinglePlaylistActivity layout by id under a root view, casts it to
 * the expected type and stores it in the matching activity field. Three views, the back image, the
 * more image and the follow row, also get click listeners that forward to activity.onViewClicked.
 * The binding keeps the activity and those three views so that unbind can null every field and
 * remove the listeners. unbind works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.zalsanix.android.activities.singleplaylist;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.utils.PlaylistCollapsingImageLayout;

public class SinglePlaylistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null to mean the bindings are already
   * cleared.
   */
  private SinglePlaylistActivity activity;

  /**
   * Kept only so unbind can remove this view's click listener. imgMoreView and
   * rlPlaylistFollowView below serve the same purpose.
   */
  private View imgBackView;

  private View imgMoreView;

  private View rlPlaylistFollowView;

  /**
   * Views are bound in the order written. If an id is missing or has the wrong type, the
   * ButterKnife lookup throws and binding stops, leaving the fields bound before it set and the
   * later ones unset.
   */
  public SinglePlaylistActivity_ViewBinding(final SinglePlaylistActivity activity, View source) {
    this.activity = activity;

    // The quoted description is used only in the exception message when the lookup fails, so it
    // should name the field being bound.
    activity.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    activity.mImgBackgroundOverlay = Utils.findRequiredViewAsType(source, R.id.imgBackgroundOverlay, "field 'mImgBackgroundOverlay'", SimpleDraweeView.class);
    activity.mRlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'mRlCover'", RelativeLayout.class);
    View view;
    // Clickable views are looked up as a plain View and cast in a second step. The plain View is
    // needed to attach the listener, and the cast one is stored in the field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
    activity.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap runs onViewClicked once. All three listeners call the same
    // method, so the activity must tell them apart by the source view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onViewClicked(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'mImgMore' and method 'onViewClicked'");
    activity.mImgMore = Utils.castView(view, R.id.imgMore, "field 'mImgMore'", AppCompatImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onViewClicked(source);
      }
    });
    // The views bound from here on get no listener, except the follow row at the end.
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    activity.mImgPlaylistCoverOverlay = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
    activity.mTxtPlaylistCreator = Utils.findRequiredViewAsType(source, R.id.txtPlaylistCreator, "field 'mTxtPlaylistCreator'", AppCompatTextView.class);
    activity.mImgVerify = Utils.findRequiredViewAsType(source, R.id.imgVerify, "field 'mImgVerify'", AppCompatImageView.class);
    activity.mRlPlaylistCover = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCover, "field 'mRlPlaylistCover'", RelativeLayout.class);
    activity.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    activity.mTxtCountTrack = Utils.findRequiredViewAsType(source, R.id.txtCountTrack, "field 'mTxtCountTrack'", TextView.class);
    activity.mTxtCountFollower = Utils.findRequiredViewAsType(source, R.id.txtCountFollower, "field 'mTxtCountFollower'", TextView.class);
    activity.mLlPlaylistDetails = Utils.findRequiredViewAsType(source, R.id.llPlaylistDetails, "field 'mLlPlaylistDetails'", LinearLayout.class);
    activity.mTxtPlaylistFollow = Utils.findRequiredViewAsType(source, R.id.txtPlaylistFollow, "field 'mTxtPlaylistFollow'", AppCompatTextView.class);
    activity.mLlPlaylistFollow = Utils.findRequiredViewAsType(source, R.id.llPlaylistFollow, "field 'mLlPlaylistFollow'", LinearLayout.class);
    activity.mCtlSinglePlaylist = Utils.findRequiredViewAsType(source, R.id.ctlSinglePlaylist, "field 'mCtlSinglePlaylist'", PlaylistCollapsingImageLayout.class);
    activity.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", ControllableAppBarLayout.class);
    activity.mRvTracks = Utils.findRequiredViewAsType(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
    activity.mTxtPlaylistUnFollow = Utils.findRequiredViewAsType(source, R.id.txtPlaylistUnFollow, "field 'mTxtPlaylistUnFollow'", AppCompatTextView.class);
    activity.mLlPlaylistUnFollow = Utils.findRequiredViewAsType(source, R.id.llPlaylistUnFollow, "field 'mLlPlaylistUnFollow'", LinearLayout.class);
    // This is the third and last clickable view. Its listener is removed in unbind together with
    // the other two.
    view = Utils.findRequiredView(source, R.id.rlPlaylistFollow, "field 'mRlPlaylistFollow' and method 'onViewClicked'");
    activity.mRlPlaylistFollow = Utils.castView(view, R.id.rlPlaylistFollow, "field 'mRlPlaylistFollow'", RelativeLayout.class);
    rlPlaylistFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onViewClicked(source);
      }
    });
  }

  /**
   * Clears every field this binding set and detaches the listeners. Afterwards the activity must
   * not touch these view fields.
   */
  @Override
  public void unbind() {
    SinglePlaylistActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so any later unbind call fails the
    // null check above.
    this.activity = null;

    activity.mImgBackground = null;
    activity.mImgBackgroundOverlay = null;
    activity.mRlCover = null;
    activity.mImgBack = null;
    activity.mImgMore = null;
    activity.mToolbar = null;
    activity.mImgPlaylistCover = null;
    activity.mImgPlaylistCoverOverlay = null;
    activity.mTxtPlaylistCreator = null;
    activity.mImgVerify = null;
    activity.mRlPlaylistCover = null;
    activity.mTxtPlaylistName = null;
    activity.mTxtCountTrack = null;
    activity.mTxtCountFollower = null;
    activity.mLlPlaylistDetails = null;
    activity.mTxtPlaylistFollow = null;
    activity.mLlPlaylistFollow = null;
    activity.mCtlSinglePlaylist = null;
    activity.mAppBar = null;
    activity.mRvTracks = null;
    activity.mTxtPlaylistUnFollow = null;
    activity.mLlPlaylistUnFollow = null;
    activity.mRlPlaylistFollow = null;

    // The anonymous listeners capture the activity. Removing them stops the views from holding a
    // reference back to it once unbound.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    rlPlaylistFollowView.setOnClickListener(null);
    rlPlaylistFollowView = null;
  }
}
