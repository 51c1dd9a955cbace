/*
 * Shows the items of one promotion (tracks, albums, playlists or artists, chosen by the "type"
 * intent extra) in a three-column grid, and asks the view model for more pages as the user
 * scrolls. onCreate reads the id and type, requests the first page, builds the one adapter
 * matching the type and then observes the view model; renderState pushes each list into that
 * adapter. Between onResume and onPause the activity binds to PlayerBackgroundService so the mini
 * player view follows playback, and it unbinds and stops the service when the player reports state
 * 2000. Track clicks open the full player or an actions dialog, and the playlist methods add a
 * track to a stored playlist of at most 100 tracks.
 */
package com.zalsanix.android.activities.singlepromotion;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.playlist.PlaylistListAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;
import com.zalsanix.android.views.MediaPlayerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SinglePromotionActivity extends BaseActivity<PromotionState, SinglePromotionActivityViewModel> {
    @Inject
    Provider<HomeTrackAdapter> trackAdapterProvider;
    /**
     * Only the adapter for the current promotionType is ever assigned; the other three stay null.
     * The bind methods are safe only because renderState switches on the same promotionType that
     * chose the adapter.
     */
    HomeTrackAdapter trackAdapter;
    AlbumSubjectAdapter albumAdapter;
    PlaylistListAdapter playlistAdapter;
    @Inject
    Provider<FollowingsAdapter> followingsAdapterProvider;
    FollowingsAdapter followingsAdapter;
    @Inject
    CompositeDisposable compositeDisposable;
    /**
     * Subscription to the service's event subject. It is created anew on each service connection
     * and disposed in onPause.
     */
    io.reactivex.disposables.Disposable playerDisposable;
    @BindView(R.id.rvPromotions)
    RecyclerView mRvPromotions;
    @BindView(R.id.imgToolbarIcon)
    ImageView mImgToolbarIcon;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.mediaPlayerView)
    MediaPlayerView mMediaPlayerView;
    /**
     * Read from the "id" extra and defaults to 0 when the extra is absent. The same value is
     * passed to every first-page and next-page load.
     */
    private int promotionId;
    /**
     * Read from the "type" extra and used in every switch in this class. Only "track", "album",
     * "playlist" and "artist" do anything. Switching on a null String throws NullPointerException,
     * so the extra must be present.
     */
    private String promotionType;
    private Intent serviceIntent;
    private PlayerBackgroundService playerService;
    /**
     * Set to true in onResume as soon as bindService is called, before the connection arrives, and
     * again in onServiceConnected. Every unbind path checks this flag and then clears it, so
     * unbindService runs once per bind.
     */
    private boolean serviceBound = false;
    /**
     * The callbacks run after onResume binds the service. They copy the service's current state
     * into mMediaPlayerView and then keep it updated through a listener and an event subscription.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for the local binder type that PlayerBackgroundService returns.
            // This requires the service to run in the same process.
            final PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) service;
            serviceBound = true;
            playerService = binder.getService();

            // A track page is built only when the service holds a track list. The play/pause
            // status and album id are pushed in every case.
            if (playerService.getTracks() != null) {
                mMediaPlayerView.setTrackModel(new TrackPage(playerService.getCurrentIndex(),
                        playerService.getTracks()));
            }
            mMediaPlayerView.setPlayPauseStatus(playerService.getPlayerState());

            mMediaPlayerView.setAlbumId(playerService.getAlbumId());
            // Registers a listener that mirrors playback: onPrepared hides the mini player,
            // onSongChanged refreshes the track page (skipped when null) together with the
            // playlist and album ids, and onProgress updates the play/pause button.
            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    mMediaPlayerView.hide();
                }

                @Override
                public void onSongChanged(TrackPage trackPage) {
                    if (trackPage != null) {
                        mMediaPlayerView.setTrackModel(trackPage);
                    }
                    mMediaPlayerView.setPlaylistId(playerService.getPlaylistId());
                    mMediaPlayerView.setAlbumId(playerService.getAlbumId());
                }

                @Override
                public void onProgress(int playbackState) {
                    mMediaPlayerView.setPlayPauseStatus(playbackState);
                }
            });

            // Each event bundle carries an "action" int and a "value" int. Only action 1002 with
            // value 2000 triggers unbindAndStopPlayer. The serviceBound check ignores events that
            // arrive after the activity has already unbound.
            playerDisposable = playerService.eventSubject.subscribe(bundle -> {
                int mAction = bundle.getInt("action");
                if (mAction == 1002 && serviceBound) {
                    int state = bundle.getInt("value");
                    if (state == 2000) {
                        unbindAndStopPlayer();
                    }
                }
            });

            // Checks the state once at connect time, in addition to the subscription above. This
            // catches a player that already reports 2000 before any new event arrives.
            if (playerService.getPlayerState() == 2000) {
                unbindAndStopPlayer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the flag so that onPause and unbindAndStopPlayer skip unbinding a connection
            // that is already lost.
            serviceBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before setupContent and observeViewModel use it.
        // ButterKnife.bind must follow setContentView so that the bound views can be found.
        initViewModel(SinglePromotionActivityViewModel.class);
        setContentView(R.layout.activity_single_promotion);
        ButterKnife.bind(this);
        promotionId = getIntent().getIntExtra("id", 0);
        promotionType = getIntent().getStringExtra("type");
        setupToolbar();
        // setupContent builds the adapter that renderState writes to, so it runs before
        // observeViewModel starts delivering states.
        setupContent(savedInstanceState);
        observeViewModel();
        // The interstitial ad is requested only when the view model reports that loading is not
        // locked.
        if (!viewModel.isLoadingLocked()) {
            showInterstitialAd();
        }

    }

    private void showInterstitialAd() {
        // A new ad object is created on each call. Its listener shows the ad as soon as it loads.
        // The other callbacks are empty, so a failed load changes nothing on screen.
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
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

    private void setupContent(Bundle savedInstanceState) {
        // A restored instance passes true as the second argument to the loader, and a fresh start
        // passes false. Both branches pick the same loader for each type. An unknown type loads
        // nothing and builds no list.
        if (savedInstanceState != null) {
            switch (promotionType) {
                case "track":
                    viewModel.loadTracks(promotionId, true);
                    break;
                case "album":
                    viewModel.loadAlbums(promotionId, true);
                    break;
                case "playlist":
                    viewModel.loadPlaylists(promotionId, true);
                    break;
                case "artist":
                    viewModel.loadArtists(promotionId, true);
                    break;
            }
        } else {
            switch (promotionType) {
                case "track":
                    viewModel.loadTracks(promotionId, false);
                    break;
                case "album":
                    viewModel.loadAlbums(promotionId, false);
                    break;
                case "playlist":
                    viewModel.loadPlaylists(promotionId, false);
                    break;
                case "artist":
                    viewModel.loadArtists(promotionId, false);
                    break;
            }
        }
        // Builds the grid, adapter, decoration and endless-scroll listener that match the type
        // requested above.
        switch (promotionType) {
            case "track":
                setupTrackList();
                break;
            case "album":
                setupAlbumList();
                break;
            case "playlist":
                setupPlaylistList();
                break;
            case "artist":
                setupArtistList();
                break;
        }
    }

    private void setupToolbar() {
        // The default title is hidden. The layout's own icon and back image stand in for it.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void renderState(PromotionState state) {
        // Only states with code 1001 reach the adapters; any other code leaves the current list on
        // screen.
        if (state.code == 1001) {
            switch (promotionType) {
                case "track":
                    bindTracks(state);
                    break;
                case "album":
                    bindAlbums(state);
                    break;
                case "playlist":
                    bindPlaylists(state);
                    break;
                case "artist":
                    bindArtists(state);
                    break;
            }
        }
    }

    private void bindTracks(PromotionState state) {
        // Replaces the adapter's list with the tracks carried by the state.
        trackAdapter.submitList(state.tracks);
    }

    private void bindAlbums(PromotionState state) {
        albumAdapter.submitList(state.albums);
    }

    private void bindPlaylists(PromotionState state) {
        playlistAdapter.submitList(state.playlists);
    }

    private void bindArtists(PromotionState state) {
        followingsAdapter.submitList(state.artists);
    }

    private void setupTrackList() {
        // Three spans in a vertical grid. The decoration below assumes this span count when it
        // works out columns from position modulo 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        trackAdapter = trackAdapterProvider.get();
        mRvPromotions.setLayoutManager(gridLayoutManager);
        // Keeps up to 30 off-screen item views cached so they can be reused without rebinding, and
        // turns the drawing cache off.
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Converts 16dp to pixels. For example, a display density of 2.0 gives spacing = 32.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());
        // Every item gets spacing/2 above and below, so rows end up one spacing apart. With
        // spacing = 32 in the non-Persian branch, column 0 gets left 24 and right 8, column 1 gets
        // 16 and 16, and column 2 gets left 8 and right 24. Both outer edges are then 24 and both
        // inner gaps are 8+16 = 24. A position of -1 gives -1 modulo 3 and falls into the
        // middle-column case.
        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // When the view model reports Persian, the left and right values for columns 0 and
                // 2 are swapped, mirroring the layout of the other branch.
                if (((SinglePromotionActivityViewModel) viewModel).isPersianLanguage()) {
                    // The value from parent.getChildAdapterPosition(view) modulo 3 picks the offsets for the three grid
                    // columns. This must stay in step with the span count of 3 given to the
                    // GridLayoutManager.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = (spacing * 3) / 4;
                        outRect.right = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 4;
                        outRect.left = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = (spacing * 3) / 4;
                        outRect.left = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            }
        });
        mRvPromotions.setAdapter(trackAdapter);
        // The page number and item count passed to onLoadMore are ignored. The view model is only
        // asked for the next tracks of this promotion.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int total_items_count, RecyclerView view) {
                viewModel.loadNextTracks(promotionId);
            }
        });
        // Action 0 opens MusicPlayerActivity and action 1 opens TrackActionsDialog. Both receive
        // the clicked position, playlist id 0 and the view model's displayed tracks; any other
        // action is ignored. The casts need getDisplayedTracks to return an ArrayList at runtime.
        // An error is logged and, following RxJava rules, ends this subscription, so later clicks
        // are not handled.
        Disposable disposable = trackAdapter.getClicks()
                .hide()
                .subscribe(itemClick -> {
                    switch (itemClick.getAction()) {
                        case 0:
                            timber.log.Timber.d("rv item clicked with action= %s", itemClick.toString());
                            Intent intent = new Intent(this, MusicPlayerActivity.class);
                            intent.putExtra("currentTrack", itemClick.getPosition());
                            intent.putExtra("playlistId", 0);
                            intent.putParcelableArrayListExtra("tracks", ((ArrayList<TrackModel>) (
                                    (SinglePromotionActivityViewModel) viewModel).getDisplayedTracks()));
                            startActivity(intent);
                            break;
                        case 1:
                            TrackActionsDialog trackActionsDialog = new TrackActionsDialog();
                            Bundle arguments = new Bundle();
                            arguments.putInt("currentTrack", itemClick.getPosition());
                            arguments.putInt("playlistId", 0);
                            arguments.putParcelableArrayList("tracks", (ArrayList<TrackModel>) (
                                    (SinglePromotionActivityViewModel) viewModel).getDisplayedTracks());
                            // "whoIs" carries this class's simple name to the dialog.
                            arguments.putString("whoIs", SinglePromotionActivity.class.getSimpleName());
                            trackActionsDialog.setArguments(arguments);
                            if (getFragmentManager() != null) {
                                trackActionsDialog.show(getSupportFragmentManager(), trackActionsDialog.getTag());
                            }
                            break;
                    }
                }, t -> {
                    timber.log.Timber.e(t, "sending track list action failed");
                });
        // The subscription is added to the shared container so it can be disposed together with
        // others.
        compositeDisposable.add(disposable);
    }

    /**
     * show playlist picker dialogue
     */
    public void addToPlaylist(TrackModel trackModelClicked) {
        // A null track is ignored. Otherwise the dialog receives the track, the allowed playlist
        // count, the login flag and this class's name.
        if (trackModelClicked != null) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", trackModelClicked);
            bundle.putInt("allowedPlaylistsCount", viewModel.getPlaylistCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", SinglePromotionActivity.class.getSimpleName());
            // The "playlists" key is added only when the view model has a non-empty list;
            // otherwise the dialog gets no such key.
            if (((SinglePromotionActivityViewModel) viewModel).getPlaylists() != null && !((SinglePromotionActivityViewModel) viewModel).getPlaylists().isEmpty())
                bundle.putParcelableArrayList("playlists", ((ArrayList) (
                        (SinglePromotionActivityViewModel) viewModel).getPlaylists()));

            addToPlaylistDialog.setArguments(bundle);
            // The dialog is not shown while the activity is being destroyed or finishing, so no
            // fragment transaction runs on an activity that is going away.
            if (!isDestroyed() && !isFinishing()) {
                addToPlaylistDialog.show(getSupportFragmentManager(), addToPlaylistDialog.getTag());
            }
        }
    }

    /**
     * when clicked on a playlist this method calls saveTrack() in viewModel and then addTrackToPlaylist()
     */
    public void addTrackToPlaylist(int position, TrackModel trackModelClicked) {
        // The track is stored by its id as a String, with offline flag "0" and its cover.
        TrackTableModel customTrack = new TrackTableModel(String.valueOf(trackModelClicked.id()), "0",
                trackModelClicked.cover());
        PlaylistTableModel playlistModel = new PlaylistTableModel();
        // position indexes the list from getPlaylists(), which must match the order the picker
        // showed. An out-of-range position throws IndexOutOfBoundsException.
        playlistModel = ((SinglePromotionActivityViewModel) viewModel).getPlaylists().get(position);
        // The track is saved before the size check, so it is stored even when the playlist turns
        // out to be full.
        viewModel.saveTrack(customTrack);
        // A track is added only while the playlist has fewer than 100 tracks. At 99 the add
        // succeeds and the count reaches 100; at 100 the playlist-full toast is shown.
        if (playlistModel.tracks.size() < 100) {
            boolean isTrackExistent = false;
            if (!playlistModel.tracks.isEmpty()) {
                for (int i = 0; i < playlistModel.tracks.size(); i++) {
                    // Two tracks count as the same only when both track id and offline flag are equal.
                    if (playlistModel.tracks.get(i).getTrackId().equals(customTrack.getTrackId()) && playlistModel.tracks.get(i).getIsOffline().equals(customTrack.getIsOffline())) {
                        isTrackExistent = true;
                        break;
                    }
                }
                if (!isTrackExistent) {
                    playlistModel.tracks.add(customTrack);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlistModel.tracks.add(customTrack);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist is marked offline "0" and written back under its id. This happens even
            // when the track was a duplicate and nothing was added.
            playlistModel.setIsOffline("0");
            viewModel.addTrackToPlaylist(playlistModel, playlistModel.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * create playlistModel and after adding the track, it calls saveTrack() in ViewModel and then addTrackToPlaylist()
     */
    public void createPlaylistWithTrack(TrackModel trackModelClicked, String playlistName) {
        // When a playlist with this name already exists, it is reused and a toast says so.
        // Otherwise a new one is named, given id "1", user "1" and offline "0", and saved.
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        if (viewModel.getPlaylistByName(playlistName) != null) {
            playlistTableModel = viewModel.getPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistTableModel.setName(playlistName);
            playlistTableModel.setPlaylistId("1");
            playlistTableModel.setUserId("1");
            playlistTableModel.setIsOffline("0");
            viewModel.savePlaylist(playlistTableModel);
            showToastRes(R.string.create_successfully);
        }
        TrackTableModel customTrack = new TrackTableModel(String.valueOf(trackModelClicked.id()), "0",
                trackModelClicked.cover());
        // The track is saved whether or not it ends up in the playlist.
        viewModel.saveTrack(customTrack);

        boolean isTrackExistent = false;
        // A non-empty playlist is checked for the same id and offline flag and then for the
        // 100-track cap. An empty playlist takes the track without either check.
        if (!(playlistTableModel.tracks == null) && !playlistTableModel.tracks.isEmpty()) {
            for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                if (playlistTableModel.tracks.get(i).getTrackId().equals(customTrack.getTrackId()) && playlistTableModel.tracks.get(i).getIsOffline().equals(customTrack.getIsOffline())) {
                    isTrackExistent = true;
                    break;
                }
            }
            if (playlistTableModel.tracks.size() < 100) {
                if (!isTrackExistent) {
                    playlistTableModel.tracks.add(customTrack);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlistTableModel.tracks.add(customTrack);
        }

        // The playlist is looked up again by name to get its stored id, so savePlaylist must have
        // stored it by this point, or getId() is called on null.
        long position = viewModel.getPlaylistByName(playlistTableModel.getName()).getId();
        viewModel.addTrackToPlaylist(playlistTableModel, position);
    }

    private void setupAlbumList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // The album adapter is built directly with its diff callback and grid view holder factory.
        // Its layout, caching and spacing match the track grid.
        albumAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(),
                new GridAlbumViewHolderFactory(),
                false, false);
        mRvPromotions.setLayoutManager(gridLayoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());
        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                if (((SinglePromotionActivityViewModel) viewModel).isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = (spacing * 3) / 4;
                        outRect.right = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 4;
                        outRect.left = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = (spacing * 3) / 4;
                        outRect.left = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            }
        });
        mRvPromotions.setAdapter(albumAdapter);
        // Scrolling near the end requests the next album page for this promotion.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int total_items_count, RecyclerView view) {
                viewModel.loadNextAlbums(promotionId);
            }
        });
    }

    private void setupPlaylistList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // The playlist adapter is built directly with its diff callback and view holder factory,
        // on the same three-column grid and spacing.
        playlistAdapter = new PlaylistListAdapter(new PlaylistDiffCallback(),
                new PlaylistVHFactory(),
                false);
        mRvPromotions.setLayoutManager(gridLayoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());
        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                if (((SinglePromotionActivityViewModel) viewModel).isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = (spacing * 3) / 4;
                        outRect.right = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 4;
                        outRect.left = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = (spacing * 3) / 4;
                        outRect.left = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            }
        });
        mRvPromotions.setAdapter(playlistAdapter);
        // Scrolling near the end requests the next playlist page for this promotion.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int total_items_count, RecyclerView view) {
                viewModel.loadNextPlaylists(promotionId);
            }
        });
    }

    private void setupArtistList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // The artist list reuses the followings adapter, on the same three-column grid and
        // spacing.
        followingsAdapter = followingsAdapterProvider.get();
        mRvPromotions.setLayoutManager(gridLayoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());
        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                if (((SinglePromotionActivityViewModel) viewModel).isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = (spacing * 3) / 4;
                        outRect.right = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 4;
                        outRect.left = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = (spacing * 3) / 4;
                        outRect.left = spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else {
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    }
                }
            }
        });
        mRvPromotions.setAdapter(followingsAdapter);
        // Scrolling near the end requests the next artist page for this promotion.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int total_items_count, RecyclerView view) {
                viewModel.loadNextArtists(promotionId);
            }
        });
    }

    @OnClick(R.id.imgToolbarBack)
    public void onViewClicked() {
        // The toolbar back image does the same as the system back action.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event subscription is disposed before unbinding, so no stop event can reach
        // unbindAndStopPlayer while the activity is paused.
        if (playerDisposable != null) {
            playerDisposable.dispose();
        }
        if (serviceBound) {
            // Unbinds on the application context because that is the context that bound the
            // service in onResume.
            getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // When App.getMode() is not -1, the service is bound (BIND_AUTO_CREATE creates it if
        // needed) and the mini player is shown; when it is -1, the mini player is hidden and
        // nothing is bound.
        if (App.getMode() != -1) {
            serviceIntent = new Intent(this, PlayerBackgroundService.class);
            getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            serviceBound = true;
            mMediaPlayerView.show();
        } else {
            mMediaPlayerView.hide();
        }

    }

    private void unbindAndStopPlayer() {
        // Runs on the main thread whatever thread calls it. The serviceBound check makes a second
        // call a no-op, for example when both the connect-time check and an event ask for a stop.
        this.runOnUiThread(() -> {
            if (serviceBound) {
                getApplicationContext().unbindService(serviceConnection);
                // After unbinding, the service is also stopped through the same intent that
                // onResume used to bind it.
                getApplicationContext().stopService(serviceIntent);
                serviceBound = false;
            }
        });
    }
}
