/*
 * Binds the music player screen's views into fields of a MusicPlayerActivity and sends clicks on
 * fifteen of them to its onViewClicked method, using ButterKnife's helpers. The constructor looks
 * up each view by resource id under the source view, casts it and assigns it straight into the
 * activity's fields. For each clickable view it also keeps the uncast view in a private field.
 * unbind() later nulls every activity field the constructor set and removes each stored listener,
 * so the activity drops its view references. The binding is one-shot: construct it once, then
 * unbind it once.
 */
package com.zalsanix.android.activities.musicplayer;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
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
import com.google.android.gms.ads.AdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;
import com.zalsanix.android.views.RoundedCornerLayout;

/**
 * Unbinder lets the owner undo every assignment and listener the constructor made by calling
 * unbind() once.
 */
public class MusicPlayerActivity_ViewBinding
    implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how unbind() detects a second
   * call.
   */
  private MusicPlayerActivity target;

  /**
   * Uncast views that got a click listener, held only so unbind() can detach those listeners;
   * views bound without a listener have no field here.
   */
  private View imgToolbarBackView;
  private View imgArtistsView;
  private View imgAddToPlaylistView;
  private View imgDownloadView;
  private View imgLikeView;
  private View imgPlayModeView;
  private View imgPreviousView;
  private View imgPlayView;
  private View imgNextView;
  private View imgMuteView;
  private View rlCommentsView;
  private View rlLyricsView;
  private View imgQualityView;
  private View imgToolbarMoreView;
  private View rlCloseAdsMediumView;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException naming the field
   * when the id is absent under source, and castView throws when the view is not the stated class.
   * So a layout change that drops or retypes any of these ids fails here. Fields are assigned as
   * views are found, so a throw partway leaves the earlier fields of target already set.
   */
  public MusicPlayerActivity_ViewBinding(final MusicPlayerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View so it can be stored, cast into the
    // target field, and given a listener.
    View view;
    //toolbar
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
    imgToolbarBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one gate across all its instances. After a
    // click is handled, further clicks on any of these views are ignored until the gate reopens on
    // a later pass of the main thread, so a quick double tap fires only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with the clicked view, so the activity
        // has to tell them apart, for example by p0.getId(). target here is the final constructor
        // parameter, not the field, so this call still reaches the activity after unbind() nulls
        // the field; it stops only once the listener itself is removed.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one call
    // and keeps no reference in this class.
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'", TextView.class);
    target.mTxtToolbarSubTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarSubTitle, "field 'mTxtToolbarSubTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    //song info
    target.mImgSongCover = Utils.findRequiredViewAsType(source, R.id.imgSongCover, "field 'mImgSongCover'", SimpleDraweeView.class);
    target.mTxtCountPlay = Utils.findRequiredViewAsType(source, R.id.txtCountPlay, "field 'mTxtCountPlay'", TextView.class);
    target.mTxtCalendar = Utils.findRequiredViewAsType(source, R.id.txtCalendar, "field 'mTxtCalendar'", TextView.class);
    target.mTxtCountLike = Utils.findRequiredViewAsType(source, R.id.txtCountLike, "field 'mTxtCountLike'", TextView.class);
    target.mRlSongCover = Utils.findRequiredViewAsType(source, R.id.rlSongCover, "field 'mRlSongCover'", RelativeLayout.class);

    view = Utils.findRequiredView(source, R.id.imgArtists, "field 'mImgArtists' and method 'onViewClicked'");
    target.mImgArtists = Utils.castView(view, R.id.imgArtists, "field 'mImgArtists'", ImageView.class);
    imgArtistsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgAddToPlaylist, "field 'mImgAddToPlaylist' and method 'onViewClicked'");
    target.mImgAddToPlaylist = Utils.castView(view, R.id.imgAddToPlaylist, "field 'mImgAddToPlaylist'", ImageView.class);
    imgAddToPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgDownload, "field 'mImgDownload' and method 'onViewClicked'");
    target.mImgDownload = Utils.castView(view, R.id.imgDownload, "field 'mImgDownload'", ImageView.class);
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgLike, "field 'mImgLike' and method 'onViewClicked'");
    target.mImgLike = Utils.castView(view, R.id.imgLike, "field 'mImgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The container is bound after its child buttons. The order does not matter for lookup, since
    // each id is searched independently under source.
    target.mLlPlayerAdvanceButton =
        Utils.findRequiredViewAsType(source, R.id.llPlayerAdvanceButton, "field 'mLlPlayerAdvanceButton'", LinearLayout.class);

    //song time
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mTxtCurrentTime = Utils.findRequiredViewAsType(source, R.id.txtCurrentTime, "field 'mTxtCurrentTime'", TextView.class);
    target.mTxtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'mTxtTotalTime'", TextView.class);
    target.mRlSongTime = Utils.findRequiredViewAsType(source, R.id.rlSongTime, "field 'mRlSongTime'", RelativeLayout.class);

    //player buttons
    view = Utils.findRequiredView(source, R.id.imgPlayMode, "field 'mImgPlayMode' and method 'onViewClicked'");
    target.mImgPlayMode = Utils.castView(view, R.id.imgPlayMode, "field 'mImgPlayMode'", ImageView.class);
    imgPlayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgPrevious, "field 'mImgPrevious' and method 'onViewClicked'");
    target.mImgPrevious = Utils.castView(view, R.id.imgPrevious, "field 'mImgPrevious'", ImageView.class);
    imgPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgPlay, "field 'mImgPlay' and method 'onViewClicked'");
    target.mImgPlay = Utils.castView(view, R.id.imgPlay, "field 'mImgPlay'", ImageView.class);
    imgPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mPbarPlayer = Utils.findRequiredViewAsType(source, R.id.pbarPlayer, "field 'mPbarPlayer'", ProgressBar.class);

    view = Utils.findRequiredView(source, R.id.imgNext, "field 'mImgNext' and method 'onViewClicked'");
    target.mImgNext = Utils.castView(view, R.id.imgNext, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgMute, "field 'mImgMute' and method 'onViewClicked'");
    target.mImgMute = Utils.castView(view, R.id.imgMute, "field 'mImgMute'", ImageView.class);
    imgMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mLlPlayerBasicButton =
        Utils.findRequiredViewAsType(source, R.id.llPlayerBasicButton, "field 'mLlPlayerBasicButton'", LinearLayout.class);

    //comments and lyrics
    target.mImgComments = Utils.findRequiredViewAsType(source, R.id.imgComments, "field 'mImgComments'", ImageView.class);

    // The view with id rlComments must be a LinearLayout; castView throws if the layout declares
    // another class for it.
    view = Utils.findRequiredView(source, R.id.rlComments, "field 'mRlComments' and method 'onViewClicked'");
    target.mRlComments = Utils.castView(view, R.id.rlComments, "field 'mRlComments'", LinearLayout.class);
    rlCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mImgLyrics = Utils.findRequiredViewAsType(source, R.id.imgLyrics, "field 'mImgLyrics'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.rlLyrics, "field 'mRlLyrics' and method 'onViewClicked'");
    target.mRlLyrics = Utils.castView(view, R.id.rlLyrics, "field 'mRlLyrics'", LinearLayout.class);
    rlLyricsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mLlCommentsLyrics = Utils.findRequiredViewAsType(source, R.id.llCommentsLyrics, "field 'mLlCommentsLyrics'", LinearLayout.class);

    target.mCtlSingleMusic = Utils.findRequiredViewAsType(source, R.id.ctlSingleMusic, "field 'mCtlSingleMusic'", CollapsingToolbarLayout.class);
    // The tab strip and the pager below are only looked up here; nothing in this binding connects
    // them to each other.
    target.mTlTracks = Utils.findRequiredViewAsType(source, R.id.tlTracks, "field 'mTlTracks'", SmartTabLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    // Cast to the app's CustomViewPager class, so a plain ViewPager under vpTracks in the layout
    // would fail the binding.
    target.mVpTracks = Utils.findRequiredViewAsType(source, R.id.vpTracks, "field 'mVpTracks'", CustomViewPager.class);
    target.mImgBackground =
        Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    target.mClContent = Utils.findRequiredViewAsType(source, R.id.clContent, "field 'mClContent'", CoordinatorLayout.class);
    target.mRlMusicPlayer = Utils.findRequiredViewAsType(source, R.id.rlMusicPlayer, "field 'mRlMusicPlayer'", RelativeLayout.class);
    target.mPbarLike = Utils.findRequiredViewAsType(source, R.id.pbarLike, "field 'mPbarLike'", ProgressBar.class);

    // A required AdView: a layout without adViewBanner fails the whole binding, not just the ad.
    target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'mAdViewBanner'", AdView.class);
    target.mRlAdView = Utils.findRequiredViewAsType(source, R.id.rlAdView, "field 'mRlAdView'", RelativeLayout.class);

    // imgQuality and imgToolbarMore get the same debounced onViewClicked route as the player
    // buttons above.
    view = Utils.findRequiredView(source, R.id.imgQuality, "field 'mImgQuality' and method 'onViewClicked'");
    target.mImgQuality = Utils.castView(view, R.id.imgQuality, "field 'mImgQuality'", ImageView.class);
    imgQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.imgToolbarMore, "field 'mImgToolbarMore' and method 'onViewClicked'");
    target.mImgToolbarMore = Utils.castView(view, R.id.imgToolbarMore, "field 'mImgToolbarMore'", ImageView.class);
    imgToolbarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'mRlCover'", RelativeLayout.class);

    target.mLlAdViewMedium = Utils.findRequiredViewAsType(source, R.id.llAdViewMedium, "field 'mLlAdViewMedium'", LinearLayout.class);

    target.mRlAdViewMedium = Utils.findRequiredViewAsType(source, R.id.rlAdViewMedium, "field 'mRlAdViewMedium'", RelativeLayout.class);
    target.mImgAdsMediumBackground = Utils.findRequiredViewAsType(source, R.id.imgAdsMediumBackground, "field 'mImgAdsMediumBackground'", SimpleDraweeView.class);
    // RoundedCornerLayout is an app view class; the cast fails if the layout uses another
    // container for rlNativeBannerMedium.
    target.mRlNativeBannerMedium = Utils.findRequiredViewAsType(source, R.id.rlNativeBannerMedium, "field 'mRlNativeBannerMedium'", RoundedCornerLayout.class);
    target.mImgAdsIcon = Utils.findRequiredViewAsType(source, R.id.imgAdsIcon, "field 'mImgAdsIcon'", SimpleDraweeView.class);
    target.mTxtLine1 = Utils.findRequiredViewAsType(source, R.id.txtLine1, "field 'mTxtLine1'", AppCompatTextView.class);
    target.mTxtLine2 = Utils.findRequiredViewAsType(source, R.id.txtLine2, "field 'mTxtLine2'", AppCompatTextView.class);
    target.mRlNativeBanner = Utils.findRequiredViewAsType(source, R.id.rlNativeBanner, "field 'mRlNativeBanner'", RoundedCornerLayout.class);
    target.mImgAdsBackground = Utils.findRequiredViewAsType(source, R.id.imgAdsBackground, "field 'mImgAdsBackground'", SimpleDraweeView.class);

    // Plain View lookups with no cast, so any view class is accepted for these two ids.
    target.mBackColor = Utils.findRequiredView(source, R.id.backColor, "field 'mBackColor'");
    target.mBackAdsMediumColor = Utils.findRequiredView(source, R.id.backAdsMediumColor, "field 'mBackAdsMediumColor'");

    // Last of the fifteen clickable views; like the others, its listener is removed only by
    // unbind().
    view = Utils.findRequiredView(source, R.id.rlCloseAdsMedium, "field 'mRlCloseAdsMedium' and method 'onViewClicked'");
    target.mRlCloseAdsMedium = Utils.castView(view, R.id.rlCloseAdsMedium, "field 'mRlCloseAdsMedium'", RelativeLayout.class);
    rlCloseAdsMediumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    MusicPlayerActivity target = this.target;
    // A second unbind() throws instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the releases below, which marks the binding as spent.
    this.target = null;

    //toolbar
    target.mImgToolbarBack = null;
    // Each field the constructor set on the activity is nulled, so the activity holds no
    // references into the view tree after unbind(). Activity code that reads these fields
    // afterwards gets null.
    target.mTxtToolbarTitle = null;
    target.mTxtToolbarSubTitle = null;
    target.mToolbar = null;

    //song info
    target.mImgSongCover = null;
    target.mTxtCountPlay = null;
    target.mTxtCalendar = null;
    target.mTxtCountLike = null;
    target.mRlSongCover = null;
    target.mImgArtists = null;
    target.mImgAddToPlaylist = null;
    target.mImgDownload = null;
    target.mImgLike = null;

    target.mLlPlayerAdvanceButton = null;

    //song time
    target.mSeekBar = null;
    target.mTxtCurrentTime = null;
    target.mTxtTotalTime = null;
    target.mRlSongTime = null;

    //player buttons
    target.mImgPlayMode = null;
    target.mImgPrevious = null;
    target.mImgPlay = null;
    target.mPbarPlayer = null;
    target.mImgNext = null;
    target.mImgMute = null;

    target.mLlPlayerBasicButton = null;

    //comments and lyrics
    target.mImgComments = null;
    target.mRlComments = null;

    target.mImgLyrics = null;
    target.mRlLyrics = null;

    target.mLlCommentsLyrics = null;

    target.mCtlSingleMusic = null;
    target.mTlTracks = null;
    target.mAppBar = null;
    target.mVpTracks = null;
    target.mImgBackground = null;
    target.mClContent = null;
    target.mRlMusicPlayer = null;

    target.mPbarLike = null;

    target.mAdViewBanner = null;
    target.mRlAdView = null;

    target.mImgQuality = null;
    target.mImgToolbarMore = null;

    target.mRlCover = null;

    target.mLlAdViewMedium = null;

    target.mRlAdViewMedium = null;
    target.mImgAdsMediumBackground = null;
    target.mRlNativeBannerMedium = null;
    target.mImgAdsIcon = null;
    target.mTxtLine1 = null;
    target.mTxtLine2 = null;
    target.mRlNativeBanner = null;
    target.mImgAdsBackground = null;

    target.mBackColor = null;
    target.mBackAdsMediumColor = null;

    target.mRlCloseAdsMedium = null;

    // Removing each listener drops that listener's reference to the activity, and then the stored
    // view is released. These fields are all non-null here because the constructor either set
    // every one or threw before any binding object existed.
    imgToolbarBackView.setOnClickListener(null);
    imgToolbarBackView = null;
    imgArtistsView.setOnClickListener(null);
    imgArtistsView = null;
    imgAddToPlaylistView.setOnClickListener(null);
    imgAddToPlaylistView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    imgPlayModeView.setOnClickListener(null);
    imgPlayModeView = null;
    imgPreviousView.setOnClickListener(null);
    imgPreviousView = null;
    imgPlayView.setOnClickListener(null);
    imgPlayView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgMuteView.setOnClickListener(null);
    imgMuteView = null;
    rlCommentsView.setOnClickListener(null);
    rlCommentsView = null;
    rlLyricsView.setOnClickListener(null);
    rlLyricsView = null;
    imgQualityView.setOnClickListener(null);
    imgQualityView = null;
    imgToolbarMoreView.setOnClickListener(null);
    imgToolbarMoreView = null;
    rlCloseAdsMediumView.setOnClickListener(null);
    rlCloseAdsMediumView = null;
  }
}
