/*
 * Full-screen offline player screen that shows the current track, drives a bound
 * PlayerBackgroundService and lets the user seek, change play mode, share a track or add it to
 * local playlists. The track list, index, album id and playlist id arrive as intent extras in
 * onCreate or onNewIntent, and serviceConnection pushes them into the service once it connects.
 * The service reports back through three subscriptions (position, secondary progress, player
 * events) and a PlaybackListener, which update the seek bar, time labels, play button and the
 * related-tracks page of the pager. onResume uses App.getMode() to choose between rebinding to a
 * track already playing and starting the current one. onPause disposes the subscriptions and
 * unbinds, so they live only from a bind to the next pause.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.base.EventBusUtils;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.SleepTimerDialog;
import com.zalsanix.android.dialogs.VolumeActionsDialog;
import com.zalsanix.android.fragments.playerofflinefragments.playlists.OfflinePlaylistFragment;
import com.zalsanix.android.fragments.playerofflinefragments.relatedtracks.OfflineRelatedTracksFragment;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.player.RepeatMode;
import com.zalsanix.android.model.StatusMessage;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.views.CustomViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages 0 and 1 of the pager are cast to OfflinePlaylistFragment and OfflineRelatedTracksFragment
 * throughout, so the adapter must keep that order.
 */
