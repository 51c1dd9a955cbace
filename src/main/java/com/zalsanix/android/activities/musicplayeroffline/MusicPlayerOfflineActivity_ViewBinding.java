/*
 * Connects the offline player layout to MusicPlayerOfflineActivity: the constructor looks up each
 * view in source and stores it in the activity's fields, and unbind() sets them back to null. The
 * clickable buttons are also kept in this class's own fields, so unbind() can still detach their
 * listeners after the activity's fields are cleared. A missing id or a view of the wrong class
 * makes the constructor throw, so the layout and this field list have to change together.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;

/**
 * Binds MusicPlayerOfflineActivity's views by resource id and routes nine buttons to
 * onViewClicked. unbind() undoes all of it, and only once.
 */
public class MusicPlayerOfflineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and the first unbind(); a null here is how a repeated
   * unbind() is detected.
   */
  private MusicPlayerOfflineActivity target;

  /**
   * Kept apart from target.mImgToolbarBack because that field is nulled in unbind() before this
   * listener is removed; the other View fields below play the same role for their buttons.
   */
  private View viewImgToolbarBack;

  private View viewImgShare;

  private View viewImgAddToPlaylist;

  private View viewImgSleepTimer;

  private View viewImgPlayMode;

  private View viewImgPrevious;

  private View viewImgPlay;

  private View viewImgNext;

  private View viewImgMute;

  /**
   * Runs all lookups in one pass; if any lookup throws, the fields set so far stay assigned and no
   * binding object is returned.
   */
  public MusicPlayerOfflineActivity_ViewBinding(MusicPlayerOfflineActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns it untyped, so it can be cast into
    // the activity's field and also given a listener.
    View view;
    // The quoted text only appears in the exception thrown when the id is not found in source.
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
    viewImgToolbarBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every button calls the same method with the clicked View, so onViewClicked has to tell
        // them apart from that View alone.
        target.onViewClicked(v);
      }
    });
    // Plain lookups with no listener use findRequiredViewAsType, which finds and casts in one
    // call.
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'", TextView.class);
    target.mTxtToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarSubTitle, "field 'mTxtToolbarSubTitle'", TextView.class);
    // Bound as a field only: no listener is set on the report icon here.
    target.mImgToolbarReport = Utils.findRequiredViewAsType(source, R.id.imgToolbarReport, "field 'mImgToolbarReport'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mRlSongCover = Utils.findRequiredViewAsType(source, R.id.rlSongCover, "field 'mRlSongCover'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'mImgShare' and method 'onViewClicked'");
    target.mImgShare = Utils.castView(view, R.id.imgShare, "field 'mImgShare'", ImageView.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddToPlaylist, "field 'mImgAddToPlaylist' and method 'onViewClicked'");
    target.mImgAddToPlaylist = Utils.castView(view, R.id.imgAddToPlaylist, "field 'mImgAddToPlaylist'", ImageView.class);
    viewImgAddToPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSleepTimer, "field 'mImgSleepTimer' and method 'onViewClicked'");
    target.mImgSleepTimer = Utils.castView(view, R.id.imgSleepTimer, "field 'mImgSleepTimer'", ImageView.class);
    viewImgSleepTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPlayerAdvanceButton = Utils.findRequiredViewAsType(source, R.id.llPlayerAdvanceButton, "field 'mLlPlayerAdvanceButton'", LinearLayout.class);
    // Typed as AppCompatSeekBar, so the layout must use that class or a subclass for the cast to
    // succeed.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mTxtCurrentTime = Utils.findRequiredViewAsType(source, R.id.txtCurrentTime, "field 'mTxtCurrentTime'", TextView.class);
    target.mTxtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'mTxtTotalTime'", TextView.class);
    target.mRlSongTime = Utils.findRequiredViewAsType(source, R.id.rlSongTime, "field 'mRlSongTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgPlayMode, "field 'mImgPlayMode' and method 'onViewClicked'");
    target.mImgPlayMode = Utils.castView(view, R.id.imgPlayMode, "field 'mImgPlayMode'", ImageView.class);
    viewImgPlayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPrevious, "field 'mImgPrevious' and method 'onViewClicked'");
    target.mImgPrevious = Utils.castView(view, R.id.imgPrevious, "field 'mImgPrevious'", ImageView.class);
    viewImgPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'mImgPlay' and method 'onViewClicked'");
    target.mImgPlay = Utils.castView(view, R.id.imgPlay, "field 'mImgPlay'", ImageView.class);
    viewImgPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress bar is field-only, like the layout containers around it.
    target.mPbarPlayer = Utils.findRequiredViewAsType(source, R.id.pbarPlayer, "field 'mPbarPlayer'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.imgNext, "field 'mImgNext'", ImageView.class);
    viewImgNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMute, "field 'mImgMute' and method 'onViewClicked'");
    target.mImgMute = Utils.castView(view, R.id.imgMute, "field 'mImgMute'", ImageView.class);
    viewImgMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlPlayerBasicButton = Utils.findRequiredViewAsType(source, R.id.llPlayerBasicButton, "field 'mLlPlayerBasicButton'", LinearLayout.class);
    // The collapsing toolbar, app bar and coordinator containers are stored for the activity to
    // use; none of them gets a listener.
    target.mCtlSingleMusic = Utils.findRequiredViewAsType(source, R.id.ctlSingleMusic, "field 'mCtlSingleMusic'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'mClContent'", CoordinatorLayout.class);
    target.mRlMusicPlayer = Utils.findRequiredViewAsType(source, R.id.rlMusicPlayer, "field 'mRlMusicPlayer'", RelativeLayout.class);
    target.mTlTracks = Utils.findRequiredViewAsType(source, R.id.tlTracks, "field 'mTlTracks'", SmartTabLayout.class);
    // Must be a CustomViewPager in the layout; a plain ViewPager fails the type check.
    target.mVpTracks = Utils.findRequiredViewAsType(source, R.id.vpTracks, "field 'mVpTracks'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of unbind() can still reach the
    // activity.
    MusicPlayerOfflineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later line throws, a second unbind() is
    // rejected.
    this.target = null;

    // Dropping every view reference lets the view tree be collected while the activity object
    // lives on; any of these fields read after unbind() is null.
    target.mImgBackground = null;
    target.mImgToolbarBack = null;
    target.mTxtToolbarTitle = null;
    target.mTxtToolbarSubTitle = null;
    target.mImgToolbarReport = null;
    target.mToolbar = null;
    target.mImgSongCover = null;
    target.mRlSongCover = null;
    target.mImgShare = null;
    target.mImgAddToPlaylist = null;
    target.mImgSleepTimer = null;
    target.mLlPlayerAdvanceButton = null;
    target.mSeekBar = null;
    target.mTxtCurrentTime = null;
    target.mTxtTotalTime = null;
    target.mRlSongTime = null;
    target.mImgPlayMode = null;
    target.mImgPrevious = null;
    target.mImgPlay = null;
    target.mPbarPlayer = null;
    target.mImgNext = null;
    target.mImgMute = null;
    target.mLlPlayerBasicButton = null;
    target.mCtlSingleMusic = null;
    target.mAppBar = null;
    target.mClContent = null;
    target.mRlMusicPlayer = null;
    target.mTlTracks = null;
    target.mVpTracks = null;

    // Removed through this class's copies, since the activity's button fields are already null;
    // each listener captured target, so leaving it on the view would keep the activity reachable
    // from there.
    viewImgToolbarBack.setOnClickListener(null);
    viewImgToolbarBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgAddToPlaylist.setOnClickListener(null);
    viewImgAddToPlaylist = null;
    viewImgSleepTimer.setOnClickListener(null);
    viewImgSleepTimer = null;
    viewImgPlayMode.setOnClickListener(null);
    viewImgPlayMode = null;
    viewImgPrevious.setOnClickListener(null);
    viewImgPrevious = null;
    viewImgPlay.setOnClickListener(null);
    viewImgPlay = null;
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;
    viewImgMute.setOnClickListener(null);
    viewImgMute = null;
  }
}
