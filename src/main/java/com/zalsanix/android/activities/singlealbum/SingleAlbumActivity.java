/*
 * Shows one album's cover, names, counts and track list, and hands its tracks to the background
 * player service. The album comes either whole from the "album" extra or, when an "albumId" extra
 * is non-zero, from the view model, which then reports it through renderState with code 1001.
 * Rendered tracks pass through showTracks to updateTracks, which either starts fresh playback or
 * binds to the running player, depending on whether App's mode still holds this album's first
 * track id. The bound service feeds back through playerConnection, whose listener and event
 * subscription can unbind and stop it. Clicks on tracks, like, share and artist lead to other
 * screens, dialogs or view-model calls, and the playlist methods are entry points that the dialogs
 * can call back into.
 */
package com.zalsanix.android.activities.singlealbum;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AlbumCollapsingImageLayout;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.ControllableAppBarLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SingleAlbumActivity extends BaseActivity<AlbumState, SingleAlbumActivityViewModel>
        implements AppBarLayout.OnOffsetChangedListener, ControllableAppBarLayout.OnStateChangeListener {

    /**
     * Supplies the tracks adapter; setupTracksList takes one instance from it and stores it in
     * adapter.
     */
    javax.inject.Provider<PlayerRelatedTracksAdapter> adapterProvider;
    PlayerRelatedTracksAdapter adapter;

    @BindView(R.id.appBar) ControllableAppBarLayout mAppBar;
    @BindView(R.id.imgBack) ImageView mImgBack;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.imgBackground) SimpleDraweeView mImgBackground;
    @BindView(R.id.imgAvatar) SimpleDraweeView mImgAvatar;
    @BindView(R.id.txtAlbumName) AppCompatTextView mTxtAlbumName;
    @BindView(R.id.txtArtistName) AppCompatTextView mTxtArtistName;
    @BindView(R.id.txtCountTrack) TextView mTxtCountTrack;
    @BindView(R.id.txtCountLike) TextView mTxtCountLike;
    @BindView(R.id.txtCalendar) TextView mTxtCalendar;
    @BindView(R.id.rvTracks) RecyclerView mRvTracks;
    @BindView(R.id.imgLike) AppCompatImageView mImgLike;
    @BindView(R.id.imgShare) AppCompatImageView mImgShare;
    @BindView(R.id.ctlSingleAlbum) AlbumCollapsingImageLayout mCtlSingleAlbum;
    @BindView(R.id.pbarLike) ProgressBar mPbarLike;
    @BindView(R.id.llAlbumDetails) LinearLayout mLlAlbumDetails;
    @BindView(R.id.rlAlbumCover) RelativeLayout mRlAlbumCover;
    @BindView(R.id.llArtist) LinearLayout mLlArtist;
    @BindView(R.id.rlLike) RelativeLayout mRlLike;

    /**
     * Collects the like timer and the adapter click subscription so that onDestroy can dispose
     * them together.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    private AlbumModel album;
    /**
     * Zero means the album arrived whole in the "album" extra, and album.id() is used; any other
     * value is the id to load, and album stays unset until state code 1001 fills it.
     */
    private int albumId;
    /**
     * Cached by populateAlbumViews so that the EXPANDED app bar state can restore the full name
     * after IDLE shortens it.
     */
    private String albumName;
    private LinearLayoutManager layoutManager;
    private boolean isLiked;
    private io.reactivex.disposables.Disposable likeTimer;
    /**
     * Set after the first 1001 state when albumId is non-zero, so later 1001 states refresh only
     * the tracks and not the header.
     */
    private boolean isAlbumLoaded;
    private List<TrackModel> tracks = new ArrayList<>();
    private Intent serviceIntent;
    private PlayerBackgroundService playerService;
    private boolean isServiceBound = false;
    /**
     * Set by updateTracks to "continue_playback" or "new_track"; it stays empty until tracks first
     * arrive.
     */
    private String playbackMode = "";
    /**
     * Set once the bound player reports onPrepared; from then on updateTracks ignores new track
     * lists.
     */
    private boolean playbackFinished;
    private io.reactivex.disposables.Disposable playerEventSubscription;

    private ServiceConnection playerConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

            // The cast assumes an in-process binder, which is what bindService returns for
            // PlayerBackgroundService.
            PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) service;
            playerService = binder.getService();
            isServiceBound = true;

            // Playlist id 0 paired with an album id, here and in onSongChanged, tells the service
            // that the queue comes from this album and not from a playlist.
            playerService.setPlaylistId(0);
            if (albumId == 0) {
                playerService.setAlbumId(album.id());
            } else {
                playerService.setAlbumId(albumId);
            }
            playerService.setCurrentIndex(0);
            playerService.setTracks(tracks);

            // Takes the first track's cover, so this path relies on startPlayback or updateTracks
            // having first checked that tracks is non-empty.
            playerService.loadCoverAndNotify(tracks.get(0).cover());

            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    // Marking playback finished before unbinding stops later updateTracks calls
                    // from starting or binding the player again for this screen.
                    playbackFinished = true;
                    unbindAndStopPlayer();
                }

                @Override
                public void onSongChanged(TrackPage trackPage) {
                    playerService.setPlaylistId(0);
                    if (albumId == 0) {
                        playerService.setAlbumId(album.id());
                    } else {
                        playerService.setAlbumId(albumId);
                    }
                    // Page 0 keeps the list already shown; any other page replaces tracks and the
                    // header, and for a logged-in user hides the like button behind the progress
                    // bar until renderState code 1003 or 1004 shows it again.
                    if (trackPage.getPage() != 0) {
                        tracks = trackPage.getTracks();
                        populateAlbumViews();
                        if (viewModel.isUserLoggedIn()) {
                            mImgLike.setVisibility(View.GONE);
                            mPbarLike.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onProgress(int progress) {
                }
            });

            // The service publishes Bundles; action 1002 carries a player state in "value", and
            // state 2000 unbinds and stops the service, but only while this activity is still
            // bound.
            playerEventSubscription = playerService.eventSubject.subscribe((o) -> {
                int action = o.getInt("action");
                if (action == 1002) {
                    if (isServiceBound) {
                        int playerStateValue = o.getInt("value");
                        if (playerStateValue == 2000) {
                            unbindAndStopPlayer();
                        }
                    }
                }
            });

            // Also checks the state once at bind time, since the subscription only sees events
            // sent after this point.
            int state = playerService.getPlayerState();
            if (state == 2000) {
                unbindAndStopPlayer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only called when the service connection is lost unexpectedly; onPause and
            // unbindAndStopPlayer clear the flag themselves.
            isServiceBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags are in place before any content is
        // attached.
        makeStatusBarTransparent();
        super.onCreate(savedInstanceState);
        initViewModel(SingleAlbumActivityViewModel.class);
        setContentView(R.layout.activity_single_album);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("album")) {
            album = getIntent().getParcelableExtra("album");
        }
        albumId = getIntent().getIntExtra("albumId", 0);

        setupToolbar();
        setupAppBar();
        // With an album from the extras the header can be filled at once; with an id it waits for
        // renderState code 1001.
        if (albumId == 0) {
            populateAlbumViews();
        }

        // The second argument is true only when the activity is being recreated from saved state,
        // and false on a first launch.
        if (null != savedInstanceState) {
            if (albumId == 0) {
                viewModel.loadAlbumTracks(album.id(), true);
            } else {
                viewModel.loadAlbumTracks(albumId, true);
            }
        } else {
            if (albumId == 0) {
                viewModel.loadAlbumTracks(album.id(), false);
            } else {
                viewModel.loadAlbumTracks(albumId, false);
            }
        }
        // The adapter is assigned here, before observeViewModel, so a state that reaches
        // showTracks finds it set.
        setupTracksList();
        observeViewModel();
        // The interstitial is requested only when the view model reports the album as not liked.
        if (!viewModel.isAlbumLiked()) {
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The ad is shown as soon as it loads; the other callbacks are left empty, so a failed
        // load just shows nothing.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription added so far, including a like timer that has not yet
        // reached its last tick.
        disposables.clear();
    }

    @Override
    public void renderState(AlbumState state) {
        // Codes 1001, 1003 and 1004 are handled; any other code leaves the screen unchanged.
        switch (state.code) {
            case 1001:
                // Only an id-based launch takes the album from the state; an album from the extras
                // is already shown and is kept.
                if (albumId != 0 && !isAlbumLoaded) {
                    album = state.album;
                    populateAlbumViews();
                    isAlbumLoaded = true;
                }
                showTracks(state);
                break;
            case 1003:
                if (null != state.followLike) {
                    // A followLike value of 2 means liked, the same value onViewClicked sends to
                    // likeAlbum when liking; any other value shows the unliked icon.
                    if (state.followLike.value() == 2) {
                        mImgLike.setImageResource(R.drawable.ic_liked);
                        isLiked = true;
                    } else {
                        mImgLike.setImageResource(R.drawable.ic_like);
                        isLiked = false;
                    }
                }
                // Both 1003 and 1004 end with the progress bar hidden and the button shown,
                // undoing what onSongChanged set.
                mPbarLike.setVisibility(View.GONE);
                mImgLike.setVisibility(View.VISIBLE);
                break;
            case 1004:
                isLiked = false;
                mImgLike.setImageResource(R.drawable.ic_like);
                mPbarLike.setVisibility(View.GONE);
                mImgLike.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Acts only on code 1001 with a non-empty list; an empty or null track list leaves the count,
     * adapter and player untouched.
     */
    private void showTracks(AlbumState state) {
        if (null != state) {
            if (state.code == 1001) {
                if (null != state.tracks && !state.tracks.isEmpty()) {
                    mTxtCountTrack.setText(String.valueOf(state.tracks.size()));
                    adapter.setTracks(state.tracks);
                    // For a logged-in user, asks the view model about this album's like status
                    // once the tracks are present.
                    if (viewModel.isUserLoggedIn()) {
                        if (albumId == 0) {
                            viewModel.toggleAlbumLike(album.id());
                        } else {
                            viewModel.toggleAlbumLike(albumId);
                        }
                    }
                    updateTracks(state.tracks);
                }
            }
        }
    }

    /**
     * Does nothing while album is null, which is the case for an id-based launch until state code
     * 1001 arrives.
     */
    private void populateAlbumViews() {
        if (null != album) {
            // One cover URI feeds both the blurred background and the small avatar; an empty cover
            // leaves both images unchanged.
            if (!TextUtils.isEmpty(album.cover())) {
                mImgBackground.setImageURI(Uri.parse(album.cover()));
                mImgAvatar.setImageURI(Uri.parse(album.cover()));
            }
            if (!TextUtils.isEmpty(album.name())) {
                albumName = album.name();
                mTxtAlbumName.setText(album.name());
            }
            // Falls back to the first artist name stored on the tracks when the album has no main
            // artist name.
            if (!TextUtils.isEmpty(album.mainArtistName())) {
                mTxtArtistName.setText(album.mainArtistName());
            } else {
                mTxtArtistName.setText(album.trackMainArtistName());
            }
            // The like count goes through AppUtils.humanReadableCount before it is shown.
            mTxtCountLike.setText(AppUtils.humanReadableCount(album.likeCount()));
            mTxtCalendar.setText(album.releaseDate());
            setCollapsedTitleLeft();
        }
    }

    @OnClick({R.id.imgBack, R.id.imgLike, R.id.imgShare, R.id.llArtist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgLike:
                if (viewModel.isUserLoggedIn()) {
                    // the like button stays disabled until the sixth tick of the timer
                    mImgLike.setEnabled(false);
                    // interval emits tick 0 at once and then one tick per second, so tick 6 comes
                    // about six seconds after the click, re-enables the button and disposes the
                    // timer.
                    likeTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                if (tick == 6) {
                                    mImgLike.setEnabled(true);
                                    likeTimer.dispose();
                                }
                            });
                    disposables.add(likeTimer);
                    // The icon and isLiked change at once, without waiting for the server; value 2
                    // likes the album and 0 removes the like.
                    if (!isLiked) {
                        if (albumId == 0) {
                            viewModel.likeAlbum(album.id(), 2);
                        } else {
                            viewModel.likeAlbum(albumId, 2);
                        }
                        mImgLike.setImageResource(R.drawable.ic_liked);
                        isLiked = true;
                    } else {
                        if (albumId == 0) {
                            viewModel.likeAlbum(album.id(), 0);
                        } else {
                            viewModel.likeAlbum(albumId, 0);
                        }
                        mImgLike.setImageResource(R.drawable.ic_like);
                        isLiked = false;
                    }
                } else {
                    // Guests are sent to the login screen and no like request is made.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.imgShare:
                if (null != album) {
                    shareAlbum();
                }
                break;
            case R.id.llArtist:
                if (null != album) {
                    Intent intent = new Intent(this, SingleArtistActivity.class);
                    // Passes the album's main artist value as "artistId" to SingleArtistActivity.
                    intent.putExtra("artistId", album.mainArtist());
                    startActivity(intent);
                }
                break;
        }
    }

    private void shareAlbum() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The message is built from a string resource with the album's nameFa and its main artist
        // name.
        shareBody = getString(R.string.share_album, album.nameFa(), album.mainArtistName());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "اشتراک از طریق"));
    }

    private void setupAppBar() {
        mAppBar.setOnStateChangeListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The fullscreen layout flags from makeStatusBarTransparent let content run under the
        // status bar, so the toolbar gets a top margin equal to that bar's height; if the system
        // dimension is not found, the margin is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight = 0;
            if (resourceId > 0) {
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.setMargins(0, statusHeight, 0, 0);
            mToolbar.setLayoutParams(layoutParams);
        }
    }

    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Clears the translucent flag so that the status bar colour set below is drawn
            // instead.
            winParams.flags &= ~bits;
            window.setAttributes(winParams);
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN draws the window behind the status bar while
            // leaving the bar visible.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStateChanged(ControllableAppBarLayout.AppBarState state) {
        switch (state) {
            case EXPANDED:
                mTxtAlbumName.setText(albumName);
                // Tells the collapsing layout when the bar is fully expanded (false) or fully
                // collapsed (true).
                mCtlSingleAlbum.setOnPausedCalled(false);
                break;
            case COLLAPSED:
                mCtlSingleAlbum.setOnPausedCalled(true);
                break;
            case IDLE:
                mImgAvatar.setVisibility(View.VISIBLE);
                mTxtAlbumName.setVisibility(View.VISIBLE);
                // Names longer than 14 characters are cut to their first 14 plus "...", so a
                // 20-character name becomes 17 characters; EXPANDED later restores the full
                // albumName.
                if (mTxtAlbumName.getText().length() > 14) {
                    mTxtAlbumName.setText(mTxtAlbumName.getText().subSequence(0, 14) + "...");
                }
                break;
        }
    }

    private void setCollapsedTitleLeft() {
        // Sets the collapsed title's left offset on the collapsing layout to 0.
        mCtlSingleAlbum.setmTitleLeftCollapsed(0);
    }

    private void setupTracksList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = adapterProvider.get();
        mRvTracks.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen track rows bound before they are recycled.
        mRvTracks.setItemViewCacheSize(30);
        mRvTracks.setDrawingCacheEnabled(false);
        mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp turned into pixels for the current screen; at a density of 2.0 that is 32px, so
            // the first row gets a 16px top gap.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the row at adapter position 0 gets an offset, and only at the top.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing / 2;
                }
            }
        });
        mRvTracks.setAdapter(adapter);

        io.reactivex.disposables.Disposable trackSubscription = adapter.getClickSubject()
                .hide()
                .subscribe(event -> {
                    // Action 0 opens the full player at the tapped position, and action 1 opens
                    // the track actions dialog with the same data; other actions are ignored.
                    switch (event.getAction()) {
                        case 0:
                            Intent intent = new Intent(this, MusicPlayerActivity.class);
                            intent.putExtra("currentTrack", event.getPosition());
                            intent.putExtra("playlistId", 0);
                            if (albumId == 0) {
                                intent.putExtra("albumId", album.id());
                                // The album name is sent only for an album from the extras; an
                                // id-based launch sends the id alone.
                                intent.putExtra("albumName", album.name());
                            } else {
                                intent.putExtra("albumId", albumId);
                            }
                            intent.putParcelableArrayListExtra("tracks",
                                    (ArrayList<? extends Parcelable>) viewModel.getTracks());
                            startActivity(intent);
                            break;
                        case 1:
                            TrackActionsDialog trackActionsDialog = new TrackActionsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putInt("currentTrack", event.getPosition());
                            bundle.putInt("playlistId", 0);
                            if (albumId == 0) {
                                bundle.putInt("albumId", album.id());
                                bundle.putString("albumName", album.name());
                            } else {
                                bundle.putInt("albumId", albumId);
                            }
                            // whoIs names this activity so the dialog can tell which screen opened
                            // it.
                            bundle.putString("whoIs", SingleAlbumActivity.class.getSimpleName());
                            bundle.putParcelableArrayList("tracks",
                                    (ArrayList<? extends Parcelable>) viewModel.getTracks());
                            trackActionsDialog.setArguments(bundle);
                            if (null != getFragmentManager()) {
                                trackActionsDialog.show(getSupportFragmentManager(), trackActionsDialog.getTag());
                            }
                            break;
                    }
                }, throwable -> {
                    timber.log.Timber.e(throwable, "sending track list action failed");
                });
        disposables.add(trackSubscription);
    }

    /**
     * A null track does nothing; the playlists are bundled only when the view model has at least
     * one.
     */
    public void addToPlaylist(TrackModel track) {
        if (null != track) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", SingleAlbumActivity.class.getSimpleName());
            if (null != viewModel.getPlaylists() && !viewModel.getPlaylists().isEmpty()) {
                bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
            }
            addToPlaylistDialog.setArguments(bundle);
            // The dialog is not shown once the activity is finishing or destroyed.
            if (!isDestroyed() && !isFinishing()) {
                addToPlaylistDialog.show(getSupportFragmentManager(), addToPlaylistDialog.getTag());
            }
        }
    }

    public void addTrackToPlaylist(int playlistsPosition, TrackModel selectedTrack) {
        // The new entry uses the track id as a string and an offline flag of "0" with the track's
        // cover; the track row is saved before any limit or duplicate check.
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(selectedTrack.id()), "0", selectedTrack.cover());
        PlaylistTableModel selectedPlaylist = new PlaylistTableModel();
        selectedPlaylist = viewModel.getPlaylists().get(playlistsPosition);
        viewModel.saveTrack(trackTableModel);
        // A playlist of 100 or more tracks gets only the size-limit toast and is left unsaved; at
        // 99 the track can still be added, giving 100.
        if (selectedPlaylist.tracks.size() < 100) {
            if (!selectedPlaylist.tracks.isEmpty()) {
                boolean found = false;
                for (int j = 0; j < selectedPlaylist.tracks.size(); j++) {
                    // A duplicate must match both trackId and isOffline, so the same id stored
                    // with a flag other than "0" does not count as already added.
                    if (selectedPlaylist.tracks.get(j).getTrackId().equals(trackTableModel.getTrackId())) {
                        if (selectedPlaylist.tracks.get(j).getIsOffline().
                                equals(trackTableModel.getIsOffline())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    selectedPlaylist.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                selectedPlaylist.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist's offline flag is reset to "0" and it is saved even when the track was
            // a duplicate.
            selectedPlaylist.setIsOffline("0");
            viewModel.addTrackToPlaylist(selectedPlaylist, selectedPlaylist.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    public void createPlaylistWithTrack(TrackModel selectedTrack, String playlistName) {
        PlaylistTableModel createdPlaylist = new PlaylistTableModel();
        // An existing playlist of the same name is reused, with a toast saying so, rather than a
        // second one being created.
        if (viewModel.findPlaylistByName(playlistName) != null) {
            createdPlaylist = viewModel.findPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            createdPlaylist.setName(playlistName);
            // A new playlist gets playlist id "1", user id "1" and an offline flag of "0" before
            // it is saved.
            createdPlaylist.setPlaylistId("1");
            createdPlaylist.setUserId("1");
            createdPlaylist.setIsOffline("0");
            viewModel.savePlaylist(createdPlaylist);
            showToastRes(R.string.create_successfully);
        }
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(selectedTrack.id()), "0", selectedTrack.cover());
        viewModel.saveTrack(trackTableModel);
        if (null != createdPlaylist.tracks && !createdPlaylist.tracks.isEmpty()) {
            boolean found = false;
            for (int j = 0; j < createdPlaylist.tracks.size(); j++) {
                if (createdPlaylist.tracks.get(j).getTrackId().equals(trackTableModel.getTrackId())) {
                    if (createdPlaylist.tracks.get(j).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        found = true;
                        break;
                    }
                }
            }
            int size = createdPlaylist.tracks.size();
            // A full playlist of 100 or more shows the limit toast but still goes to
            // addTrackToPlaylist below, unchanged.
            if (size < 100) {
                if (!found) {
                    createdPlaylist.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            createdPlaylist.tracks.add(trackTableModel);
        }
        // The id passed is read from a fresh lookup by name after saving, not from the local
        // createdPlaylist object.
        viewModel.addTrackToPlaylist(createdPlaylist, viewModel.findPlaylistByName(createdPlaylist.getName()).getId());
    }

    private void updateTracks(List<TrackModel> list) {
        // Once the player has reported onPrepared, new track lists neither start nor bind the
        // player again.
        if (!playbackFinished) {
            tracks = list;
            if (tracks != null && !tracks.isEmpty()) {
                // App's mode holds the first track id of the album last started by startPlayback,
                // so a match means the service is already playing this album.
                if (App.getMode() == tracks.get(0).id()) {
                    playbackMode = "continue_playback";
                } else {
                    playbackMode = "new_track";
                }
                // Updates the album id on a running service instance even before any binding
                // happens.
                if (null != PlayerBackgroundService.getInstance()) {
                    if (albumId == 0) {
                        PlayerBackgroundService.getInstance().setAlbumId(album.id());
                    } else {
                        PlayerBackgroundService.getInstance().setAlbumId(albumId);
                    }
                }
                if (playbackMode.equals("new_track")) {
                    App.setTertiaryMode(0);
                    App.setSubMode(0);
                    // A new album resets App's sub modes, and playback only starts when the view
                    // model reports the album as stored.
                    if (viewModel.isAlbumStored()) {
                        startPlayback();
                    }
                } else if (playbackMode.equals("continue_playback")) {
                    bindPlayerService();
                }
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposes the player events and unbinds without stopping the service, so playback started
        // with startService keeps running when the screen leaves the foreground.
        if (null != playerEventSubscription) {
            playerEventSubscription.dispose();
        }
        if (isServiceBound) {
            // Binding and unbinding both go through the application context; the two must use the
            // same context for unbindService to find the connection.
            getApplicationContext().unbindService(playerConnection);
            isServiceBound = false;
        }
    }

    /**
     * Used for the "continue_playback" case: it only binds, and playerConnection then sends this
     * album's tracks to the service.
     */
    void bindPlayerService() {
        serviceIntent = new Intent(this, PlayerBackgroundService.class);
        getApplicationContext().bindService(serviceIntent,
                playerConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Guarded by isServiceBound, so it does nothing when called again after onPause has already
     * unbound.
     */
    private void unbindAndStopPlayer() {
        if (isServiceBound) {
            getApplicationContext().unbindService(playerConnection);
            getApplicationContext().stopService(serviceIntent);
            isServiceBound = false;
        }
    }

    /**
     * Binds first so playerConnection can set up the service, then also starts it so it keeps
     * running once this activity unbinds.
     */
    public void startPlayback() {
        if (null != tracks && !tracks.isEmpty()) {
            serviceIntent = new Intent(this, PlayerBackgroundService.class);
            getApplicationContext().bindService(serviceIntent,
                    playerConnection,
                    Context.BIND_AUTO_CREATE);
            // The "startforeground" action with start index 0 and the full track list is sent in
            // the start intent.
            serviceIntent.setAction("startforeground");
            serviceIntent.putExtra("currentTrack", 0);
            serviceIntent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracks);
            startService(serviceIntent);
            // Storing the first track id in App's mode lets a later updateTracks for the same
            // album choose "continue_playback".
            App.setMode(tracks.get(0).id());
        }
    }
}