public class MusicPlayerOfflineActivity extends BaseActivity<MusicPlayerOfflineNavigator, MusicPlayerOfflineActivityViewModel> {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.txtToolbarTitle)
    TextView mTxtToolbarTitle;
    @BindView(R.id.txtToolbarSubTitle)
    TextView mTxtToolbarSubTitle;
    @BindView(R.id.imgToolbarReport)
    ImageView mImgToolbarReport;
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.imgSongCover)
    SimpleDraweeView mImgSongCover;
    @BindView(R.id.seekBar)
    AppCompatSeekBar mSeekBar;
    @BindView(R.id.txtCurrentTime)
    TextView mTxtCurrentTime;
    @BindView(R.id.txtTotalTime)
    TextView mTxtTotalTime;
    @BindView(R.id.rlSongTime)
    RelativeLayout mRlSongTime;
    @BindView(R.id.imgPrevious)
    ImageView mImgPrevious;
    @BindView(R.id.imgPlay)
    ImageView mImgPlay;
    @BindView(R.id.pbarPlayer)
    ProgressBar mPbarPlayer;
    @BindView(R.id.imgNext)
    ImageView mImgNext;
    @BindView(R.id.rlSongCover)
    RelativeLayout mRlSongCover;
    @BindView(R.id.imgSleepTimer)
    ImageView mImgSleepTimer;
    @BindView(R.id.imgMute)
    ImageView mImgMute;
    @BindView(R.id.imgPlayMode)
    ImageView mImgPlayMode;
    @BindView(R.id.imgAddToPlaylist)
    ImageView mImgAddToPlaylist;
    @BindView(R.id.imgShare)
    ImageView mImgShare;
    @BindView(R.id.llPlayerAdvanceButton)
    LinearLayout mLlPlayerAdvanceButton;
    @BindView(R.id.llPlayerBasicButton)
    LinearLayout mLlPlayerBasicButton;
    @BindView(R.id.rlMusicPlayer)
    RelativeLayout mRlMusicPlayer;
    @BindView(R.id.ctlSingleMusic)
    CollapsingToolbarLayout mCtlSingleMusic;
    @BindView(R.id.vpTracks)
    CustomViewPager mVpTracks;
    @BindView(R.id.tlTracks)
    SmartTabLayout mTlTracks;
    @BindView(R.id.clContent)
    CoordinatorLayout mClContent;
    /**
     * True while the user drags the seek bar thumb; position ticks from the service then leave the
     * thumb alone, and the seek is sent once on release.
     */
    boolean isSeeking = false;
    /**
     * The intent used by the last bind or start; stopPlayback reuses it to stop the service, so it
     * must be set before stopPlayback runs with a bound service.
     */
    private Intent serviceIntent;
    /**
     * Assigned in onServiceConnected and not cleared on unbind, so click handlers also check
     * isServiceBound before using it.
     */
    private PlayerBackgroundService playerService;
    private boolean isServiceBound = false;
    private ArrayList<TrackModel> tracks = new ArrayList<>();
    private int currentTrackIndex;
    /**
     * Position, download and event subscriptions made in onServiceConnected and disposed in
     * onPause; they are replaced on each new connection.
     */
    private io.reactivex.disposables.Disposable positionDisposable;
    private io.reactivex.disposables.Disposable secondaryProgressDisposable;
    private io.reactivex.disposables.Disposable actionDisposable;
    /**
     * Returned to the caller as result extras by onBackPressed; needRefresh is set after any
     * playlist change made here.
     */
    private boolean needRefresh, needRefreshTracks;
    /**
     * Holds either "continue_playback" or "new_track" after onResume has run with a non-empty
     * list.
     */
    String playbackState = "";
    /**
     * Set to true by the listener's onPrepared and back to false on each connection; while true,
     * onResume does nothing.
     */
    private boolean isPlaybackCompleted;
    private int albumId;
    private int playlistId;
    private boolean hasNextPage;
    private int currentPage = 1;
    private SleepTimerDialog sleepTimerDialog;
    /**
     * Last progress value seen by the seek bar listener, used on release of a drag as the seek
     * target and the shown time.
     */
    private int seekProgress;
    private MusicPlayerOfflinePagerAdapter pagerAdapter;
    io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the window's status bar flags and
        // colour are set before any content is laid out.
        setupStatusBar();
        super.onCreate(savedInstanceState);
        initViewModel(MusicPlayerOfflineActivityViewModel.class);
        EventBusUtils.registerEventBus(this);
        setContentView(R.layout.activity_music_player_offline);
        // Views are bound here, so setupToolbar, updateTrackUi and setupViewPager must come after
        // this call.
        ButterKnife.bind(this);

        setupToolbar();

        // Missing extras give 0 for ids and index, page 1, and no next page; tracks may be null,
        // which updateTrackUi and onResume allow for. The "tracks" extra may hold either a list or
        // a single track (the mini player sends one track alone).
        albumId = getIntent().getIntExtra("albumId", 0);
        currentTrackIndex = getIntent().getIntExtra("currentTrack", 0);
        tracks = getIntent().getParcelableArrayListExtra("tracks");
        if (tracks == null && getIntent().getParcelableExtra("tracks") != null) {
            tracks = new ArrayList<>();
            tracks.add(getIntent().getParcelableExtra("tracks"));
        }
        playlistId = getIntent().getIntExtra("playlistId", 0);

        currentPage = getIntent().getIntExtra("currentPage", 1);
        hasNextPage = getIntent().getBooleanExtra("hasNext", false);

        // Fills the header from the extras before the pager is built; playback itself starts later
        // in onResume.
        updateTrackUi();
        setupViewPager();
        observeViewModel();
        // The interstitial ad is requested only when viewModel.isRepeatEnabled() is false.
        if (!viewModel.isRepeatEnabled()) {
            showInterstitialAd();
        }
    }

    /**
     * Builds a new interstitial on each call and shows it from onAdLoaded as soon as loading
     * finishes; failures and the other callbacks are ignored, so no ad simply means nothing is
     * shown.
     */
    private void showInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Refreshes title, subtitle, cover, blurred background and the seek bar from
     * tracks[currentTrackIndex], and installs a new seek bar listener that replaces the previous
     * one. An empty or null list, or an index past the end, returns before anything changes.
     */
    private void updateTrackUi() {
        if (tracks == null || tracks.isEmpty()) {
            return;
        }

        if (currentTrackIndex > tracks.size() - 1) {
            return;
        }
        mTxtToolbarTitle.setText(tracks.get(currentTrackIndex).mainArtistName());
        mTxtToolbarSubTitle.setText(tracks.get(currentTrackIndex).name());
        mImgSongCover.setImageURI(tracks.get(currentTrackIndex).cover());
        AppUtils.loadBlurredImage(this, mImgBackground, String.valueOf(tracks.get(currentTrackIndex).cover()));

        // A nonzero App.getTertiaryMode() becomes the starting progress and time label; zero
        // resets progress and blanks the label.
        if (App.getTertiaryMode() != 0) {
            mSeekBar.setProgress(App.getTertiaryMode());
            mTxtCurrentTime.setText(formatTime(App.getTertiaryMode()));
        } else {
            mSeekBar.setProgress(0);
            mTxtCurrentTime.setText("");
        }
        // A nonzero App.getSubMode() becomes the bar maximum and total time label; on zero the old
        // maximum is kept and only the label is blanked.
        if (App.getSubMode() != 0) {
            mSeekBar.setMax(App.getSubMode());
            mTxtTotalTime.setText(formatTime(App.getSubMode()));
        } else {
            mTxtTotalTime.setText("");
        }

        mSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {

            int startProgress;

            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Every change is recorded, including ones made by service ticks, so seekProgress
                // always holds the bar's latest value.
                seekProgress = progress;
                // A user change outside a drag (a tap on the bar) seeks at once; during a drag
                // isSeeking is true, so the seek waits for onStopTrackingTouch.
                if (fromUser && !isSeeking) {
                    seekBar.setProgress(progress);
                    if (playerService != null) {
                        playerService.seekTo(progress);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
                startProgress = seekBar.getProgress();
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                // Releasing a drag clears the flag first so position ticks resume, then seeks once
                // to where the thumb stopped.
                isSeeking = false;
                seekBar.setProgress(seekProgress);
                mTxtCurrentTime.setText(formatTime(seekProgress));
                if (playerService != null) {
                    playerService.seekTo(seekProgress);
                }
            }
        });
    }

    /**
     * Turns a count of seconds into zero-padded "MM:SS" with no hour field; for example 125 gives
     * minute 2 and second 5, so "02:05", and 3725 gives "62:05". The seek bar works in seconds
     * because its maximum is the duration in milliseconds divided by 1000.
     */
    public String formatTime(int progress) {
        int minute = progress / 60;
        int second = progress % 60;
        String d = "";
        d += minute < 10 ? "" + 0 : "";
        d += minute + ":";
        d += second < 10 ? "" + 0 : "";
        d += second;
        return d;
    }

    /**
     * Links the activity and the service for the life of one binding; all subscriptions and the
     * listener are created here, and the UI is synced to the service state at the end.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerBackgroundService.LocalBinder localBinder = (PlayerBackgroundService.LocalBinder) service;
            playerService = localBinder.getService();
            isServiceBound = true;
            isPlaybackCompleted = false;
            // The activity's playlist id, album id, index and list are pushed before
            // loadCoverAndNotify, which reads tracks[currentTrackIndex], so that call needs a
            // non-empty list and a valid index.
            playerService.setPlaylistId(playlistId);
            playerService.setAlbumId(albumId);
            playerService.setCurrentIndex(currentTrackIndex);
            playerService.setTracks(tracks);
            playerService.loadCoverAndNotify(tracks.get(currentTrackIndex).cover());
            // The icon shows the service's current mode, since the mode lives in the service and
            // may have been changed in an earlier session.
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

            // Each position tick moves the thumb unless the user is dragging, always updates the
            // time label, and re-highlights the current row in the related-tracks page when that
            // page exists.
            positionDisposable = playerService.progressSubject.subscribe(progress -> {
                if (!isSeeking) {
                    mSeekBar.setProgress(progress);
                }
                mTxtCurrentTime.setText(formatTime(progress));

                if (pagerAdapter.getCachedFragment(1) != null) {
                    ((OfflineRelatedTracksFragment) pagerAdapter.getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
                }
            });

            // The download progress feeds the bar's secondary progress, drawn behind the playback
            // thumb.
            secondaryProgressDisposable = playerService.downloadSubject.subscribe(progress -> {
                mSeekBar.setSecondaryProgress(progress);
            });
            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    isPlaybackCompleted = true;
                    stopPlayback();
                }

                // Called when the service moves to another track; the service's list and index are
                // adopted only when the index differs from ours, so a new list with the same index
                // is not copied. The cast requires the service to hand back an ArrayList.
                @Override
                public void onSongChanged(TrackPage trackPage) {
                    playerService.setPlaylistId(playlistId);
                    playerService.setAlbumId(albumId);
                    if (currentTrackIndex != trackPage.getPage()) {
                        tracks = (ArrayList<TrackModel>) trackPage.getTracks();
                        currentTrackIndex = trackPage.getPage();
                        updateTrackUi();
                        if (pagerAdapter.getCachedFragment(1) != null) {
                            ((OfflineRelatedTracksFragment) pagerAdapter.getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
                        }
                    }
                }

                @Override
                public void onProgress(int progress) {

                }
            });
            // Player state codes sent by the service; 2004 carries the track duration
            actionDisposable = playerService.eventSubject.subscribe(bundle -> {
                int action = bundle.getInt("action");
                // Only events with action 1002 are handled, and only while bound; the value is
                // dispatched to the same UI methods as the initial sync below.
                if (action == 1002) {
                    if (isServiceBound) {
                        switch (bundle.getInt("value")) {
                            case 2000:
                                stopPlayback();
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
                                // Duration arrives in milliseconds and is divided by 1000: for
                                // 215000 ms the max is 215 and the label "03:35". The same value
                                // is stored with App.setTrackDuration.
                                mTxtTotalTime.setText(formatTime((int) (bundle.getLong("duration") / 1000)));
                                mSeekBar.setMax((int) (bundle.getLong("duration") / 1000));
                                App.setTrackDuration((int) (bundle.getLong("duration") / 1000));
                                if (pagerAdapter.getCachedFragment(1) != null) {
                                    ((OfflineRelatedTracksFragment) pagerAdapter.getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
                                }
                                break;
                        }
                    }
                }
            });
            // Sets the play button from the state the service already holds at connect time;
            // values outside 2000 to 2003 leave the button unchanged.
            switch (playerService.getPlayerState()) {
                case 2000:
                    stopPlayback();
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; playerService keeps pointing at the old instance.
            isServiceBound = false;
        }
    };


    /**
     * The layout is drawn behind the status bar (see setupStatusBar), so the toolbar gets a top
     * margin equal to the system status_bar_height dimension; if that resource is not found the
     * margin is 0.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            params.setMargins(0, height, 0, 0);
            mToolbar.setLayoutParams(params);
        }
    }

    /**
     * On Lollipop and later, drops translucent status mode, lets the layout extend under the
     * status bar, and paints the bar itself with colorTransparent85.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    /**
     * Builds the two-page pager with the first tab titled for albums when albumId is nonzero and
     * for tracks otherwise, and opens on page 1.
     */
    private void setupViewPager() {
        String string;
        if (albumId != 0) {
            string = getString(R.string.tab_player_artist_albums);
        } else {
            string = getString(R.string.tab_player_artist_tracks);
        }
        pagerAdapter = new MusicPlayerOfflinePagerAdapter(this, getSupportFragmentManager(), string, tracks, currentTrackIndex, currentPage, hasNextPage, playlistId);
        mVpTracks.setAdapter(pagerAdapter);
        mVpTracks.setPagingEnabled(true);
        // With two pages, an offscreen limit of 2 keeps both fragments alive, so getCachedFragment
        // can return them after their first creation.
        mVpTracks.setOffscreenPageLimit(2);
        mTlTracks.setViewPager(mVpTracks);
        mVpTracks.setCurrentItem(1);
        // isPersianLanguage() chooses the shabnam fonts, otherwise the roboto fonts; child 1 of the
        // tab strip is the second tab.
        if (viewModel.isPersianLanguage()) {
            ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
        } else {
            ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
        }

        // Tab clicks and swipes both go through selectTab, which keeps the bold typeface on the
        // selected tab's text.
        mTlTracks.setOnTabClickListener(position -> {
            selectTab(position);
        });

        mTlTracks.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // The fragment may not exist yet right after setAdapter, so the highlight is only applied
        // when the cache returns it.
        if (pagerAdapter.getCachedFragment(1) != null) {
            ((OfflineRelatedTracksFragment) pagerAdapter.getCachedFragment(1)).highlightSelectedTrack(currentTrackIndex);
        }
    }

    /**
     * Decides how to resume playback: a matching App.getMode() and current track id rebinds to the
     * running service, any other value resets the stored progress and duration and starts the
     * track if viewModel.isPlayerActive(). Nothing happens when isPlaybackCompleted is set or the
     * list is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isPlaybackCompleted && tracks != null && !tracks.isEmpty()) {
            // An index past the end, for example 5 with a 3-item list, falls back to the first
            // track.
            if (currentTrackIndex >= tracks.size()) {
                currentTrackIndex = 0;
            }
            if (App.getMode() == tracks.get(currentTrackIndex).id()) {
                playbackState = "continue_playback";
            } else {
                playbackState = "new_track";
            }
            if (playbackState.equals("new_track")) {
                App.setTertiaryMode(0);
                App.setTrackDuration(0);
                updateTrackUi();
                if (viewModel.isPlayerActive()) {
                    playCurrentTrack();
                }
            } else if (playbackState.equals("continue_playback")) {
                bindPlayerService();
                updateTrackUi();
            }
        }
    }

    /**
     * Every subscription is disposed and the binding dropped on each pause; the service keeps
     * running because it was also started with startService.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (actionDisposable != null) {
            actionDisposable.dispose();
        }
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }
        if (secondaryProgressDisposable != null) {
            secondaryProgressDisposable.dispose();
        }
        if (isServiceBound) {
            // Binding is done through the application context, so unbinding must use the same
            // context.
            getApplicationContext().unbindService(serviceConnection);
        }
        isServiceBound = false;
    }

    /**
     * Stops any instance reported by PlayerBackgroundService.getInstance(), then binds and starts
     * the service with the "startforeground" action, the index and the list. Recording the track
     * id with App.setMode lets a later onResume recognise it as continue_playback. Requires a
     * non-empty list and a valid index.
     */
    public void playCurrentTrack() {
        if (PlayerBackgroundService.getInstance() != null) {
            PlayerBackgroundService.getInstance().stop();
        }

        serviceIntent = new Intent(this, PlayerBackgroundService.class);
        getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        serviceIntent.setAction("startforeground");
        serviceIntent.putExtra("currentTrack", currentTrackIndex);
        serviceIntent.putParcelableArrayListExtra("tracks", tracks);
        startService(serviceIntent);
        App.setMode(tracks.get(currentTrackIndex).id());
    }

    /**
     * Like playCurrentTrack but takes the index and list from the caller, does not stop a running
     * instance first, and refreshes the header afterwards. The list is cast, so it must be an
     * ArrayList.
     */
    public void startPlayback(int currentTrackIndex, List<TrackModel> trackModels) {
        this.currentTrackIndex = currentTrackIndex;
        tracks = (ArrayList<TrackModel>) trackModels;
        serviceIntent = new Intent(this, PlayerBackgroundService.class);

        getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
        serviceIntent.setAction("startforeground");
        serviceIntent.putExtra("currentTrack", this.currentTrackIndex);
        serviceIntent.putParcelableArrayListExtra("tracks", tracks);
        startService(serviceIntent);
        App.setMode(tracks.get(this.currentTrackIndex).id());
        updateTrackUi();
    }

    /**
     * Binds without starting the service; onServiceConnected then pushes the activity's state into
     * it.
     */
    void bindPlayerService() {
        serviceIntent = new Intent(this, PlayerBackgroundService.class);
        getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * The three button methods post to the UI thread, so the service callbacks can call them from
     * any thread.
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
     * Resets the button, both progress values and the time label, then unbinds and stops the
     * service only if bound; isServiceBound ends false either way.
     */
    private void stopPlayback() {
        runOnUiThread(() -> {
            mImgPlay.setVisibility(View.VISIBLE);
            mPbarPlayer.setVisibility(View.GONE);
            mImgPlay.setImageResource(R.drawable.ic_play);
            mSeekBar.setProgress(0);
            mSeekBar.setSecondaryProgress(0);
            mTxtCurrentTime.setText(R.string.zeroHour);
        });
        if (isServiceBound) {
            getApplicationContext().unbindService(serviceConnection);
            getApplicationContext().stopService(serviceIntent);
        }
        isServiceBound = false;

    }

    private void showLoading() {
        runOnUiThread(() -> {
            mImgPlay.setVisibility(View.GONE);
            mPbarPlayer.setVisibility(View.VISIBLE);
        });
    }

    @OnClick({R.id.imgToolbarBack, R.id.imgMute, R.id.imgPrevious, R.id.imgPlay, R.id.imgNext, R.id.imgSleepTimer, R.id.imgPlayMode, R.id.imgAddToPlaylist, R.id.imgShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToolbarBack:
                onBackPressed();
                break;
            case R.id.imgMute:
                VolumeActionsDialog volumeActionsDialog = new VolumeActionsDialog();
                volumeActionsDialog.show(getSupportFragmentManager(), volumeActionsDialog.getTag());
                break;
            case R.id.imgPrevious:
                if (playerService != null) {
                    if (isServiceBound) {
                        playerService.previous();
                    }
                }
                break;
            // The play button follows the service state: 2001 pauses, 2002 resumes, and 2000 or no
            // service starts the current track through playCurrentTrack.
            case R.id.imgPlay:
                if (playerService != null && playerService.getPlayerState() == 2001) {
                    playerService.pause();
                    mImgPlay.setImageResource(R.drawable.ic_play);
                } else if (playerService != null && playerService.getPlayerState() == 2002) {
                    playerService.play();
                    mImgPlay.setImageResource(R.drawable.ic_pause);
                } else if (playerService != null && playerService.getPlayerState() == 2000) {
                    playCurrentTrack();
                    mImgPlay.setImageResource(R.drawable.ic_play);
                } else {
                    playCurrentTrack();
                }
                break;
            case R.id.imgNext:
                if (playerService != null) {
                    if (isServiceBound) {
                        playerService.next();
                    }
                }
                break;
            case R.id.imgSleepTimer:
                showSleepTimerDialog();
                break;


            // The icon and toast set in each case name the next mode in the cycle SHUFFLE, LIST,
            // LOOP, SINGLE and back to SHUFFLE, while RepeatMode.getNext supplies the mode
            // actually stored in the service. Nothing happens when unbound.
            case R.id.imgPlayMode:
                if (playerService != null) {
                    if (isServiceBound) {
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
                }
                break;
            case R.id.imgAddToPlaylist:
                // The dialog gets the current track, the allowed playlist count, login state and
                // this class's simple name, plus the stored playlists only when there are some.
                if (tracks != null && !tracks.isEmpty()) {
                    AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("track", tracks.get(currentTrackIndex));
                    bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
                    bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
                    bundle.putString("whoIs", MusicPlayerOfflineActivity.class.getSimpleName());
                    if (viewModel.getAllPlaylists() != null && !viewModel.getAllPlaylists().isEmpty()) {
                        bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getAllPlaylists());
                    }
                    addToPlaylistDialog.setArguments(bundle);
                    // Showing a dialog fragment on a finishing or destroyed activity would fail,
                    // so the show is skipped then.
                    if (!isDestroyed() && !isFinishing()) {
                        addToPlaylistDialog.show(getSupportFragmentManager(), addToPlaylistDialog.getTag());
                    }
                }
                break;
            case R.id.imgShare:
                shareTrack(tracks.get(currentTrackIndex));
                break;
        }
    }

    /**
     * Shares the file at the track's quality128k() path through FileProvider; the authority is the
     * package name plus a fixed suffix and must match the provider declared for the app, and the
     * read flag lets the chosen app open the content URI.
     */
    private void shareTrack(TrackModel track) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName = getApplicationContext().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, packageName + ".my.package.name.provider", new File(track.quality128k())));
        startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
    }

    /**
     * Only intents carrying "tracks" are handled; here it is read as a list only, and a missing
     * currentPage becomes 0. The new values go to the service when one has been connected and
     * always to the pager adapter.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.hasExtra("tracks")) {
            currentTrackIndex = intent.getIntExtra("currentTrack", 0);
            tracks = intent.getParcelableArrayListExtra("tracks");
            playlistId = intent.getIntExtra("playlistId", 0);
            albumId = intent.getIntExtra("albumId", 0);
            currentPage = intent.getIntExtra("currentPage", 0);
            hasNextPage = intent.getBooleanExtra("hasNext", false);
            if (playerService != null) {
                playerService.setTracks(tracks);
                playerService.setCurrentIndex(currentTrackIndex);
                playerService.setPlaylistId(playlistId);
                playerService.setAlbumId(albumId);
            }
            pagerAdapter.updateTracks(tracks, currentTrackIndex, currentPage, hasNextPage, playlistId);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
        // When the task holds only this activity, MainActivity is started first so back does not
        // leave the app; otherwise the refresh flags are returned as the result for
        // OfflineActivity.
        if (taskList.get(0).numActivities == 1 &&
                taskList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            Intent i = new Intent(this, OfflineActivity.class);
            i.putExtra("needRefresh", needRefresh);
            i.putExtra("needRefreshTracks", needRefreshTracks);
            setResult(RESULT_OK, i);
        }
        super.onBackPressed();
    }

    /**
     * Replaces the local list and, while bound, the service's list as well; the current index is
     * left unchanged.
     */
    public void setTracks(ArrayList<TrackModel> tracks) {
        this.tracks = tracks;
        if (isServiceBound) {
            if (playerService != null) {
                playerService.setTracks(tracks);
            }
        }
    }

    /**
     * While bound, the service plays index i of its own list; otherwise playback starts from the
     * activity's list at i through startPlayback.
     */
    public void playTrackAt(int i) {
        if (isServiceBound) {
            if (playerService != null) {
                playerService.playTrackAt(i);
            }
        } else {
            startPlayback(i, tracks);
        }
    }

    /**
     * Adds the track to the playlist at the given position in viewModel.getAllPlaylists(). The
     * track row is saved first, even when the playlist turns out to be full. Up to 99 tracks still
     * accept a new one and 100 are refused, with a toast for full, duplicate or added.
     */
    public void addTrackToPlaylist(int position, TrackModel track) {
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()),
                track.quality128k(), track.name(), track.nameFa(), track.mainArtistName(), track.cover());
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        playlistTableModel = viewModel.getAllPlaylists().get(position);
        viewModel.saveTrack(trackTableModel);
        boolean isExist = false;
        if (playlistTableModel.tracks.size() < 100) {
            if (!playlistTableModel.tracks.isEmpty()) {
                for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                    // A track counts as already present when both getTrackId() and getPath() match.
                    if (playlistTableModel.tracks.get(i).getTrackId()
                            .equals(trackTableModel.getTrackId()) && playlistTableModel.tracks.get(i).getPath().equals(trackTableModel.getPath())) {
                        isExist = true;
                        break;
                    } else {
                        isExist = false;
                    }
                }
                if (!isExist) {
                    playlistTableModel.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlistTableModel.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist is marked offline and stored under its own id, then needRefresh is set
            // and page 0 reloads its playlists.
            playlistTableModel.setIsOffline("1");
            viewModel.addPlaylistEntry(playlistTableModel, playlistTableModel.getId());
            needRefresh = true;
            ((OfflinePlaylistFragment) getPagerAdapter().getCachedFragment(0)).refreshPlaylists();
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * Reuses a playlist with the same name, with an "already created" toast, or saves a new one
     * with playlist and user ids of "1". Then it saves the track and adds it unless it is a
     * duplicate or the list holds 100 or more.
     */
    public void createPlaylist(TrackModel track, String playlistTitle) {
        PlaylistTableModel playlistEntry = new PlaylistTableModel();
        if (viewModel.findPlaylistByName(playlistTitle) != null) {
            playlistEntry = viewModel.findPlaylistByName(playlistTitle);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistEntry.setName(playlistTitle);
            playlistEntry.setPlaylistId("1");
            playlistEntry.setUserId("1");
            playlistEntry.setIsOffline("1");
            viewModel.savePlaylist(playlistEntry);
            showToastRes(R.string.create_successfully);
        }
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()),
                track.quality128k(), track.name(), track.nameFa(), track.mainArtistName(), track.cover());
        viewModel.saveTrack(trackTableModel);
        boolean isExist = false;
        if (playlistEntry.tracks != null && !playlistEntry.tracks.isEmpty()) {
            for (int i = 0; i < playlistEntry.tracks.size(); i++) {
                // Here duplicates are found by matching getTrackId() and getIsOffline().
                if (playlistEntry.tracks.get(i).getTrackId()
                        .equals(trackTableModel.getTrackId()) && playlistEntry.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    isExist = true;
                    break;
                } else {
                    isExist = false;
                }
            }
            if (playlistEntry.tracks.size() < 100) {
                if (!isExist) {
                    playlistEntry.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlistEntry.tracks.add(trackTableModel);
        }
        // The id is looked up again by name after the save, so a playlist created just above is
        // stored under the id it got when saved.
        viewModel.addPlaylistEntry(playlistEntry, viewModel.findPlaylistByName(playlistEntry.getName()).getId());
        needRefresh = true;
        ((OfflinePlaylistFragment) getPagerAdapter().getCachedFragment(0)).refreshPlaylists();
    }

    /**
     * Handles only positions 0 and 1: it selects the page and makes that tab's text bold and the
     * other regular, in the shabnam or roboto fonts by language. Other positions are ignored.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                mVpTracks.setCurrentItem(0);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            case 1:
                mVpTracks.setCurrentItem(1);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(1))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlTracks.getChildAt(0)).getChildAt(0))
                            .setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setNeedRefreshTracks(boolean needRefreshTracks) {
        this.needRefreshTracks = needRefreshTracks;
    }

    public MusicPlayerOfflinePagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public int getCurrentTrackIndex() {
        return currentTrackIndex;
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration made in onCreate.
        EventBusUtils.unregisterEventBus(this);
        super.onDestroy();
        disposables.clear();
    }



    /**
     * Keeps the dialog in a field so onMessageEvent can forward timer messages to it.
     */
    public void showSleepTimerDialog() {
        sleepTimerDialog = new SleepTimerDialog();
        sleepTimerDialog.show(getSupportFragmentManager(), sleepTimerDialog.getTag());
    }

    @Override
    public void renderState(MusicPlayerOfflineNavigator navigator) {

    }

    /**
     * EventBus delivers each StatusMessage on the main thread; it is dropped if the sleep timer
     * dialog has not been opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusMessage message) {
        if (sleepTimerDialog != null && message != null) {
            sleepTimerDialog.applyTimerState(message);
        }
    }

}
