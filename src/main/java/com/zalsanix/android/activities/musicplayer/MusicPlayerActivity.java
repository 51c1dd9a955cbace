/*
 * Runs the full-screen player screen. It takes a track list or a single track id from the
 * launching intent, shows the current track's details, and drives PlayerBackgroundService for
 * play, pause, seek, next, previous and play-mode changes. startPlayerService, playTracks and
 * bindPlayerService connect to the service; serviceConnection then hands it the queue and index
 * and subscribes to its progress, buffer and event subjects, which onPause disposes and unbinds.
 * The view model delivers track, like, artist and ad results through renderState and keeps
 * settings and local playlists. Ads are shown first as an interstitial, then in a 300x250 slot or
 * a banner, with server-supplied native ads used when a platform ad fails.
 */
package com.zalsanix.android.activities.musicplayer;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.comments.CommentsActivity;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.lyric.LyricActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.base.EventBusUtils;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.ArtistDialog;
import com.zalsanix.android.dialogs.SendDocumentsDialog;
import com.zalsanix.android.dialogs.SleepTimerDialog;
import com.zalsanix.android.dialogs.TrackDownloadDialog;
import com.zalsanix.android.dialogs.TrackMoreActionsDialog;
import com.zalsanix.android.dialogs.TrackReportDialog;
import com.zalsanix.android.dialogs.TrackQualityDialog;
import com.zalsanix.android.dialogs.VolumeActionsDialog;
import com.zalsanix.android.downloader.CallbackResultReceiver;
import com.zalsanix.android.downloader.DownloadManagerService;
import com.zalsanix.android.downloader.DownloadQueueDataSource;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragment;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksFragment;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.player.RepeatMode;
import com.zalsanix.android.model.StatusMessage;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.servermodel.AdsBannerModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.views.CustomViewPager;
import com.zalsanix.android.views.RoundedCornerLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * The view model, initViewModel, observeViewModel and the toast helpers come from BaseActivity;
 * renderState is the hook that receives each MusicPlayerEvent the view model emits.
 */
public class MusicPlayerActivity extends BaseActivity<MusicPlayerEvent, MusicPlayerActivityViewModel> {

