/*
 * Shows one genre's screen: a collapsing header with cover and title, a tabbed pager of genre
 * pages, a like toggle in the toolbar, and a mini player tied to the background player service.
 * The genre arrives either as a parcelled model under "genre" or only as an id under "genreId",
 * and the resolved id drives both loading and the pager; by-id screens fill the header when the
 * view model delivers state 1001. That state then requests the follow state for logged-in users,
 * and states 1003 and 1004 set the like icon, which the click handler also changes at once before
 * the server answers. The player service is bound in onResume and unbound in onPause through the
 * application context, with isServiceBound shared by these, the connection callbacks and
 * unbindPlayerService.
 */
package com.zalsanix.android.activities.singlegenre;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.views.CustomViewPager;
import com.zalsanix.android.views.MediaPlayerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Renders GenreResult states from SingleGenreActivityViewModel; onCreate calls initViewModel
 * first, ahead of every viewModel use.
 */
public class SingleGenreActivity extends BaseActivity<GenreResult, SingleGenreActivityViewModel> {

    /**
     * Built in setupViewPager for the resolved genre id.
     */
    GenreTabsAdapter pagerAdapter;
    @BindView(R.id.imgGenreCover)
    SimpleDraweeView mImgGenreCover;
    @BindView(R.id.ctlSingleGenre)
    CollapsingToolbarLayout mCtlSingleGenre;
    @BindView(R.id.imgToolbarLike)
    ImageView mImgToolbarLike;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.appBar)
    AppBarLayout mAppBar;
    @BindView(R.id.txtToolbarTitle)
    AppCompatTextView mTxtToolbarTitle;
    @BindView(R.id.vpGenres)
    CustomViewPager mVpGenres;
    @BindView(R.id.tlGenres)
    TabLayout mTlGenres;
    @BindView(R.id.mediaPlayerView)
    MediaPlayerView mMediaPlayerView;
    @BindView(R.id.clContent)
    CoordinatorLayout mClContent;
    /**
     * Null when the screen was opened by id only, until the first 1001 state fills it; the like
     * click falls back to genreId while it is null.
     */
    private GenreModel genre;
    /**
     * Zero when no "genreId" extra was given; then the parcelled genre must be present, since its
     * id() is read directly.
     */
    private int genreId;
    /**
     * Set true as soon as bindService is called in onResume, not only on connection, so onPause
     * unbinds even if the connection has not reported back; the checks on it keep unbindService
     * from running twice.
     */
    private boolean isServiceBound = false;
    private PlayerBackgroundService playerService;
    /**
     * Local copy of the like icon's state; the click handler reads it to choose between sending 2
     * and 0.
     */
    private boolean isLiked;
    @BindView(R.id.pbarLike)
    ProgressBar mPbarLike;
    /**
     * Timer that keeps the like button disabled after a click; it disposes itself on tick 6.
     */
    private Disposable likeTimerDisposable;
    CompositeDisposable disposables;
    /**
     * Guards the by-id header setup so repeated 1001 states don't refill it.
     */
    private boolean isGenreLoaded;
    /**
     * Subscription to the service's event subject, made on each connection and disposed in
     * onPause.
     */
    Disposable serviceDisposable;
    /**
     * Created in onResume and reused by unbindPlayerService to stop the service.
     */
    private Intent serviceIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel(SingleGenreActivityViewModel.class);
        setContentView(R.layout.activity_single_genre);
        ButterKnife.bind(this);
        // 0 is the default when the extra is missing and is treated as no id given.
        genreId = getIntent().getIntExtra("genreId", 0);
        if (getIntent().hasExtra("genre")) {
            genre = getIntent().getParcelableExtra("genre");
        }
        // Only the parcelled genre can be shown before loading; a by-id screen gets its header in
        // renderState.
        if (genreId == 0) {
            setupHeader();
        }
        // Both branches load the same id: genreId when set, otherwise the parcelled genre's id.
        if (savedInstanceState != null) {
            if (genreId == 0) viewModel.loadGenre(genre.id());
            else viewModel.loadGenre(genreId);
        } else {
            if (genreId == 0) {
                viewModel.loadGenre(genre.id());
            } else {
                viewModel.loadGenre(genreId);
            }
        }
        // The pager needs the same resolved id, so it is built after genre and genreId are known.
        setupViewPager();
        setupToolbar();
        observeViewModel();
        // The interstitial is requested only when the view model reports playback as not ready.
        if (!viewModel.isPlaybackReady()) {
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        // A new ad object is made on each call, so a recreated activity requests another ad.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The ad is shown from the listener, after loading reports back, and only if
        // interstitialAd.isLoaded() returns true. Failures are ignored, so the screen works without an
        // ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) interstitialAd.show();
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
     * Does nothing while genre is null. An empty cover string leaves the image unset instead of
     * parsing it. The title uses nameFa when the view model reports Persian, otherwise name.
     */
    private void setupHeader() {
        if (genre != null) {
            if (!TextUtils.isEmpty(genre.cover()))
                mImgGenreCover.setImageURI(Uri.parse(genre.cover()));
            if (viewModel.isPersianLanguage()) mTxtToolbarTitle.setText(genre.nameFa());
            else mTxtToolbarTitle.setText(genre.name());
        }
    }

    private void setupViewPager() {
        if (genreId == 0) {
            pagerAdapter = new GenreTabsAdapter(this, getSupportFragmentManager(), genre.id());
        } else {
            pagerAdapter = new GenreTabsAdapter(this, getSupportFragmentManager(), genreId);
        }
        mVpGenres.setAdapter(pagerAdapter);
        mTlGenres.setupWithViewPager(mVpGenres);
        mVpGenres.setPagingEnabled(true);
        // Keeps up to four pages on each side alive, so switching among the tabs doesn't destroy
        // and recreate their fragments.
        mVpGenres.setOffscreenPageLimit(4);
        // Starts on the page at index 3.
        mVpGenres.setCurrentItem(3);
        // Registered after setCurrentItem(3), so only later tab selections restyle the titles;
        // reselecting the current tab changes nothing.
        mTlGenres.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabFonts(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the given page and makes its tab title bold and the other tab titles regular
     */
    private void updateTabFonts(int position) {
        // Each case moves the pager to the tab's index and restyles four titles. The lookups
        // assume the TabLayout's first child holds the tab views, each a LinearLayout whose child
        // at index 1 is the title TextView, so tabs 0 to 3 must exist. Example: position 2 bolds
        // title 2 and sets titles 0, 1 and 3 regular. Positions outside 0 to 3 do nothing.
        switch (position) {
            case 0:
                //page change
                mVpGenres.setCurrentItem(0);
                // Persian uses the shabnam fonts, other languages roboto.
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;

            case 1:
                //page change
                mVpGenres.setCurrentItem(1);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;

            case 2:
                mVpGenres.setCurrentItem(2);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;

            case 3:
                mVpGenres.setCurrentItem(3);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(3)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(1)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((LinearLayout) ((LinearLayout) mTlGenres.getChildAt(0)).getChildAt(2)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // Hides the default title because setupHeader writes the title into txtToolbarTitle.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void renderState(GenreResult state) {
        // Codes without a case here are ignored by the screen.
        switch (state.code) {
            case 1001:
                // Only a by-id screen takes the genre from the result, and only once; a parcelled
                // genre is kept as passed in.
                if ((genreId != 0) && !isGenreLoaded) {
                    genre = state.genre;
                    setupHeader();
                    isGenreLoaded = true;
                }
                // Every 1001 state reaching here sends a new follow-state request, but only for
                // logged-in users.
                if (viewModel.isLoggedIn())
                    viewModel.likeGenre(genre.id());
                break;
            // Follow value 2 shows the liked icon and any other value the unliked one; a null
            // follow keeps the current icon. Either way the progress bar gives way to the icon.
            case 1003:
                if (state.follow != null) {
                    if (state.follow.value() == 2) {
                        mImgToolbarLike.setImageResource(R.drawable.ic_liked);
                        isLiked = true;
                    } else {
                        mImgToolbarLike.setImageResource(R.drawable.ic_like);
                        isLiked = false;
                    }
                }
                mPbarLike.setVisibility(View.GONE);
                mImgToolbarLike.setVisibility(View.VISIBLE);
                break;
            // Resets to unliked and shows the icon.
            case 1004:
                isLiked = false;
                mImgToolbarLike.setImageResource(R.drawable.ic_like);
                mPbarLike.setVisibility(View.GONE);
                mImgToolbarLike.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.imgToolbarBack, R.id.imgToolbarLike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToolbarBack:
                onBackPressed();
                break;
            case R.id.imgToolbarLike:
                // Logged-out users are sent to LoginActivity and nothing changes locally.
                if (viewModel.isLoggedIn()) {
                    mImgToolbarLike.setEnabled(false);
                    // interval(0, 1, SECONDS) emits 0 at once and then one tick per second, so
                    // tick 6 comes about six seconds after the click; that is how long the button
                    // stays disabled against repeated taps.
                    likeTimerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                if (tick == 6) {
                                    mImgToolbarLike.setEnabled(true);
                                    likeTimerDisposable.dispose();
                                }
                            });
                    // Added to disposables so the timer is cleared along with the screen's other
                    // subscriptions.
                    disposables.add(likeTimerDisposable);
                    // The icon and isLiked change at once, before the server answers; a failed
                    // update is only logged by the view model, so the icon keeps the new state
                    // until a 1003 or 1004 state arrives.
                    if (!isLiked) {
                        // genre is null for a by-id screen until loading finishes, so genreId is
                        // the fallback.
                        if (genre != null)
                            viewModel.updateLikeState(genre.id(), 2);
                        else viewModel.updateLikeState(genreId, 2);

                        mImgToolbarLike.setImageResource(R.drawable.ic_liked);
                        isLiked = true;
                    } else {
                        // Sending 0 reverses a like.
                        if (genre != null) viewModel.updateLikeState(genre.id(), 0);
                        else viewModel.updateLikeState(genreId, 0);
                        mImgToolbarLike.setImageResource(R.drawable.ic_like);
                        isLiked = false;
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disposed first so service events stop reaching this screen while it is paused.
        if (serviceDisposable != null) serviceDisposable.dispose();
        if (isServiceBound) {
            // Unbinds through the application context because onResume bound through it.
            getApplicationContext().unbindService(serviceConnection);
            isServiceBound = false;

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        //bind player service
        if (App.getMode() != -1) {
            serviceIntent = new Intent(
                    this,
                    PlayerBackgroundService.class
            );
            // Bound on every resume and unbound on every pause, so each visible period has its own
            // connection.
            getApplicationContext().
                    bindService(serviceIntent, serviceConnection, 1);
            // Set before the connection arrives so a pause that comes first still unbinds.
            isServiceBound = true;
            mMediaPlayerView.show();
        } else {
            mMediaPlayerView.hide();
        }

    }

    /**
     * Receives the player service once bindService connects.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only for a binder from the in-process PlayerBackgroundService.
            PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) service;
            isServiceBound = true;
            playerService = binder.getService();
            // Copies the service's current index, track list, player state and album id into the
            // mini player before listening, so the view is right even if no event follows.
            mMediaPlayerView.setTrackModel(new TrackPage(playerService.getCurrentIndex(), playerService.getTracks()));
            mMediaPlayerView.setPlayPauseStatus(playerService.getPlayerState());
            mMediaPlayerView.setAlbumId(playerService.getAlbumId());
            // Registers callbacks that drive this screen's mini player.
            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    mMediaPlayerView.hide();
                }

                @Override
                public void onSongChanged(TrackPage tracks) {
                    mMediaPlayerView.setTrackModel(tracks);
                    mMediaPlayerView.setPlaylistId(playerService.getPlaylistId());
                    mMediaPlayerView.setAlbumId(playerService.getAlbumId());
                }

                @Override
                public void onProgress(int pos) {
                    mMediaPlayerView.setPlayPauseStatus(pos);
                }
            });
            // Subscribed on each connection; onPause disposes it. Action 1002 with value 2000
            // unbinds and stops the service, but only while still bound.
            serviceDisposable = playerService.eventSubject
                    .subscribe(bundle -> {
                        if (bundle.getInt("action") == 1002 &&
                                isServiceBound) {
                            if (bundle.getInt("value") == 2000) {
                                unbindPlayerService();
                            }
                        }
                    });
            // Handles the same value 2000 when it is already the player state at connect time.
            if (playerService.getPlayerState() == 2000)
                unbindPlayerService();

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only clears the flag; playerService and the listener set on it are left as they are.
            isServiceBound = false;
        }
    };

    /**
     * Posted to the UI thread so the check, unbind and stop run there whatever thread the event
     * subject emits on. The isServiceBound check keeps a second call from unbinding again, and
     * stopService uses the intent from the latest onResume.
     */
    private void unbindPlayerService() {
        runOnUiThread(() -> {
            if (isServiceBound) {
                getApplicationContext().unbindService(serviceConnection);
                getApplicationContext().stopService(serviceIntent);
                isServiceBound = false;
            }
        });
    }
}
