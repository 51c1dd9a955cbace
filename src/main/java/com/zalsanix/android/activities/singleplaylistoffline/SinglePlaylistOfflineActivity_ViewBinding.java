/*
 * Connects a SinglePlaylistOfflineActivity to its inflated layout. The constructor looks up each
 * view by resource id, casts it, stores it in the activity's fields, and wires the back and more
 * buttons to the activity's onViewClicked. unbind reverses this by clearing every field and both
 * click listeners, and it works only once per binding. The binding keeps its own references to the
 * two clickable views so unbind can detach their listeners after the activity's fields are nulled.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.utils.OfflinePlaylistCollapsingImageLayout;
import com.zalsanix.android.views.SquareRelativeLayout;

public class SinglePlaylistOfflineActivity_ViewBinding implements Unbinder {
  private SinglePlaylistOfflineActivity target;

  /**
   * Held apart from target.mImgBack so unbind can still reach this view after clearing the
   * activity field.
   */
  private View viewImgBack;

  /**
   * Kept for the same reason as viewImgBack.
   */
  private View viewImgMore;

  public SinglePlaylistOfflineActivity_ViewBinding(final SinglePlaylistOfflineActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable views: the raw View is needed to attach a listener, while the
    // activity field gets the cast type.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the layout
    // lacks that id, and a view of the wrong class fails the cast. Every id below must therefore
    // exist in the inflated layout.
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    target.mImgBackgroundOverlay = Utils.findRequiredViewAsType(source, R.id.imgBackgroundOverlay, "field 'mImgBackgroundOverlay'", SimpleDraweeView.class);
    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'mRlCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more button shares onViewClicked with the back button, so that method must tell them
    // apart by the clicked view, for example by its id.
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'mImgMore' and method 'onViewClicked'");
    target.mImgMore = Utils.castView(view, R.id.imgMore, "field 'mImgMore'", AppCompatImageView.class);
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mImgPlaylistCoverOverlay = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
    target.mRlPlaylistCover = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCover, "field 'mRlPlaylistCover'", RelativeLayout.class);
    target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mLlPlaylistDetails = Utils.findRequiredViewAsType(source, R.id.llPlaylistDetails, "field 'mLlPlaylistDetails'", LinearLayout.class);
    target.mCtlSinglePlaylist = Utils.findRequiredViewAsType(source, R.id.ctlSinglePlaylist, "field 'mCtlSinglePlaylist'", OfflinePlaylistCollapsingImageLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", ControllableAppBarLayout.class);
    target.mRvTracks = Utils.findRequiredViewAsType(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
    // Cover images 1 to 4 and 5 to 8 are looked up alongside two SquareRelativeLayout parents;
    // which images sit inside which parent is set by the layout, not here.
    target.mImgPlaylistCover1 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover1, "field 'mImgPlaylistCover1'", SimpleDraweeView.class);
    target.mImgPlaylistCover2 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover2, "field 'mImgPlaylistCover2'", SimpleDraweeView.class);
    target.mImgPlaylistCover3 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover3, "field 'mImgPlaylistCover3'", SimpleDraweeView.class);
    target.mImgPlaylistCover4 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover4, "field 'mImgPlaylistCover4'", SimpleDraweeView.class);
    target.mRlPlaylistCoverParent = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCoverParent, "field 'mRlPlaylistCoverParent'", SquareRelativeLayout.class);
    target.mImgPlaylistCover5 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover5, "field 'mImgPlaylistCover5'", SimpleDraweeView.class);
    target.mImgPlaylistCover6 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover6, "field 'mImgPlaylistCover6'", SimpleDraweeView.class);
    target.mImgPlaylistCover7 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover7, "field 'mImgPlaylistCover7'", SimpleDraweeView.class);
    target.mImgPlaylistCover8 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover8, "field 'mImgPlaylistCover8'", SimpleDraweeView.class);
    target.mRlPlaylistCoverParent2 = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCoverParent2, "field 'mRlPlaylistCoverParent2'", SquareRelativeLayout.class);
  }

  /**
   * Leaves all the activity's bound view fields null, so activity code that reads them afterwards
   * gets null.
   */
  @Override
  public void unbind() {
    SinglePlaylistOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the check above and throw, rather than
    // clearing the fields again.
    this.target = null;

    target.mImgBackground = null;
    target.mImgBackgroundOverlay = null;
    target.mRlCover = null;
    target.mImgBack = null;
    target.mImgMore = null;
    target.mToolbar = null;
    target.mImgPlaylistCover = null;
    target.mImgPlaylistCoverOverlay = null;
    target.mRlPlaylistCover = null;
    target.mTxtPlaylistName = null;
    target.mLlPlaylistDetails = null;
    target.mCtlSinglePlaylist = null;
    target.mAppBar = null;
    target.mRvTracks = null;
    target.mImgPlaylistCover1 = null;
    target.mImgPlaylistCover2 = null;
    target.mImgPlaylistCover3 = null;
    target.mImgPlaylistCover4 = null;
    target.mRlPlaylistCoverParent = null;
    target.mImgPlaylistCover5 = null;
    target.mImgPlaylistCover6 = null;
    target.mImgPlaylistCover7 = null;
    target.mImgPlaylistCover8 = null;
    target.mRlPlaylistCoverParent2 = null;

    // Listeners are removed through the kept view references, because the activity fields are
    // already null here. Removing them also drops each listener's reference to the activity from
    // the views.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
