/*
 * Shows one playlist's cover, name, counts, follow control and paged track list, starting from
 * either a parcelled playlist or a numeric id passed in the intent. onCreate binds views, fills
 * the details at once when a playlist was parcelled, builds the track list and asks the view model
 * for the first page. Results come back through renderState, which fills the list, binds details
 * in id mode, and updates the follow state and follower count. A follow tap updates the view
 * before the server answers, sends the action through the view model and toggles a messaging
 * topic, while app bar state changes truncate or restore the title and enable or disable the
 * follow button. Track taps open the player or an actions dialog, and the add-to-playlist methods
 * edit locally saved playlists through the view model.
 */
package com.zalsanix.android.activities.singleplaylist;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.PlayerRelatedTracksAdapter;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.utils.NumberFormatter;
import com.zalsanix.android.utils.PlaylistCollapsingImageLayout;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Activity that shows details of the selected playlist
 */
public class SinglePlaylistActivity extends BaseActivity<SinglePlaylistResult, SinglePlaylistActivityViewModel> implements
        AppBarLayout.OnOffsetChangedListener, ControllableAppBarLayout.OnStateChangeListener {

    @BindView(R.id.rlPlaylistFollow)
    RelativeLayout mRlPlaylistFollow;
    @BindView(R.id.imgMore)
    AppCompatImageView mImgMore;
    @BindView(R.id.rlCover)
    RelativeLayout mRlCover;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.txtCountFollower)
    TextView mTxtCountFollower;
    @BindView(R.id.txtCountTrack)
    TextView mTxtCountTrack;
    @BindView(R.id.imgVerify)
    AppCompatImageView mImgVerify;
    @BindView(R.id.txtPlaylistCreator)
    AppCompatTextView mTxtPlaylistCreator;
    @BindView(R.id.llPlaylistDetails)
    LinearLayout mLlPlaylistDetails;
    @BindView(R.id.rvTracks)
    RecyclerView mRvTracks;
    @BindView(R.id.rlPlaylistCover)
    RelativeLayout mRlPlaylistCover;
    @BindView(R.id.ctlSinglePlaylist)
    PlaylistCollapsingImageLayout mCtlSinglePlaylist;
    @BindView(R.id.appBar)
    ControllableAppBarLayout mAppBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.txtPlaylistFollow)
    AppCompatTextView mTxtPlaylistFollow;
    @BindView(R.id.imgPlaylistCoverOverlay)
    SimpleDraweeView mImgPlaylistCoverOverlay;
    @BindView(R.id.imgBackgroundOverlay)
    SimpleDraweeView mImgBackgroundOverlay;
    @BindView(R.id.llPlaylistFollow)
    LinearLayout mLlPlaylistFollow;
    @BindView(R.id.llPlaylistUnFollow)
    LinearLayout mLlPlaylistUnFollow;
    @BindView(R.id.txtPlaylistUnFollow)
    AppCompatTextView mTxtPlaylistUnFollow;

    private PlaylistModel playlist; //passed playlist to the activity
    private LinearLayoutManager layoutManager;
    /**
     * Taken once from adapterProvider in setupTrackList; cacheTracks writes fetched tracks into
     * it, so it must exist before any result arrives.
     */
    PlayerRelatedTracksAdapter adapter;
    @Inject
    Provider<PlayerRelatedTracksAdapter> adapterProvider;
    /**
     * Holds the follow-button timer and the adapter click subscription, so both end together when
     * onDestroy clears it.
     */
    @Inject
    CompositeDisposable disposables;

    /**
     * Mirrors which follow control is visible; follow taps flip it and results with code 1003 or
     * 1004 set it again.
     */
    private boolean following;

    /**
     * Kept in a field so the tick callback can dispose its own subscription once it reaches 6.
     */
    private Disposable followTimer;
    /**
     * Untruncated playlist name, kept so the EXPANDED app bar state can restore it after IDLE has
     * shortened the label.
     */
    private String playlistTitle;
    /**
     * Set after the first follow-status request, so later track pages don't request it again.
     */
    private boolean playlistSynced;
    /**
     * Set once the first result in id mode has supplied the playlist, so later pages don't rebind
     * the details.
     */
    private boolean tracksLoaded;
    /**
     * 0, from a missing extra, means the parcelled playlist is used; any other value is fetched
     * from the server.
     */
    private int playlistId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar flags are applied first, before the content view is inflated.
        setupStatusBar();
        super.onCreate(savedInstanceState);
        initViewModel(SinglePlaylistActivityViewModel.class);
        setContentView(R.layout.activity_single_playlist);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("playlist"))
                playlist = getIntent().getParcelableExtra("playlist");
            playlistId = getIntent().getIntExtra("playlistId", 0);
        }
        setupToolbar();
        setupAppBarListener();
        // In id mode there is no playlist object yet; the details are bound later from the first
        // server result in renderState.
        if (playlistId == 0)
            bindPlaylistDetails();
        // Built before any request is made, because cacheTracks writes into the adapter created
        // here.
        setupTrackList();
        // Both modes pass false, which goes through loadPlaylist to fetch the current page; with
        // neither a parcelled playlist nor an id, nothing is requested.
        if (playlistId == 0) {
            if (playlist != null)
                viewModel.loadTracks(playlist.id(), false);
        } else {
            viewModel.loadTracks(playlistId, false);
        }
        observeViewModel();
        // No interstitial is built when the repository reports downloads enabled for the user.
        if (!viewModel.isSubscribed()) {
            showInterstitialAd();
        }
    }

    /**
     * Builds, loads and shows one interstitial. The listener is attached after loadAd, and the
     * only non-empty callback is onAdLoaded().
     */
    private void showInterstitialAd() {

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // show is only called when the ad reports itself loaded.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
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
    public void renderState(SinglePlaylistResult state) {
        // Only the codes below are handled; any other result leaves the screen unchanged.
        switch (state.code) {
            case 1001:
                // In id mode only the first result's playlist is taken and bound; later pages
                // carry tracks only as far as this method is concerned.
                if (playlistId != 0 && !tracksLoaded) {
                    playlist = state.playlist;
                    bindPlaylistDetails();
                    tracksLoaded = true;
                }
                if (state.tracks != null)
                    cacheTracks(state);
                break;
            case 1003:
                // A value of 2 matches what a follow tap sends, so it shows the unfollow control
                // and subscribes to the topic (playlist 42 gives playlist_42); any other value
                // shows the follow control and unsubscribes.
                if (state.follow != null) {
                    if (state.follow.value() == 2) {
                        if (playlist != null)
                            FirebaseMessaging.getInstance().subscribeToTopic("playlist_" + playlist.id());
                        mLlPlaylistFollow.setVisibility(View.GONE);
                        mLlPlaylistUnFollow.setVisibility(View.VISIBLE);
                        following = true;
                    } else {
                        if (playlist != null)
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("playlist_" + playlist.id());
                        mLlPlaylistFollow.setVisibility(View.VISIBLE);
                        mLlPlaylistUnFollow.setVisibility(View.GONE);
                        following = false;
                    }
                }
                break;
            case 1004:
                // Resets to not following, with the follow control visible.
                following = false;
                mLlPlaylistFollow.setVisibility(View.VISIBLE);
                mLlPlaylistUnFollow.setVisibility(View.GONE);
                break;
            case 1005:
                // The follower count is replaced only after bindPlaylistDetails has already filled
                // the text.
                if (state.action != null && mTxtCountFollower != null &&
                        !TextUtils.isEmpty(mTxtCountFollower.getText().toString()))
                    mTxtCountFollower.setText(NumberFormatter.format(state.action.likeCount()));
                break;
            case 1006:
                Log.d("action follow", "failed");
                break;
        }
    }

    /*
    assign fetched tracks list to the adapters list
     */
    private void cacheTracks(SinglePlaylistResult state) {
        // An empty page leaves the adapter as it is. After the first non-empty page, a logged-in
        // user's follow status is requested once.
        if (state.tracks != null && !state.tracks.isEmpty()) {
            adapter.setTracks(state.tracks);
            if (!playlistSynced && viewModel.isLoggedIn() && playlist != null) {
                viewModel.toggleFollow(playlist.id());
                playlistSynced = true;
            }
        }
    }

    /**
     * reset cover images and texts from the consumed playlist model
     */
    private void bindPlaylistDetails() {
        if (playlist != null) {
            // A cover fills both the background and the cover image; when owner is not 0 both also
            // get overlays, and the cover gets 20px rounded corners.
            if (!TextUtils.isEmpty(playlist.cover())) {
                mImgBackground.setImageURI(Uri.parse(playlist.cover()));
                mImgPlaylistCover.setImageURI(Uri.parse(playlist.cover()));
                if (playlist.owner() != 0) {
                    GenericDraweeHierarchy draweeBackgroundOverlay = GenericDraweeHierarchyBuilder.newInstance(getResources())
                            .setOverlay(getResources().getDrawable(R.drawable.ol_gr_single_playlist_user_ttb)).build();
                    mImgBackgroundOverlay.setHierarchy(draweeBackgroundOverlay);
                    RoundingParams roundingParams = new RoundingParams();
                    roundingParams.setCornersRadius(20f);
                    GenericDraweeHierarchy draweeHierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                            .setRoundingParams(roundingParams).setOverlay(getResources().getDrawable(R.drawable.bg_gr_playlist_user)).build();
                    mImgPlaylistCover.setHierarchy(draweeHierarchy);
                }
            }
            if (!TextUtils.isEmpty(playlist.icon())) {
                mImgPlaylistCoverOverlay.setImageURI(playlist.icon());
            }
            if (!TextUtils.isEmpty(playlist.name())) {
                playlistTitle = playlist.name();
                mTxtPlaylistName.setText(playlist.name());
            }
            // Counts are set even when they are 0; owner 0 additionally shows the verify badge and
            // fixed creator text.
            mTxtCountFollower.setText(NumberFormatter.format(playlist.followersCount()));
            mTxtCountTrack.setText(String.valueOf(playlist.tracksCount()));
            if (playlist.owner() == 0) {
                mImgVerify.setVisibility(View.VISIBLE);
                mTxtPlaylistCreator.setText("By Sonora");
            }
        }
        // Runs even when playlist is null, setting the collapsed title margin to 0.
        resetTitleOffset();
    }

    @OnClick({R.id.imgBack, R.id.imgMore, R.id.rlPlaylistFollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgMore:
                break;
            case R.id.rlPlaylistFollow:
                if (viewModel.isLoggedIn()) {
                    // The button stays disabled until the timer reaches tick 6; interval emits 0
                    // at once, so this is about six seconds, unless an EXPANDED app bar state
                    // enables it earlier.
                    mRlPlaylistFollow.setEnabled(false);
                    followTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                if (aLong == 6) {
                                    mRlPlaylistFollow.setEnabled(true);
                                    followTimer.dispose();
                                }
                            });
                    // Kept in the activity's container, which onDestroy clears.
                    disposables.add(followTimer);
                    //change following state for the render function
                    if (playlist != null)
                        if (!following) {
                            // The controls switch before the server answers: a tap while not
                            // following sends action 2, otherwise action 0, and a later result
                            // with code 1003 or 1004 sets them again.
                            FirebaseMessaging.getInstance().subscribeToTopic("playlist_" + playlist.id());
                            viewModel.followPlaylist(playlist.id(), 2);
                            mLlPlaylistFollow.setVisibility(View.GONE);
                            mLlPlaylistUnFollow.setVisibility(View.VISIBLE);
                            following = true;
                        } else {
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("playlist_" + playlist.id());
                            viewModel.followPlaylist(playlist.id(), 0);
                            mLlPlaylistFollow.setVisibility(View.VISIBLE);
                            mLlPlaylistUnFollow.setVisibility(View.GONE);
                            following = false;
                        }
                } else
                    startActivity(new Intent(this, LoginActivity.class));

                break;
        }
    }

    /**
     * attach listener to the app bar
     */
    private void setupAppBarListener() {
        mAppBar.setOnStateChangeListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * add the status bar height as top margin of the toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The platform status bar height, 0 if the resource is absent, becomes the toolbar's
            // top margin, because setupStatusBar lets the layout extend under the status bar.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast requires the toolbar's parent to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mToolbar.getLayoutParams();
            params.setMargins(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(params);
        }
    }

    /**
     * let the layout draw behind a colored status bar in android 5 and higher
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Translucent status is cleared and system bar backgrounds are enabled so
            // setStatusBarColor takes effect, while the fullscreen and stable layout flags let
            // content draw under the bar.
            winParams.flags &= ~bits;
            window.setAttributes(winParams);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int statusBarColor = ContextCompat.getColor(this, R.color.colorTransparent85);
            window.setStatusBarColor(statusBarColor);
        }
    }

    @Override
    public void onStateChanged(ControllableAppBarLayout.AppBarState state) {
        //set playlist cover and name while user is scrolling and disable follow button when user is in half screen
        switch (state) {
            case IDLE:
                // Between collapsed and expanded the follow button is disabled and names over 14
                // characters are cut: a 20-character name shows its first 14 followed by three
                // dots.
                mImgPlaylistCover.setVisibility(View.VISIBLE);
                mTxtPlaylistName.setVisibility(View.VISIBLE);
                mRlPlaylistFollow.setEnabled(false);
                if (mTxtPlaylistName.getText().length() > 14)
                    mTxtPlaylistName.setText(mTxtPlaylistName.getText().subSequence(0, 14) + "...");
                break;
            case COLLAPSED:
                // The collapsing layout is told it is paused while fully collapsed, and the follow
                // button stays disabled.
                mCtlSinglePlaylist.setOnPausedCalled(true);
                mRlPlaylistFollow.setEnabled(false);
                break;
            case EXPANDED:
                // Restores the full name from playlistTitle and re-enables following, also while
                // the follow timer is still running.
                mTxtPlaylistName.setText(playlistTitle);
                mRlPlaylistFollow.setEnabled(true);
                mCtlSinglePlaylist.setOnPausedCalled(false);
                break;
        }
    }

    /**
     * reset default collapsing title layout margin in playlist cover
     */
    private void resetTitleOffset() {
        mCtlSinglePlaylist.setmTitleLeftCollapsed(0);
    }

    /**
     * create track list recycler view
     */
    private void setupTrackList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = adapterProvider.get();
        mRvTracks.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen rows before recycling them.
        mRvTracks.setItemViewCacheSize(30);
        mRvTracks.setDrawingCacheEnabled(false);
        mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp converted to pixels; only the first row gets half of it as top spacing, e.g.
            // 8dp, which is 16px at density 2.
            final int topOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = topOffset / 2;
                }
            }
        });
        mRvTracks.setAdapter(adapter);
        mRvTracks.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Reads the playlist field, so in id mode no further page is requested until the
                // first result has set it; page and hasNext are handled in the view model.
                if (playlist != null)
                    viewModel.loadMoreTracks(playlist.id());
            }
        });
        //receive position of clicked item from recycler view
        Disposable subscription = adapter.getClickSubject().hide().subscribe(event -> {
            // Action 0 opens the player with the whole fetched list, tapped position, page and
            // hasNext so it can keep paging; action 1 opens the actions dialog with the same list
            // and position.
            switch (event.getAction()) {
                case 0: {
                    Intent intent = new Intent(this, MusicPlayerActivity.class);
                    intent.putExtra("currentTrack", event.getPosition());
                    // The cast requires the view model's list to be an ArrayList.
                    intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) viewModel.getTracks());
                    intent.putExtra("currentPage", viewModel.getPage());
                    intent.putExtra("hasNext", viewModel.hasMore());
                    if (playlist != null)
                        intent.putExtra("playlistId", playlist.id());
                    startActivity(intent);
                }
                break;
                case 1: {
                    TrackActionsDialog trackActionsDialog = new TrackActionsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentTrack", event.getPosition());
                    if (playlist != null)
                        bundle.putInt("playlistId", playlist.id());
                    bundle.putParcelableArrayList("tracks", (ArrayList<TrackModel>) viewModel.getTracks());
                    bundle.putString("whoIs", SinglePlaylistActivity.class.getSimpleName());
                    trackActionsDialog.setArguments(bundle);
                    if (getFragmentManager() != null)
                        trackActionsDialog.show(getSupportFragmentManager(), trackActionsDialog.getTag());
                }
                break;
            }
        }, throwable -> {
            Timber.e(throwable, "sending track list action failed");
        });
        disposables.add(subscription);
    }

    /**
     * open a dialog to allow user select a playlist to add selected track to it
     */
    public void addToPlaylist(TrackModel trackModel) {
        // A null track opens nothing.
        if (trackModel != null) {
            AddToPlaylistDialog playlistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", trackModel); // pass trackModel to playlist dialog
            bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount()); // pass allowed playlists count
            bundle.putBoolean("isLogin", viewModel.isLoggedIn()); // send authentication state to dialog
            bundle.putString("whoIs", SinglePlaylistActivity.class.getSimpleName()); // send activity name to dialog

            // Saved playlists are passed only when at least one exists.
            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())
                bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());

            playlistDialog.setArguments(bundle);
            // The dialog is shown only while the activity is neither finishing nor destroyed.
            if (!isDestroyed() && !isFinishing())
                playlistDialog.show(getSupportFragmentManager(), playlistDialog.getTag());
        }
    }

    /**
     * add track to local saved playlists
     */
    public void addTrackToPlaylist(int playlistPosition, TrackModel track) {
        // The track row is saved with offline flag "0" before any check, so it is stored even when
        // the playlist is full or already holds it.
        TrackTableModel tableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        PlaylistTableModel playlist = new PlaylistTableModel();
        // playlistPosition must index the saved-playlists list; this local PlaylistTableModel
        // shadows the PlaylistModel field.
        playlist = viewModel.getPlaylists().get(playlistPosition);
        viewModel.saveTrack(tableModel);
        // A playlist must hold fewer than 100 tracks to take one: 99 accepts one more, while 100
        // shows the limit message and writes nothing back.
        if (playlist.tracks.size() < 100) {
            if (!playlist.tracks.isEmpty()) {
                boolean isTrackSaved = false;
                // A duplicate is a row with the same track id and the same offline flag.
                for (int i = 0; i < playlist.tracks.size(); i++) {
                    if (playlist.tracks.get(i).getTrackId().equals(tableModel.getTrackId())) {
                        if (playlist.tracks.get(i).getIsOffline().equals(tableModel.getIsOffline())) {
                            isTrackSaved = true;
                            break;
                        }
                    }
                }
                if (!isTrackSaved) {
                    playlist.tracks.add(tableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlist.tracks.add(tableModel);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist is marked with offline flag "0" and written back under its own id, also
            // when the track was already present.
            playlist.setIsOffline("0");
            viewModel.updatePlaylist(playlist, playlist.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * store consumed track in a new playlist
     */
    public void createPlaylistWithTrack(TrackModel trackModel, String playlistName) {
        PlaylistTableModel tableModel = new PlaylistTableModel();
        // An existing playlist with this name is reused, with a message, instead of creating a
        // second one; otherwise a new record with ids "1" and offline flag "0" is saved.
        if (viewModel.findPlaylistByName(playlistName) != null) {
            tableModel = viewModel.findPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            tableModel.setName(playlistName);
            tableModel.setPlaylistId("1");
            tableModel.setUserId("1");
            tableModel.setIsOffline("0");
            viewModel.savePlaylist(tableModel);
            showToastRes(R.string.create_successfully);
        }
        // Same track row and offline flag as in addTrackToPlaylist, saved before the playlist is
        // checked.
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(trackModel.id()),
                "0", trackModel.cover());
        viewModel.saveTrack(trackTableModel);
        // Duplicates match on track id and offline flag; here the 100-track limit is checked after
        // the scan, and an empty track list takes the track with neither check.
        if (tableModel.tracks != null && !tableModel.tracks.isEmpty()) {
            boolean isTrackSaved = false;
            for (int i = 0; i < tableModel.tracks.size(); i++) {
                if (tableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()))
                    if (tableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        isTrackSaved = true;
                        break;
                    }
            }
            if (tableModel.tracks.size() < 100) {
                if (!isTrackSaved)
                    tableModel.tracks.add(trackTableModel);
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else
            tableModel.tracks.add(trackTableModel);
        // The record is looked up again by name to get its stored id, so a playlist saved just
        // above must already be findable under that name.
        PlaylistTableModel playlist = viewModel.findPlaylistByName(tableModel.getName());
        viewModel.updatePlaylist(tableModel, playlist.getId());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the follow timer and the adapter click subscription along with anything else
        // added here.
        disposables.clear();
    }
}