    /**
     * Every view field below is injected by ButterKnife.bind in onCreate, so each one is null
     * until setContentView and bind have run; nothing may touch them earlier in onCreate.
     */
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.ctlSingleMusic)
    CollapsingToolbarLayout mCtlSingleMusic;
    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.txtToolbarTitle)
    TextView mTxtToolbarTitle;
    @BindView(R.id.txtToolbarSubTitle)
    TextView mTxtToolbarSubTitle;
    @BindView(R.id.imgToolbarMore)
    ImageView mImgToolbarMore;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgAddToPlaylist)
    ImageView mImgAddToPlaylist;
    @BindView(R.id.imgComments)
    ImageView mImgComments;
    @BindView(R.id.txtTotalTime)
    TextView mTxtTotalTime;
    @BindView(R.id.seekBar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.txtCurrentTime)
    TextView mTxtCurrentTime;
    @BindView(R.id.imgPlayMode)
    ImageView mImgPlayMode;
    @BindView(R.id.imgPrevious)
    ImageView mImgPrevious;
    @BindView(R.id.imgPlay)
    ImageView mImgPlay;
    @BindView(R.id.imgNext)
    ImageView mImgNext;
    @BindView(R.id.imgMute)
    ImageView mImgMute;
    @BindView(R.id.imgDownload)
    ImageView mImgDownload;
    @BindView(R.id.imgLyrics)
    ImageView mImgLyrics;
    @BindView(R.id.rlMusicPlayer)
    RelativeLayout mRlMusicPlayer;
    @BindView(R.id.rlAdView)
    RelativeLayout mRlAdView;
    @BindView(R.id.vpTracks)
    CustomViewPager mVpTracks;
    @BindView(R.id.tlTracks)
    SmartTabLayout mTlTracks;
    @BindView(R.id.clContent)
    CoordinatorLayout mClContent;
    @BindView(R.id.imgSongCover)
    SimpleDraweeView mImgSongCover;
    @BindView(R.id.rlSongTime)
    RelativeLayout mRlSongTime;
    @BindView(R.id.llCommentsLyrics)
    LinearLayout mLlCommentsLyrics;
    @BindView(R.id.rlCover)
    RelativeLayout mRlCover;
    @BindView(R.id.txtCountPlay)
    TextView mTxtCountPlay;
    @BindView(R.id.txtCountLike)
    TextView mTxtCountLike;
    @BindView(R.id.txtCalendar)
    TextView mTxtCalendar;
    @BindView(R.id.imgLike)
    ImageView mImgLike;
    @BindView(R.id.imgQuality)
    ImageView mImgQuality;
    @BindView(R.id.pbarLike)
    ProgressBar mPbarLike;
    @BindView(R.id.pbarPlayer)
    ProgressBar mPbarPlayer;
    @BindView(R.id.rlSongCover)
    RelativeLayout mRlSongCover;
    @BindView(R.id.imgArtists)
    ImageView mImgArtists;
    @BindView(R.id.rlNativeBanner)
    RoundedCornerLayout mRlNativeBanner;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.imgAdsBackground)
    SimpleDraweeView mImgAdsBackground;
    @BindView(R.id.imgAdsIcon)
    SimpleDraweeView mImgAdsIcon;
    @BindView(R.id.txtLine1)
    AppCompatTextView mTxtLine1;
    @BindView(R.id.txtLine2)
    AppCompatTextView mTxtLine2;
    @BindView(R.id.backColor)
    View mBackColor;
    @BindView(R.id.rlLyrics)
    LinearLayout mRlLyrics;
    @BindView(R.id.rlComments)
    LinearLayout mRlComments;
    @BindView(R.id.llPlayerAdvanceButton)
    LinearLayout mLlPlayerAdvanceButton;
    @BindView(R.id.llPlayerBasicButton)
    LinearLayout mLlPlayerBasicButton;
    @BindView(R.id.rlNativeBannerMedium)
    RoundedCornerLayout mRlNativeBannerMedium;
    @BindView(R.id.imgAdsMediumBackground)
    SimpleDraweeView mImgAdsMediumBackground;
    @BindView(R.id.backAdsMediumColor)
    View mBackAdsMediumColor;
    @BindView(R.id.rlCloseAdsMedium)
    RelativeLayout mRlCloseAdsMedium;
    @BindView(R.id.adViewBanner)
    AdView mAdViewBanner;
    @BindView(R.id.rlAdViewMedium)
    RelativeLayout mRlAdViewMedium;
    @BindView(R.id.llAdViewMedium)
    LinearLayout mLlAdViewMedium;

    /**
     * Built by setupViewPager, so it stays null until a track list exists, either at once in
     * onCreate or after renderState handles code 1007; page 0 holds MyPlaylistsFragment and page 1
     * holds RelatedTracksFragment, going by the casts made on its cached fragments.
     */
    private PlayerPagerAdapter pagerAdapter;

    /**
     * Last native ad received in renderState; the click listeners read it when the click happens,
     * so a newer ad also changes where an older listener sends the user.
     */
    private AdsBannerModel currentAd = null;
    /**
     * Queue shown on screen and handed to the service; intents, onSongChanged, renderState code
     * 1007 and setTracks replace it whole rather than merging into it, and most readers guard
     * against null or empty.
     */
    private ArrayList<TrackModel> tracks = new ArrayList<>();
    private Intent serviceIntent;
    /**
     * Index into tracks for everything shown; onResume sets it back to 0 when it points past the
     * end, but most other readers index with it directly.
     */
    private int currentTrackIndex = 0;
    /**
     * Paging context that setupViewPager and onNewIntent pass on to the pager adapter.
     */
    private int currentPage = 1;
    private int playlistId;
    private int albumId;
    private String trendSort;
    private String trendType;

    private boolean hasNext;
    /**
     * True from onServiceConnected until onPause, resetPlaybackUi or a disconnect; it guards every
     * unbindService call, because unbinding a connection that is not bound throws
     * IllegalArgumentException.
     */
    private boolean serviceBound = false;
    /**
     * Set when the service reports onPrepared or LyricActivity returns isServiceFinished; while it
     * is true onResume neither restarts nor rebinds the service, and a new connection clears it.
     */
    private boolean serviceFinished = false;
    /**
     * True while the user drags the seek bar; it keeps progress ticks from moving the thumb and
     * keeps per-move changes from being sent as seeks.
     */
    boolean seeking = false;
    /**
     * True while LyricActivity is open for result 9002; onNewIntent then leaves the pager
     * untouched until onActivityResult clears it.
     */
    private boolean waitingForResult;
    /**
     * Mirrors the like icon and decides whether a tap on it sends value 2 or value 0.
     */
    private boolean liked;
    private boolean adShowing;

    private PlayerBackgroundService playerService;
    private SleepTimerDialog sleepTimerDialog;
    /**
     * Subscriptions to the service's subjects, created in onServiceConnected and disposed in
     * onPause.
     */
    private Disposable progressDisposable;
    private Disposable likeDisposable;
    private Disposable downloadDisposable;
    private Disposable eventDisposable;
    /**
     * Latest seek bar value, applied to the service when the user releases the thumb.
     */
    private int seekPosition;
    /**
     * Chosen in onResume: continue_playback rebinds to the running service and new_track starts it
     * again.
     */
    String playbackAction = "";
    /**
     * Set to true after local playlist writes; setPlaylistsChanged lets other code reset it.
     */
    private boolean playlistsChanged;
    private Intent downloadIntent;
    private CallbackResultReceiver resultReceiver;

    /**
     * Target folder for the next download, set by downloadTrack(String) before the permission
     * request.
     */
    private String downloadPath;
    /**
     * Id passed to registerDownload, set through setDownloadTrackId.
     */
    private int pendingTrackId;

    private String whoIs = "";

    /**
     * Last artist dialog opened; renderState codes 1005 and 1006 update or block it.
     */
    private ArtistDialog artistDialog;

    /**
     * Passed into the download queue item; getStringExtra returns null when the extra is absent,
     * which replaces the empty default.
     */
    private String albumName = "";
    CompositeDisposable disposables;

    /**
     * When nonzero the screen loads that one track through the view model instead of using the
     * tracks extra.
     */
    private int trackId;

    private String promotionType;
    private int promotionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the first layout
        // already extends under the status bar.
        setupStatusBar();
        super.onCreate(savedInstanceState);
        // Must run before anything below reads viewModel.
        initViewModel(MusicPlayerActivityViewModel.class);
        // Registration is undone in onDestroy; while it lasts, onMessageEvent receives
        // StatusMessage posts on the main thread.
        EventBusUtils.registerEventBus(this);
        setContentView(R.layout.activity_music_player);
        // Binding has to happen before setupToolbar, which reads mToolbar.
        ButterKnife.bind(this);
        setupToolbar();
        trackId = getIntent().getIntExtra("trackId", 0);
        albumId = getIntent().getIntExtra("albumId", 0);
        currentTrackIndex = getIntent().getIntExtra("currentTrack", 0);
        // The tracks extra is either an ArrayList or a single parcelable; Bundle's typed getter
        // returns null for the wrong type, so a single TrackModel falls through to the second
        // branch and is appended to the empty starting list, giving a list of one.
        if (getIntent().hasExtra("tracks")) {
            if (getIntent().getParcelableArrayListExtra("tracks") != null) {
                tracks = getIntent().getParcelableArrayListExtra("tracks");
            } else if (getIntent().getParcelableExtra("tracks") != null) {
                tracks.add(getIntent().getParcelableExtra("tracks"));
            }
        }
        playlistId = getIntent().getIntExtra("playlistId", 0);
        currentPage = getIntent().getIntExtra("currentPage", 1);
        hasNext = getIntent().getBooleanExtra("hasNext", false);
        whoIs = getIntent().getStringExtra("whoIs");
        albumName = getIntent().getStringExtra("albumName");
        trendSort = getIntent().getStringExtra("trendSort");
        trendType = getIntent().getStringExtra("trendType");
        promotionType = getIntent().getStringExtra("promotionType");
        promotionId = getIntent().getIntExtra("promotionId", 0);
        // With a list at hand the screen fills immediately; with a track id the view model fetches
        // it and renderState code 1007 builds the UI later.
        if (trackId == 0) {
            updateTrackInfo();
            setupViewPager();
        } else {
            viewModel.loadSingleTrack(trackId);
        }
        observeViewModel();
        // For a logged-in user the current track's like state is requested and the icon is swapped
        // for a spinner; renderState codes 1003 and 1004 swap them back.
        if (trackId == 0 && viewModel.isUserLoggedIn() && tracks != null && !tracks.isEmpty()) {
            viewModel.likeTrack(tracks.get(currentTrackIndex).id());
            mImgLike.setVisibility(View.INVISIBLE);
            mPbarLike.setVisibility(View.VISIBLE);
        }
        // No ad flow starts at all when the view model reports muted, so neither the medium slot
        // nor the banner is requested from here.
        if (!viewModel.isMuted()) setupInterstitialAd();
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives; after it closes or fails to load,
     * the same rule picks either the medium slot or the banner.
     */
    private void setupInterstitialAd() {

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // The inline ad containers are hidden while the interstitial covers the
                    // screen.
                    if (mRlAdView.getVisibility() == View.VISIBLE) {
                        mRlAdView.setVisibility(View.GONE);
                    }
                    if (mRlAdViewMedium.getVisibility() == View.VISIBLE) {
                        mRlAdViewMedium.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // The medium slot is chosen only when getPlayerState() is 0, getDuration() is 1
                // and getRepeatMode() is nonzero; setProgress then receives getRepeatMode() minus
                // one, so a value of 3 hands it 2. If getRepeatMode() reads 0 after that call,
                // setPlaybackMode and setProgress are refilled from getBufferPercent and
                // getCurrentIndex. Every other case goes to the banner.
                if (viewModel.getPlayerState() == 0) {
                    if (viewModel.getDuration() == 1 && viewModel.getRepeatMode() != 0) {
                        viewModel.setProgress(viewModel.getRepeatMode() - 1);
                        if (viewModel.getRepeatMode() == 0) {
                            viewModel.setPlaybackMode(viewModel.getBufferPercent());
                            viewModel.setProgress(viewModel.getCurrentIndex());
                        }
                        showMediumAd();
                    } else {
                        showBannerAd();
                    }
                } else {
                    showBannerAd();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                // Uses the same slot rule as the failure path, so a closed and a failed
                // interstitial both lead to the same choice.
                if (viewModel.getPlayerState() == 0) {
                    if (viewModel.getDuration() == 1 && viewModel.getRepeatMode() != 0) {
                        viewModel.setProgress(viewModel.getRepeatMode() - 1);
                        if (viewModel.getRepeatMode() == 0) {
                            viewModel.setPlaybackMode(viewModel.getBufferPercent());
                            viewModel.setProgress(viewModel.getCurrentIndex());
                        }
                        showMediumAd();
                    } else {
                        showBannerAd();
                    }
                } else {
                    showBannerAd();
                }
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * When getDuration() is 1, builds a new 300x250 AdView on each call and places it in
     * mLlAdViewMedium; otherwise it restores the cover and falls back to the banner.
     */
    private void showMediumAd() {
        if (viewModel.getDuration() == 1) {
            AdView adView = new AdView(this);
            AdSize adSize = new AdSize(300, 250);
            adView.setAdUnitId(getString(R.string.ad_mob_300x250));
            adView.setAdSize(adSize);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The loaded ad takes the cover's place, and the close control is shown so
                    // rlCloseAdsMedium can bring the cover back.
                    mRlCover.setVisibility(View.INVISIBLE);
                    mRlCloseAdsMedium.setVisibility(View.VISIBLE);
                    mLlAdViewMedium.setVisibility(View.VISIBLE);
                    mRlAdViewMedium.setVisibility(View.VISIBLE);
                    mRlAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    mRlCloseAdsMedium.setVisibility(View.INVISIBLE);
                    mRlCover.setVisibility(View.VISIBLE);
                    mRlAdViewMedium.setVisibility(View.INVISIBLE);
                    // Falls back to a server native ad of the medium type, which arrives through
                    // renderState code 1011.
                    viewModel.loadTrack(AppConstants.mediumRectangleAdType);
                }

                @Override
                public void onAdClosed() {
                    mRlCover.setVisibility(View.VISIBLE);
                    mRlAdViewMedium.setVisibility(View.INVISIBLE);
                    // Closing the medium ad restores the cover and moves on to the banner.
                    showBannerAd();
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
            // Clearing the container first keeps repeated calls from stacking several AdViews.
            mLlAdViewMedium.removeAllViews();
            mLlAdViewMedium.addView(adView);
            mLlAdViewMedium.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            mRlCloseAdsMedium.setVisibility(View.INVISIBLE);
            mRlCover.setVisibility(View.VISIBLE);
            mRlAdViewMedium.setVisibility(View.INVISIBLE);
            mRlAdView.setVisibility(View.INVISIBLE);
            showBannerAd();
        }
    }

    /**
     * Reuses the AdView from the layout and attaches a new listener on each call, which replaces
     * the previous one.
     */
    private void showBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdViewBanner.loadAd(adRequest);
        mAdViewBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mRlAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed platform banner is replaced by requesting a server native banner,
                // handled in the else branch of renderState code 1011.
                mRlAdView.setVisibility(View.INVISIBLE);
                viewModel.loadTrack(AppConstants.bannerAdType);
            }

            @Override
            public void onAdOpened() {
                Log.d("onAdOpened", "yes");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("onAdLeftApplication", "yes");
            }

            @Override
            public void onAdClosed() {
                Log.d("onAdClosed", "yes");
                // After the banner is closed, a server native banner is requested in its place.
                mRlAdView.setVisibility(View.INVISIBLE);
                viewModel.loadTrack(AppConstants.bannerAdType);
            }
        });
    }

    /**
     * Dispatches view model results by code: 1011 native ad, 1003 and 1004 like state, 1005 and
     * 1006 artist dialog, 1007 single track. Any other code is ignored.
     */
    @Override
    public void renderState(MusicPlayerEvent state) {
        switch (state.code) {
            case 1011:
                if (state.adsBanner != null) {
                    // The medium native layout is used only when getDuration() is 1 and the ad
                    // type equals mediumRectangleAdType; any other ad, including a medium one
                    // while getDuration() is not 1, fills the banner layout.
                    if (viewModel.getDuration() == 1 && state.adsBanner.type().equals(AppConstants.mediumRectangleAdType)) {
                        currentAd = state.adsBanner;
                        if (!TextUtils.isEmpty(currentAd.image())) {
                            mImgAdsMediumBackground.setImageURI(currentAd.image());
                        }
                        if (!TextUtils.isEmpty(currentAd.color())) {
                            // The colour string must be a form Color.parseColor accepts, such as
                            // #RRGGBB or #AARRGGBB, or that call throws IllegalArgumentException.
                            mBackAdsMediumColor.setBackgroundColor(Color.parseColor(currentAd.color()));
                        }
                        // A click does nothing when the ad has no target; otherwise it reports the
                        // ad event and opens the target in WebActivity.
                        mRlNativeBannerMedium.setOnClickListener(v -> {
                            if (!TextUtils.isEmpty(currentAd.target())) {
                                viewModel.sendAdEvent(AppConstants.clientLanguage, currentAd.id());
                                Intent intent = new Intent(this, WebActivity.class);
                                intent.putExtra("webAddress", currentAd.target());
                                startActivity(intent);
                            }
                        });
                        // The native medium ad replaces the cover, and the platform medium AdView
                        // container is hidden so only the native one shows.
                        mRlAdView.setVisibility(View.GONE);
                        mRlAdViewMedium.setVisibility(View.VISIBLE);
                        mRlNativeBannerMedium.setVisibility(View.VISIBLE);
                        mRlCover.setVisibility(View.INVISIBLE);
                        mLlAdViewMedium.setVisibility(View.GONE);
                        mRlCloseAdsMedium.setVisibility(View.VISIBLE);
                    } else {
                        currentAd = state.adsBanner;
                        if (!TextUtils.isEmpty(currentAd.line1())) {
                            mTxtLine1.setText(currentAd.line1());
                        }
                        if (!TextUtils.isEmpty(currentAd.line2())) {
                            mTxtLine2.setText(currentAd.line2());
                        }
                        if (!TextUtils.isEmpty(currentAd.image())) {
                            mImgAdsBackground.setImageURI(currentAd.image());
                        }
                        if (!TextUtils.isEmpty(currentAd.icon())) {
                            mImgAdsIcon.setImageURI(currentAd.icon());
                        }
                        if (!TextUtils.isEmpty(currentAd.color())) {
                            mBackColor.setBackgroundColor(Color.parseColor(currentAd.color()));
                        }
                        // An ad image fills the whole banner, so the icon, both text lines and the
                        // colour layer are hidden behind it.
                        if (!TextUtils.isEmpty(currentAd.image())) {
                            mImgAdsIcon.setVisibility(View.INVISIBLE);
                            mTxtLine1.setVisibility(View.INVISIBLE);
                            mTxtLine2.setVisibility(View.INVISIBLE);
                            mBackColor.setVisibility(View.INVISIBLE);
                        }
                        mRlNativeBanner.setOnClickListener(v -> {
                            if (!TextUtils.isEmpty(currentAd.target())) {
                                viewModel.sendAdEvent(AppConstants.clientLanguage, currentAd.id());
                                Intent intent = new Intent(this, WebActivity.class);
                                intent.putExtra("webAddress", currentAd.target());
                                startActivity(intent);
                            }
                        });
                        // The native banner is shown in the banner container while the platform
                        // banner view and the medium slot are hidden.
                        mRlAdView.setVisibility(View.VISIBLE);
                        mRlNativeBanner.setVisibility(View.VISIBLE);
                        mAdViewBanner.setVisibility(View.GONE);
                        mRlAdViewMedium.setVisibility(View.INVISIBLE);
                        mLlAdViewMedium.setVisibility(View.GONE);
                        mRlCloseAdsMedium.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 1003:
                if (state.followLike != null) {
                    // Value 2 means liked, matching the 2 sent by the like button; any other value
                    // shows the unliked icon.
                    if (state.followLike.value() == 2) {
                        mImgLike.setImageResource(R.drawable.ic_liked);
                        liked = true;
                    } else {
                        mImgLike.setImageResource(R.drawable.ic_like);
                        liked = false;
                    }
                }
                // The spinner is removed even when followLike is null, so the button never stays
                // hidden.
                mPbarLike.setVisibility(View.GONE);
                mImgLike.setVisibility(View.VISIBLE);
                break;
            // Failure or empty result: the state falls back to not liked.
            case 1004:
                liked = false;
                mImgLike.setImageResource(R.drawable.ic_like);
                mPbarLike.setVisibility(View.GONE);
                mImgLike.setVisibility(View.VISIBLE);
                break;
            case 1005:
                // The artist dialog's navigation is unblocked once the artist loads, and the
                // avatar is set only while the dialog is on screen.
                if (state.artist != null) {
                    if (artistDialog != null) {
                        artistDialog.setNavigationBlocked(false);
                    }
                    if (artistDialog != null && artistDialog.isShown()) {
                        artistDialog.setAvatarUrl(state.artist.image());
                    }
                }
                break;
            case 1006:
                if (artistDialog != null) {
                    artistDialog.setNavigationBlocked(true);
                }
                break;
            // A single fetched track becomes a list of one at index 0; the saved position and
            // duration held in App are zeroed so the seek bar starts blank, and the service starts
            // only when the view model says playback should run.
            case 1007:
                if (state.track != null) {
                    tracks = new ArrayList<>();
                    tracks.add(state.track);
                    currentTrackIndex = 0;
                    updateTrackInfo();
                    setupViewPager();
                    App.setTertiaryMode(0);
                    App.setSubMode(0);
                    if (viewModel.isPlaying()) {
                        startPlayerService();
                    }
                }
                break;
        }
    }

    /**
     * Fills the toolbar, counts, date, cover, blurred background and seek bar from
     * tracks[currentTrackIndex] and installs the seek listener; it does nothing when the list is
     * null or empty or the index is past the end.
     */
    private void updateTrackInfo() {
        if (tracks != null && !tracks.isEmpty() && currentTrackIndex <= tracks.size() - 1) {
            if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).mainArtistName())) {
                mTxtToolbarTitle.setText(tracks.get(currentTrackIndex).mainArtistName());
            }
            if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).name())) {
                mTxtToolbarSubTitle.setText(tracks.get(currentTrackIndex).name());
            }
            // Counts go through AppUtils.humanReadableCount before display.
            mTxtCountPlay.setText(AppUtils.humanReadableCount(tracks.get(currentTrackIndex).playCount()));
            mTxtCountLike.setText(AppUtils.humanReadableCount(tracks.get(currentTrackIndex).likeCount()));
            if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).releaseDate())) {
                mTxtCalendar.setText(String.valueOf(tracks.get(currentTrackIndex).releaseDate()));
            } else {
                mTxtCalendar.setText("");
            }
            if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).cover())) {
                mImgSongCover.setImageURI(Uri.parse(tracks.get(currentTrackIndex).cover()));
            }
            if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).cover())) {
                // Both the blurred background and the placeholder go through the same loader; a
                // track without a cover uses the bundled ph_track drawable through an
                // android.resource URI.
                AppUtils.loadBlurredImage(this, mImgBackground, tracks.get(currentTrackIndex).cover());
            } else {
                AppUtils.loadBlurredImage(this, mImgBackground, "android.resource://com.zalsanix.android/drawable/ph_track");
            }
            // App's tertiary mode is read as a position in seconds and its sub mode, which event
            // 2004 writes, as the duration in seconds; 0 in either leaves the label blank, while
            // 125 shows as 02:05.
            if (App.getTertiaryMode() != 0) {
                mSeekBar.setProgress(App.getTertiaryMode());
                mTxtCurrentTime.setText(formatTime(App.getTertiaryMode()));
            } else {
                mSeekBar.setProgress(0);
                mTxtCurrentTime.setText("");
            }
            if (App.getSubMode() != 0) {
                mSeekBar.setMax(App.getSubMode());
                mTxtTotalTime.setText(formatTime(App.getSubMode()));
            } else {
                mTxtTotalTime.setText("");
            }
            // The listener is replaced on each refresh, so only one is active at a time.
            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                int startProgress;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    seekPosition = progress;
                    if (fromUser && !seeking) {
                        seekBar.setProgress(progress);
                        if (playerService != null) {
                            playerService.seekTo(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    startProgress = seekBar.getProgress();
                    seeking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    seeking = false;
                    seekBar.setProgress(seekPosition);
                    mTxtCurrentTime.setText(formatTime(seekPosition));
                    if (playerService != null) {
                        playerService.seekTo(seekPosition);
                    }
                }
            });
        }
    }

    /**
     * On Lollipop and later the toolbar is pushed down by the system status_bar_height dimension,
     * or by 0 if it is not found, because setupStatusBar lets the content draw under the status
     * bar; the cast requires the toolbar to sit in a RelativeLayout.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * On Lollipop and later, switches from a translucent status bar to one drawn by the app in
     * colorTransparent85, with the layout extending underneath it through LAYOUT_FULLSCREEN and
     * LAYOUT_STABLE.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    /**
     * The first tab's title depends on whether an album id was passed; the adapter gets the whole
     * paging context so its fragments can load more tracks on their own.
     */
    private void setupViewPager() {
        String trackTitle;
        if (albumId != 0) {
            trackTitle = getString(R.string.tab_player_artist_albums);
        } else {
            trackTitle = getString(R.string.tab_player_artist_tracks);
        }
        pagerAdapter = new PlayerPagerAdapter(this, getSupportFragmentManager(), trackTitle, tracks, currentTrackIndex, currentPage, hasNext, playlistId, albumId, trendSort, trendType, promotionId, promotionType);
        mVpTracks.setAdapter(pagerAdapter);
        mVpTracks.setPagingEnabled(true);
        // A limit of 2 keeps both pages alive, so the cached fragments that other methods cast
        // stay available.
        mVpTracks.setOffscreenPageLimit(2);
        mTlTracks.setViewPager(mVpTracks);
        // Opens on page 1, the related tracks list, which is why tab 1's title is bolded next.
        mVpTracks.setCurrentItem(1);
        if (viewModel.isPersianLanguage()) {
            ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
        } else {
            ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
        }
        // Tab clicks and page swipes both go through updateTabStyles, so the bold title follows
        // either way of changing page.
        mTlTracks.setOnTabClickListener(this::updateTabStyles);
        mTlTracks.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTabStyles(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Right after setAdapter, fragment 1 may not be created yet; in that case the highlight is
        // applied later by progress ticks or event 2004.
        if (((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1) != null) {
            ((RelatedTracksFragment) ((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
        }
    }

    /**
     * App.getMode() holds the id of the track that startPlayerService or playTracks last started.
     * When it equals the current track's id the screen rebinds to the running service and restores
     * the saved position; otherwise it clears the saved position and duration and starts the
     * service only when the view model says playback should run. For example, a mode of 42 and a
     * current id of 42 means rebind without restarting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped once the service has reported finishing, so returning to the screen does not
        // resume playback.
        if (!serviceFinished && tracks != null && !tracks.isEmpty()) {
            if (currentTrackIndex >= tracks.size()) {
                currentTrackIndex = 0;
            }
            if (App.getMode() == tracks.get(currentTrackIndex).id()) {
                playbackAction = "continue_playback";
            } else {
                playbackAction = "new_track";
            }
            if (playbackAction.equals("new_track")) {
                App.setTertiaryMode(0);
                App.setSubMode(0);
                updateTrackInfo();
                if (viewModel.isPlaying()) {
                    startPlayerService();
                }
            } else if (playbackAction.equals("continue_playback")) {
                bindPlayerService();
                updateTrackInfo();
            }
        }
        // Quality positions 0, 1 and 2 map to the 64, 128 and 320 icons; any other value leaves
        // the icon unchanged. setQuality uses the same mapping.
        if (viewModel != null && mImgQuality != null) {
            switch (viewModel.getPosition()) {
                case 0:
                    mImgQuality.setImageResource(R.drawable.ic_quality_64);
                    break;
                case 1:
                    mImgQuality.setImageResource(R.drawable.ic_quality_128);
                    break;
                case 2:
                    mImgQuality.setImageResource(R.drawable.ic_quality_320);
                    break;
            }
        }
    }

    /**
     * Drops the service subscriptions and unbinds so nothing updates views while the screen is
     * hidden; the service was also started with startService, so it keeps running after the
     * unbind, and onResume binds again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (serviceBound) {
            getApplicationContext().unbindService(serviceConnection);
        }
        serviceBound = false;
    }

    /**
     * The single connection object shared by every bind and unbind call, so unbindService always
     * matches the binding it made.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The LocalBinder cast works only because the service runs in the same process.
            PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) service;
            playerService = binder.getService();
            serviceBound = true;
            serviceFinished = false;
            // The activity's queue, index and context are pushed into the service before
            // subscribing; tracks must be non-empty here, which the bind paths check before
            // binding.
            playerService.setPlaylistId(playlistId);
            playerService.setAlbumId(albumId);
            playerService.setCurrentIndex(currentTrackIndex);
            playerService.setTracks(tracks);
            playerService.loadCoverAndNotify(tracks.get(currentTrackIndex).cover());
            // Shows the service's current play mode, since the service may already have been
            // running with a mode chosen earlier.
            switch (playerService.getPlayMode()) {
                case SHUFFLE:
                    mImgPlayMode.setImageResource(R.drawable.ic_shuffle);
                    break;
                case LIST:
                    mImgPlayMode.setImageResource(R.drawable.ic_in_order);
                    break;
                case LOOP:
                    mImgPlayMode.setImageResource(R.drawable.ic_repeat);
                    break;
                case SINGLE:
                    mImgPlayMode.setImageResource(R.drawable.ic_repeat_once);
                    break;
            }
            // Progress ticks move the thumb only while no drag is in progress, always update the
            // time label, and re-apply the related-list highlight in case fragment 1 was created
            // after connecting.
            progressDisposable = playerService.progressSubject.subscribe(value -> {
                if (!seeking) {
                    mSeekBar.setProgress(value);
                }
                mTxtCurrentTime.setText(formatTime(value));
                if (((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1) != null) {
                    ((RelatedTracksFragment) ((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
                }
            });
            // Buffer progress from the service is shown as the seek bar's secondary progress.
            downloadDisposable = playerService.downloadSubject.subscribe(value ->
                    mSeekBar.setSecondaryProgress(value));
            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    // Marks the service finished and resets the UI, which also unbinds and stops
                    // the service.
                    serviceFinished = true;
                    resetPlaybackUi();
                }

                @Override
                public void onProgress(int progress) {

                }

                // page.getPage() is taken as the new index and page.getTracks() as the new list;
                // the screen reacts only when the index differs, so a new list that keeps the same
                // index is not adopted.
                @Override
                public void onSongChanged(TrackPage page) {
                    playerService.setPlaylistId(playlistId);
                    playerService.setAlbumId(albumId);
                    if (currentTrackIndex != page.getPage()) {
                        tracks = (ArrayList<TrackModel>) page.getTracks();
                        currentTrackIndex = page.getPage();
                        // Same slot rule as the interstitial callbacks, except that here the view
                        // model is refilled before the banner is shown whenever the medium slot is
                        // not chosen.
                        if (viewModel.getPlayerState() == 0) {
                            if (viewModel.getDuration() == 1 && viewModel.getRepeatMode() != 0) {
                                viewModel.setProgress(viewModel.getRepeatMode() - 1);
                                showMediumAd();
                            } else {
                                viewModel.setPlaybackMode(viewModel.getBufferPercent());
                                viewModel.setProgress(viewModel.getCurrentIndex());
                                mRlCloseAdsMedium.setVisibility(View.INVISIBLE);
                                mRlCover.setVisibility(View.VISIBLE);
                                mRlAdViewMedium.setVisibility(View.INVISIBLE);
                                mRlAdView.setVisibility(View.VISIBLE);
                                showBannerAd();
                            }
                        } else {
                            mRlCloseAdsMedium.setVisibility(View.INVISIBLE);
                            mRlCover.setVisibility(View.VISIBLE);
                            mRlAdViewMedium.setVisibility(View.INVISIBLE);
                            mRlAdView.setVisibility(View.VISIBLE);
                            showBannerAd();
                        }
                        updateTrackInfo();
                        if (((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1) != null) {
                            ((RelatedTracksFragment) ((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
                        }
                        // A logged-in user gets the new track's like state loaded, with the
                        // spinner shown until renderState answers.
                        if (viewModel.isUserLoggedIn() && tracks != null && !tracks.isEmpty()) {
                            viewModel.likeTrack(tracks.get(currentTrackIndex).id());
                            mImgLike.setVisibility(View.INVISIBLE);
                            mPbarLike.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // player states: 2000 finished, 2001 playing, 2002 paused, 2003 loading, 2004 duration known
            eventDisposable = playerService.eventSubject.subscribe(bundle -> {
                // Only action 1002 is handled, and only while bound; for 2004 the duration comes
                // in milliseconds, so 215000 becomes 215 seconds, shown as 03:35 and used as the
                // seek bar maximum.
                if (bundle.getInt("action") == 1002 && serviceBound) {
                    switch (bundle.getInt("value")) {
                        case 2000:
                            resetPlaybackUi();
                            break;
                        case 2001:
                            showPauseButton();
                            break;
                        case 2002:
                            showPlayButton();
                            break;
                        case 2003:
                            showLoading();
                            break;
                        case 2004:
                            mTxtTotalTime.setText(formatTime((int) (bundle.getLong("duration") / 1000L)));
                            mSeekBar.setMax((int) (bundle.getLong("duration") / 1000L));
                            App.setSubMode((int) (bundle.getLong("duration") / 1000L));
                            if (((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1) != null) {
                                ((RelatedTracksFragment) ((PlayerPagerAdapter) Objects.requireNonNull(mVpTracks.getAdapter())).getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
                            }
                            break;
                    }
                }
            });
            // Applies the service's state as of the moment of connecting, so the play button is
            // correct without waiting for the next event.
            switch (playerService.getPlayerState()) {
                case 2000:
                    resetPlaybackUi();
                    break;
                case 2001:
                    showPauseButton();
                    break;
                case 2002:
                    showPlayButton();
                    break;
                case 2003:
                    showLoading();
                    break;
            }
        }

        // Only the flag is cleared here; the subscriptions stay in place until onPause disposes
        // them.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }
    };

    /**
     * Binds for a handle and also starts the service with action startforeground, the index and
     * the list, so playback outlives the binding; App.setMode records the track id that onResume
     * compares against. Does nothing with an empty list.
     */
    public void startPlayerService() {
        if (tracks != null && !tracks.isEmpty()) {
            serviceIntent = new Intent(this, PlayerBackgroundService.class);
            getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            serviceIntent.setAction("startforeground");
            serviceIntent.putExtra("currentTrack", currentTrackIndex);
            serviceIntent.putParcelableArrayListExtra("tracks", tracks);
            startService(serviceIntent);
            App.setMode(tracks.get(currentTrackIndex).id());
        }
    }

    /**
     * Same start sequence as startPlayerService, but first replaces the queue and index and then
     * refreshes the UI; the list passed in must be an ArrayList or the cast throws
     * ClassCastException.
     */
    public void playTracks(int index, List<TrackModel> tracks) {
        if (tracks != null && !tracks.isEmpty()) {
            currentTrackIndex = index;
            this.tracks = (ArrayList<TrackModel>) tracks;
            serviceIntent = new Intent(this, PlayerBackgroundService.class);
            getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            serviceIntent.setAction("startforeground");
            serviceIntent.putExtra("currentTrack", currentTrackIndex);
            serviceIntent.putParcelableArrayListExtra("tracks", this.tracks);
            startService(serviceIntent);
            App.setMode(this.tracks.get(currentTrackIndex).id());
            updateTrackInfo();
        }
    }

    /**
     * Code 9001 comes from requestStoragePermission and continues the download only when granted;
     * a denial for code 7000 leaves the screen through onBackPressed. An empty result array, as
     * happens when the request is cancelled, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 7000:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Log.i("Permission", "denied");
                    onBackPressed();
                }
                break;
            case 9001:
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        downloadTrack();
                    }
                break;
        }
    }

    /**
     * Binds without starting; BIND_AUTO_CREATE creates the service if it is not already running.
     */
    void bindPlayerService(){
        serviceIntent = new Intent(this, PlayerBackgroundService.class);
        getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * runOnUiThread runs at once when called on the main thread and posts otherwise, so subject
     * callbacks from other threads can call these safely with respect to views.
     */
    void showPlayButton() {
        runOnUiThread(() -> {
            mImgPlay.setVisibility(View.VISIBLE);
            mPbarPlayer.setVisibility(View.GONE);
            mImgPlay.setImageResource(R.drawable.ic_play);
        });
    }

    void showPauseButton() {
        runOnUiThread(() -> {
            mImgPlay.setVisibility(View.VISIBLE);
            mPbarPlayer.setVisibility(View.GONE);
            mImgPlay.setImageResource(R.drawable.ic_pause);
        });
    }

    /**
     * Puts the controls back to stopped on the main thread, then unbinds and stops the service if
     * bound; serviceIntent is non-null whenever serviceBound is true, because every bind path
     * assigns it first.
     */
    private void resetPlaybackUi() {
        runOnUiThread(() -> {
            mImgPlay.setVisibility(View.VISIBLE);
            mPbarPlayer.setVisibility(View.GONE);
            mImgPlay.setImageResource(R.drawable.ic_play);
            mSeekBar.setProgress(0);
            mSeekBar.setSecondaryProgress(0);
            mTxtCurrentTime.setText(R.string.zeroHour);
        });
        if (serviceBound) {
            getApplicationContext().unbindService(serviceConnection);
            getApplicationContext().stopService(serviceIntent);
        }
        serviceBound = false;
    }

    /**
     * The play button is swapped for the spinner until event 2001 or 2002 brings it back.
     */
    private void showLoading() {
        runOnUiThread(() -> {
            mImgPlay.setVisibility(View.GONE);
            mPbarPlayer.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Converts seconds to mm:ss with minutes not wrapped into hours: 59 gives 00:59, 605 gives
     * 10:05 and 3725 gives 62:05.
     */
    public String formatTime(int time) {
        int min = time / 60;
        int second = time % 60;
        String minStr = min + ":";
        String secondStr;
        if (min < 10) {
            minStr = "0" + minStr;
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = String.valueOf(second);
        }
        return minStr + secondStr;
    }

    /**
     * One ButterKnife handler for every control on the screen; each branch that reads the current
     * track first checks that the list is not empty.
     */
    @OnClick({R.id.imgToolbarBack, R.id.imgToolbarMore, R.id.imgAddToPlaylist, R.id.imgPlayMode, R.id.imgPrevious,
            R.id.imgPlay, R.id.imgNext, R.id.imgMute, R.id.imgDownload, R.id.imgLike, R.id.imgQuality, R.id.imgArtists,
            R.id.rlCloseAdsMedium, R.id.rlLyrics, R.id.rlComments})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToolbarBack:
                onBackPressed();
                break;
            case R.id.imgToolbarMore:
                if (tracks != null && !tracks.isEmpty()) {
                    TrackMoreActionsDialog trackMoreActionsDialog = new TrackMoreActionsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentTrack", currentTrackIndex);
                    bundle.putParcelableArrayList("tracks", tracks);
                    trackMoreActionsDialog.setArguments(bundle);
                    // A dialog is shown only while the activity is neither destroyed nor
                    // finishing.
                    if (!isDestroyed() && !isFinishing()) {
                        trackMoreActionsDialog.show(getSupportFragmentManager(), trackMoreActionsDialog.getTag());
                    }
                }
                break;
            case R.id.imgAddToPlaylist:
                if (tracks != null && !tracks.isEmpty()) {
                    AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("track", tracks.get(currentTrackIndex));
                    bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
                    bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
                    bundle.putString("whoIs", MusicPlayerActivity.class.getSimpleName());
                    // The playlists key is left out entirely when the view model has none.
                    if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                        bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
                    }
                    addToPlaylistDialog.setArguments(bundle);
                    if (!isDestroyed() && !isFinishing()) {
                        addToPlaylistDialog.show(getSupportFragmentManager(), addToPlaylistDialog.getTag());
                    }
                }
                break;
            case R.id.rlComments:
                if (tracks != null && !tracks.isEmpty()) {
                    Intent intent = new Intent(this, CommentsActivity.class);
                    intent.putExtra("type", "track");
                    intent.putExtra("track", tracks.get(currentTrackIndex));
                    startActivity(intent);
                }
                break;
            case R.id.imgPlayMode:
                // Each tap advances the mode, and the icon and toast announce the new one in the
                // cycle shuffle, list, loop, single, then back to shuffle; nothing happens unless
                // the service is bound.
                if (playerService != null && serviceBound) {
                    switch (playerService.getPlayMode()) {
                        case SHUFFLE:
                            mImgPlayMode.setImageResource(R.drawable.ic_in_order);
                            playerService.setPlayMode(RepeatMode.getNext(RepeatMode.SHUFFLE));
                            showToastRes(R.string.play_mode_list);
                            break;
                        case LIST:
                            mImgPlayMode.setImageResource(R.drawable.ic_repeat);
                            playerService.setPlayMode(RepeatMode.getNext(RepeatMode.LIST));
                            showToastRes(R.string.play_mode_loop);
                            break;
                        case LOOP:
                            mImgPlayMode.setImageResource(R.drawable.ic_repeat_once);
                            playerService.setPlayMode(RepeatMode.getNext(RepeatMode.LOOP));
                            showToastRes(R.string.play_mode_single);
                            break;
                        case SINGLE:
                            mImgPlayMode.setImageResource(R.drawable.ic_shuffle);
                            playerService.setPlayMode(RepeatMode.getNext(RepeatMode.SINGLE));
                            showToastRes(R.string.play_mode_shuffle);
                            break;
                    }
                }
                break;
            case R.id.imgPrevious:
                if (playerService != null && serviceBound) {
                    playerService.previous();
                }
                break;
            case R.id.imgPlay:
                // Playing (2001) pauses, paused (2002) resumes, finished (2000) starts the service
                // again, and any other state, including loading or no service, also starts it; the
                // icon is set at once and later events correct it.
                if (playerService != null && playerService.getPlayerState() == 2001) {
                    playerService.pause();
                    mImgPlay.setImageResource(R.drawable.ic_play);
                } else if (playerService != null && playerService.getPlayerState() == 2002) {
                    playerService.play();
                    mImgPlay.setImageResource(R.drawable.ic_pause);
                } else if (playerService != null && playerService.getPlayerState() == 2000) {
                    startPlayerService();
                    mImgPlay.setImageResource(R.drawable.ic_play);
                } else {
                    startPlayerService();
                }
                break;
            case R.id.imgNext:
                if (playerService != null && serviceBound) {
                    playerService.next();
                }
                break;
            case R.id.imgMute:
                VolumeActionsDialog volumeActionsDialog = new VolumeActionsDialog();
                if (!isDestroyed() && !isFinishing()) {
                    volumeActionsDialog.show(getSupportFragmentManager(), volumeActionsDialog.getTag());
                }
                break;
            case R.id.imgLike:
                // Guests are sent to login. For a logged-in user the button is locked while an
                // interval ticks every second starting at 0, and at tick 6, about six seconds
                // later, it is unlocked and the timer disposed. The like state flips locally right
                // away, sending 2 to like and 0 to unlike.
                if (viewModel.isUserLoggedIn()) {
                    mImgLike.setEnabled(false);
                    likeDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(t -> {
                                if (t == 6) {
                                    mImgLike.setEnabled(true);
                                    likeDisposable.dispose();
                                }
                            });
                    disposables.add(likeDisposable);
                    if (tracks != null && !tracks.isEmpty()) {
                        if (!liked) {
                            viewModel.likeTrackInPlaylist(tracks.get(currentTrackIndex).id(), 2);
                            mImgLike.setImageResource(R.drawable.ic_liked);
                            liked = true;
                        } else {
                            viewModel.likeTrackInPlaylist(tracks.get(currentTrackIndex).id(), 0);
                            mImgLike.setImageResource(R.drawable.ic_like);
                            liked = false;
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.imgDownload:
                if (tracks != null && !tracks.isEmpty()) {
                    TrackDownloadDialog trackDownloadDialog = new TrackDownloadDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("track", tracks.get(currentTrackIndex));
                    trackDownloadDialog.setArguments(bundle);
                    if (!isDestroyed() && !isFinishing()) {
                        trackDownloadDialog.show(getSupportFragmentManager(), trackDownloadDialog.getTag());
                    }
                }
                break;
            case R.id.rlLyrics:
                if (tracks != null && !tracks.isEmpty()) {
                    Intent intent = new Intent(this, LyricActivity.class);
                    intent.putExtra("track", tracks.get(currentTrackIndex));
                    intent.putExtra("currentTrack", currentTrackIndex);
                    // Request code 9002 is matched in onActivityResult, and waitingForResult keeps
                    // onNewIntent from changing the pager while the lyric screen is open.
                    startActivityForResult(intent, 9002);
                    waitingForResult = true;
                }
                break;
            case R.id.imgQuality:
                TrackQualityDialog trackQualityDialog = new TrackQualityDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("quality", viewModel.getPosition());
                trackQualityDialog.setArguments(bundle);
                if (!isDestroyed() && !isFinishing()) {
                    trackQualityDialog.show(getSupportFragmentManager(), trackQualityDialog.getTag());
                }
                break;
            case R.id.imgArtists:
                if (tracks != null && !tracks.isEmpty()) {
                    // The dialog opens at once with the name and id; renderState code 1005 later
                    // fills in the avatar or code 1006 blocks its navigation.
                    viewModel.loadSingleArtist(tracks.get(currentTrackIndex).mainArtist());
                    artistDialog = new ArtistDialog();
                    Bundle bundleArtist = new Bundle();
                    bundleArtist.putString("artistName", tracks.get(currentTrackIndex).mainArtistName());
                    bundleArtist.putInt("artistId", tracks.get(currentTrackIndex).mainArtist());
                    bundleArtist.putInt("playlistId", playlistId);
                    artistDialog.setArguments(bundleArtist);
                    if (!isDestroyed() && !isFinishing()) {
                        artistDialog.show(getSupportFragmentManager(), artistDialog.getTag());
                    }
                }
                break;
            // Closing the medium ad brings back the cover and moves to the banner.
            case R.id.rlCloseAdsMedium:
                mRlCover.setVisibility(View.VISIBLE);
                mRlCloseAdsMedium.setVisibility(View.INVISIBLE);
                mRlAdViewMedium.setVisibility(View.INVISIBLE);
                showBannerAd();
                break;
        }
    }

    /**
     * The track row is saved first regardless of outcome. The playlist at playlistPosition then
     * gains the track only when it has fewer than 100 entries and no entry with the same track id
     * and offline flag; for example, at 99 entries the track is added, and at 100 it is refused
     * with a toast. After a successful check the playlist is stored and page 0 refreshed.
     */
    public void addTrackToPlaylist(int playlistPosition, TrackModel trackModel) {
        TrackTableModel trackDatabaseModel = new TrackTableModel(String.valueOf(trackModel.id()), "0", trackModel.cover());
        PlaylistTableModel playlist = new PlaylistTableModel();
        playlist = (PlaylistTableModel) ((MusicPlayerActivityViewModel) viewModel).getPlaylists().get(playlistPosition);
        viewModel.saveTrack(trackDatabaseModel);
        // The size limit is checked before the duplicate scan, so a full playlist reports the
        // limit even for a track it already holds.
        if(playlist.tracks.size() < 100) {
            if(!playlist.tracks.isEmpty()) {
                boolean exists = false;
                for(int index = 0; index < playlist.tracks.size(); index++) {
                    if(playlist.tracks.get(index).getTrackId().equals(trackDatabaseModel.getTrackId()) && playlist.tracks.get(index).getIsOffline().equals(trackDatabaseModel.getIsOffline())) {
                        exists = true;
                        break;
                    }
                }
                if(!exists) {
                    playlist.tracks.add(trackDatabaseModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlist.tracks.add(trackDatabaseModel);
                showToast(getString(R.string.successfully_added));
            }
            // Whenever the playlist passes the size check it is marked with offline flag "0"
            // before it is stored.
            playlist.setIsOffline("0");
            viewModel.addPlaylistEntry(playlist, playlist.getId());
            playlistsChanged = true;
            ((MyPlaylistsFragment) getPagerAdapter().getCachedFragment(0)).refreshPlaylists();
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * Reuses an existing playlist of the same name, with a toast, or creates one with playlist and
     * user id "1". Either way the track row is saved and appended unless it is a duplicate or the
     * playlist holds 100 entries, and the playlist is then stored under the id findPlaylist gives
     * for its name.
     */
    public void createPlaylistWithTrack(TrackModel track, String name) {
        PlaylistTableModel playlist = new PlaylistTableModel();
        if(viewModel.findPlaylist(name) != null) {
            playlist = viewModel.findPlaylist(name);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlist.setName(name);
            playlist.setPlaylistId("1");
            playlist.setUserId("1");
            playlist.setIsOffline("0");
            viewModel.savePlaylist(playlist);
            showToastRes(R.string.create_successfully);
        }
        TrackTableModel trackDatabaseModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        viewModel.saveTrack(trackDatabaseModel);
        if(playlist.tracks != null && !playlist.tracks.isEmpty()) {
            boolean exists = false;
            for(int position = 0; position < playlist.tracks.size(); position++) {
                if(playlist.tracks.get(position).getTrackId().equals(trackDatabaseModel.getTrackId()) && playlist.tracks.get(position).getIsOffline().equals(trackDatabaseModel.getIsOffline())) {
                    exists = true;
                    break;
                }
            }
            // The duplicate scan runs first, and the limit toast appears even when the track was
            // already present.
            if(playlist.tracks.size() < 100) {
                if(!exists) {
                    playlist.tracks.add(trackDatabaseModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlist.tracks.add(trackDatabaseModel);
        }

        // The id is looked up by name after savePlaylist, so the save must make the new playlist
        // findable by findPlaylist.
        viewModel.addPlaylistEntry(playlist, viewModel.findPlaylist(playlist.getName()).getId());
        playlistsChanged = true;
        ((MyPlaylistsFragment) getPagerAdapter().getCachedFragment(0)).refreshPlaylists();
    }

    public void showReportDialog() {
        if (tracks != null && !tracks.isEmpty()) {
            TrackReportDialog trackReportDialog = new TrackReportDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", tracks.get(currentTrackIndex));
            trackReportDialog.setArguments(bundle);
            if (!isDestroyed() && !isFinishing()) {
                trackReportDialog.show(getSupportFragmentManager(), trackReportDialog.getTag());
            }
        }
    }

    public void showCopyrightDialog(TrackModel track) {
        SendDocumentsDialog sendDocumentsDialog = new SendDocumentsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", track);
        sendDocumentsDialog.setArguments(bundle);
        if (!isDestroyed() && !isFinishing()) {
            sendDocumentsDialog.show(getSupportFragmentManager(), sendDocumentsDialog.getTag());
        }
    }

    /**
     * Builds a mailto URI to AppConstants.supportEmail with a subject made of a fixed text plus
     * the track name and artist, and an empty body, both URI-encoded; when no app handles the
     * chooser, a toast is shown instead.
     */
    public void sendDocumentsEmail(String trackPrintName, String trackArtist) {
        String subject = "\u06af\u0632\u0627\u0631\u0634 \u06a9\u067e\u06cc\u200c \u0622\u0647\u0646\u06af " + trackPrintName + " \u0627\u0632 " + trackArtist;
        String body = "";
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(
                "mailto:" + AppConstants.supportEmail +
                        "?subject=" + Uri.encode(subject) +
                        "&amp;body=" + Uri.encode(body)));
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail using..."));
        } catch (ActivityNotFoundException ex) {
            AppUtils.showToast(getApplicationContext(), "There are no email clients installed.");
        }
    }

    /**
     * The dialog is kept in a field so onMessageEvent can pass timer updates to it.
     */
    public void showSleepTimerDialog() {
        sleepTimerDialog = new SleepTimerDialog();
        sleepTimerDialog.show(getSupportFragmentManager(), sleepTimerDialog.getTag());
    }

    /**
     * When the first task from getRunningTasks holds only this activity and it is on top,
     * MainActivity is started first so going back does not leave the app.
     */
    @Override
    public void onBackPressed() {
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(10);
        if (runningTaskInfoList.get(0).numActivities == 1 &&
                runningTaskInfoList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
        }
        super.onBackPressed();
    }

    /**
     * Timer status updates are ignored unless the sleep timer dialog has been opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusMessage event) {
        if (sleepTimerDialog != null && event != null) {
            sleepTimerDialog.applyTimerState(event);
        }
    }

    /**
     * EventBus is unregistered before super.onDestroy, and the CompositeDisposable holding the
     * like-button timers is cleared.
     */
    @Override
    protected void onDestroy() {
        EventBusUtils.unregisterEventBus(this);
        super.onDestroy();
        disposables.clear();
    }

    /**
     * LyricActivity may have moved to another track or finished playback: a different index is
     * adopted, and a finished flag resets the UI and stops the service; waitingForResult is
     * cleared only when the result carries extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9002 && resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                if (data.hasExtra("currentTrack") && data.getExtras().getInt("currentTrack") != currentTrackIndex) {
                    currentTrackIndex = data.getExtras().getInt("currentTrack");
                }
                if (data.hasExtra("isServiceFinished") && data.getExtras().getBoolean("isServiceFinished", false)) {
                    serviceFinished = data.getExtras().getBoolean("isServiceFinished", false);
                    resetPlaybackUi();
                }
                waitingForResult = false;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A relaunch carrying tracks replaces the queue and paging context and pushes them into a
     * connected service; a relaunch carrying only a trackId reloads that track and redraws through
     * renderState code 1007.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (intent.hasExtra("tracks")) {
                currentTrackIndex = intent.getIntExtra("currentTrack", 0);
                // In the single-parcelable case a new list is created, so the old queue is dropped
                // rather than appended to.
                if (intent.hasExtra("tracks")) {
                    if (intent.getParcelableArrayListExtra("tracks") != null) {
                        tracks = intent.getParcelableArrayListExtra("tracks");
                    } else if (intent.getParcelableExtra("tracks") != null) {
                        tracks = new ArrayList<>();
                        tracks.add(intent.getParcelableExtra("tracks"));
                    }
                }
                playlistId = intent.getIntExtra("playlistId", 0);
                this.albumId = intent.getIntExtra("albumId", 0);
                currentPage = intent.getIntExtra("currentPage", 0);
                hasNext = intent.getBooleanExtra("hasNext", false);
                whoIs = intent.getStringExtra("whoIs");
                albumName = intent.getStringExtra("albumName");
                trendSort = intent.getStringExtra("trendSort");
                trendType = intent.getStringExtra("trendType");
                promotionType = intent.getStringExtra("promotionType");
                promotionId = intent.getIntExtra("promotionId", 0);
                if (playerService != null) {
                    playerService.setTracks(tracks);
                    playerService.setCurrentIndex(currentTrackIndex);
                    playerService.setPlaylistId(playlistId);
                    playerService.setAlbumId(albumId);
                }
                // The pager is updated only when page 1 already exists and no lyric result is
                // pending.
                if (!waitingForResult) {
                    if (pagerAdapter != null && pagerAdapter.getCachedFragment(1) != null) {
                        pagerAdapter.updateTracks(tracks, currentTrackIndex, currentPage, hasNext, playlistId, albumId, trendSort, trendType, promotionId, promotionType);
                    }
                }
            } else if (intent.hasExtra("trackId")) {
                trackId = intent.getIntExtra("trackId", 0);
                if (viewModel != null) {
                    viewModel.loadSingleTrack(trackId);
                }
            }
        }
    }

    /**
     * downloadPath must be set by downloadTrack(String) first. The metadata comes from the current track,
     * while registerDownload uses pendingTrackId.
     */
    private void downloadTrack() {
        // The app directory is created before the download service writes into it.
        AppUtils.createAppDirectory();
        viewModel.registerDownload(pendingTrackId);
        // albumName may be null here when the launching intent did not carry it.
        DownloadQueueDataSource track = new DownloadQueueDataSource(downloadPath, tracks.get(currentTrackIndex).name(),
                String.valueOf(tracks.get(currentTrackIndex).id()), tracks.get(currentTrackIndex).cover(), tracks.get(currentTrackIndex).mainAlbum(), tracks.get(currentTrackIndex).mainArtistName(), albumName);
        // The later setAction call replaces ACTION_SYNC, so the service receives action_add with
        // the wrapped queue item and the result receiver.
        downloadIntent = new Intent(Intent.ACTION_SYNC, null, this, DownloadManagerService.class);
        resultReceiver = createDownloadResultReceiver();
        downloadIntent.setAction("action_add");
        downloadIntent.putExtra("download_object", Parcels.wrap(track));
        downloadIntent.putExtra("result_receiver", resultReceiver);
        startService(downloadIntent);
    }

    /**
     * From Android M onward the permission is requested at runtime and the download continues in
     * onRequestPermissionsResult under code 9001; below M it is granted at install time, so the
     * download starts immediately.
     */
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9001);
        } else {
            downloadTrack();
        }
    }

    /**
     * Entry point for a download: the path is stored before the permission step, because
     * downloadTrack reads it later.
     */
    public void downloadTrack(String downloadPlace) {
        downloadPath = downloadPlace;
        requestStoragePermission();
    }

    /**
     * Must be called before the download starts, since registerDownload reads this id.
     */
    public void setDownloadTrackId(int trackId) {
        pendingTrackId = trackId;
    }

    /**
     * The fixed toast is shown right after the report is handed to the view model, without waiting
     * for its result.
     */
    public void reportTrack(int reported, String type, String text) {
        viewModel.reportTrack(reported, type, text);
        showToast("\u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
    }

    /**
     * A Handler built with no arguments uses the calling thread's looper, so results come back on
     * the thread that starts the download. Codes 1, 3 and 4 show the pending, complete and error
     * toasts, and code 2 reads the total and done sizes.
     */
    private CallbackResultReceiver createDownloadResultReceiver() {
        return new CallbackResultReceiver(new Handler(), (resultCode, resultData) -> {
            switch (resultCode) {
                case 1:
                    try {
                        showToast(getString(R.string.download_pending_message));
                    } catch (NullPointerException e1) {
                        timber.log.Timber.e(e1);
                    }
                    break;
                case 2:
                    try {
                        resultData.getInt("download_file_total");
                        resultData.getInt("download_file_sofar");
                    } catch (NullPointerException e2) {
                        timber.log.Timber.e(e2);
                    }
                    break;
                case 3:
                    try {
                        showToast(getString(R.string.download_complete_message));
                    } catch (NullPointerException e1) {
                        timber.log.Timber.e(e1);
                    }
                    break;
                case 4:
                    try {
                        showToast(getString(R.string.download_error_message));
                    } catch (NullPointerException e3) {
                        timber.log.Timber.e(e3);
                    }
                    break;
            }
        });
    }

    /**
     * Replaces the queue and passes it to the service only while bound; the current index is left
     * as it is.
     */
    public void setTracks(ArrayList<TrackModel> tracks) {
        this.tracks = tracks;
        if (serviceBound && playerService != null) {
            playerService.setTracks(tracks);
        }
    }

    /**
     * A bound service jumps to the position directly; otherwise the service is started on the
     * current queue at that position.
     */
    public void selectTrack(int position) {
        if (serviceBound && playerService != null) {
            playerService.playTrackAt(position);
        } else {
            playTracks(position, tracks);
        }
    }

    /**
     * Positions 0 and 1 switch the page and bold that tab's title while the other goes regular,
     * using fonts chosen by language; other positions are ignored. This relies on the tab layout's
     * first child holding the two tab TextViews at indexes 0 and 1.
     */
    private void updateTabStyles(int position) {
        switch (position) {
            case 0:
                mVpTracks.setCurrentItem(0);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            case 1:
                mVpTracks.setCurrentItem(1);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
        }
    }


    /**
     * Returns null until setupViewPager has run.
     */
    public PlayerPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public int getCurrentTrackIndex() {
        return currentTrackIndex;
    }



    /**
     * Choosing the current quality does nothing. A new one updates the icon, stores the position
     * and restarts the current track through selectTrack so the stream is reloaded at the new
     * quality.
     */
    public void setQuality(int quality) {
        if (quality != viewModel.getPosition()) {
            switch (quality) {
                case 0:
                    mImgQuality.setImageResource(R.drawable.ic_quality_64);
                    break;
                case 1:
                    mImgQuality.setImageResource(R.drawable.ic_quality_128);
                    break;
                case 2:
                    mImgQuality.setImageResource(R.drawable.ic_quality_320);
                    break;
            }
            viewModel.setPosition(quality);
            selectTrack(currentTrackIndex);
            showToast(getString(R.string.dialog_streaming_success));
        }
    }

    public void setAdShowing(boolean adShowing) {
        this.adShowing = adShowing;
    }

    /**
     * Lets other code reset the flag that playlist writes set to true.
     */
    public void setPlaylistsChanged(boolean playlistsChanged) {
        this.playlistsChanged = playlistsChanged;
    }

}
