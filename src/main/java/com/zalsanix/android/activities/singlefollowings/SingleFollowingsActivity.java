/*
 * Shows one category of followed content (tracks, albums, playlists, artists or genres) in a
 * single RecyclerView, picked by the "type" intent extra. onCreate stores that value in pageType.
 * setupContent then asks the view model to load that category and builds the matching adapter and
 * layout. renderState pushes each successful result into the adapter for the same category, and
 * the endless scroll listener requests further pages. While the activity is resumed it binds to
 * PlayerBackgroundService to drive the mini player, and unbinds on pause. Public playlist methods
 * store tracks and playlists through the view model, with each playlist holding at most 100
 * tracks.
 */
package com.zalsanix.android.activities.singlefollowings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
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
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.diff.GenreDiffCallback;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.fragments.category.GenreAdapter;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.playlist.PlaylistListAdapter;
import com.zalsanix.android.fragments.profile.followings.FollowingsAdapter;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.genre.GenreViewHolderFactory;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;
import com.zalsanix.android.views.MediaPlayerView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The base class is typed by the FollowingsResult state that renderState receives and by the view
 * model class passed to initViewModel in onCreate.
 */
public class SingleFollowingsActivity extends BaseActivity<FollowingsResult, SingleFollowingsActivityViewModel> {

    /**
     * setupTrackList takes a fresh HomeTrackAdapter from this provider and assigns it to
     * homeAdapter. On track pages, the injected instance below is replaced before any list is
     * submitted.
     */
    @Inject
    javax.inject.Provider<HomeTrackAdapter>           homeAdapterProvider;
    @Inject
    HomeTrackAdapter                                  homeAdapter;
    @Inject
    AlbumSubjectAdapter                               albumAdapter;
    @Inject
    PlaylistListAdapter                               playlistAdapter;
    /**
     * setupArtistList takes a fresh FollowingsAdapter from this provider and stores it in
     * followingsAdapter, replacing the injected one.
     */
    @Inject
    javax.inject.Provider<FollowingsAdapter>          followingsAdapterProvider;
    @Inject
    FollowingsAdapter                                 followingsAdapter;
    @Inject
    GenreAdapter                                      genreAdapter;
    /**
     * Assigned in onResume just before binding. stopPlayerService reuses it to stop the same
     * service, and that method only runs while serviceBound is true, which onResume sets only
     * after assigning this field.
     */
    private Intent                                    serviceIntent;
    private PlayerBackgroundService playerService;
    private String pageType;
    /**
     * Guards every unbindService call, so each binding is released at most once, whether by
     * onPause or stopPlayerService. It becomes true in onResume before the connection completes,
     * and false on pause, disconnect or stop.
     */
    private boolean                        serviceBound = false;
    /**
     * Collects the track-click subscription made in setupTrackList.
     */
    @Inject
    io.reactivex.disposables.CompositeDisposable                     disposables;
    /**
     * Subscription to the service's event subject. A new one is made on each connection and
     * disposed in onPause.
     */
    io.reactivex.disposables.Disposable                     serviceDisposable;
    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private ServiceConnection              serviceConnection            = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to the player service, take its instance from the binder
            PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) service;
            // The flag is set again here because a connection can follow a bind whose flag was
            // cleared in the meantime.
            serviceBound = true;
            playerService = binder.getService();
            // Seeds the mini player from the service's current index and track list, so it matches
            // whatever is already playing when the activity comes back.
            mMediaPlayerView.setTrackModel(new TrackPage(playerService.getCurrentIndex(), playerService.getTracks()));
            mMediaPlayerView.setPlayPauseStatus(playerService.getPlayerState());
            mMediaPlayerView.setAlbumId(playerService.getAlbumId());
            // Registers this activity's callbacks on the service. Song changes refresh the mini
            // player's track, playlist id and album id. Progress forwards the play or pause state,
            // and prepared hides the mini player.
            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    mMediaPlayerView.hide();
                }

                @Override
                public void onSongChanged(TrackPage track) {
                    mMediaPlayerView.setTrackModel(track);
                    mMediaPlayerView.setPlaylistId(playerService.getPlaylistId());
                    mMediaPlayerView.setAlbumId(playerService.getAlbumId());
                }

                @Override
                public void onProgress(int playing) {
                    mMediaPlayerView.setPlayPauseStatus(playing);
                }
            });
            // Events are bundles of int extras. Only action 1002 with value 2000 stops the player,
            // and only while still bound. Any other action or value is ignored.
            serviceDisposable = playerService.eventSubject.subscribe(bundle -> {
                int action = bundle.getInt("action");
                if (action == 1002) {
                    if (serviceBound) {
                        int signal = bundle.getInt("value");
                        if (signal == 2000){
                            stopPlayerService();
                        }
                    }
                }
            });
            // Handles a service that is already in state 2000 when the connection completes,
            // without waiting for an event from the subject.
            if (playerService.getPlayerState() == 2000) {
                stopPlayerService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is reset. playerService keeps its last reference.
            serviceBound = false;
        }
    };

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgToolbarIcon)
    ImageView mImgToolbarIcon;
    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.mediaPlayerView)
    MediaPlayerView mMediaPlayerView;
    @BindView(R.id.rvPromotions)
    RecyclerView    mRvPromotions;

    /**
     * Order matters here. The view model must exist before anything reads it, and ButterKnife must
     * bind views before the toolbar and lists use them. pageType must be read before setupContent,
     * because every later switch depends on it. If the "type" extra is missing, pageType is null
     * and the string switch in setupContent throws NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel(SingleFollowingsActivityViewModel.class);
        setContentView(R.layout.activity_single_followings);
        ButterKnife.bind(this);
        pageType = getIntent().getStringExtra("type");
        setupToolbar();
        setupContent(savedInstanceState);
        // Observation starts after setupContent, so the adapter fields already hold the instances
        // set up by the list methods when renderState first submits a list.
        observeViewModel();
        // The interstitial is requested only when the view model reports no cached albums, for
        // every page type.
        if (!viewModel.isAlbumsCached()) loadInterstitialAd();
    }

    /**
     * Builds an interstitial for the ad unit in resources, starts loading it, and shows it as soon
     * as onAdLoaded fires and isLoaded confirms it. The other ad callbacks do nothing, so a failed
     * load shows nothing.
     */
    private void loadInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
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
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }
        });
    }

    /**
     * The flag passed to the view model's show methods is true when the activity is being restored
     * from saved state and false on a fresh start. For example, "album" with no saved state calls
     * showAlbums(false), then setupAlbumList. A type that matches no case loads nothing and leaves
     * the RecyclerView without an adapter.
     */
    private void setupContent(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            switch (pageType) {
                case "track":
                    viewModel.showTracks(true);
                    break;
                case "album":
                    viewModel.showAlbums(true);
                    break;
                case "playlist":
                    viewModel.showPlaylists(true);
                    break;
                case "artist":
                    viewModel.showArtists(true);
                    break;
                case "genre":
                    viewModel.showGenres(true);
                    break;
            }
        }
        else {
            switch (pageType) {
                case "track":
                    viewModel.showTracks(false);
                    break;
                case "album":
                    viewModel.showAlbums(false);
                    break;
                case "playlist":
                    viewModel.showPlaylists(false);
                    break;
                case "artist":
                    viewModel.showArtists(false);
                    break;
                case "genre":
                    viewModel.showGenres(false);
                    break;
            }
        }

        switch (pageType) {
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
            case "genre":
                setupGenreList();
                break;
        }
    }

    /**
     * Installs the toolbar as the action bar and hides the default title text.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Only results with code 1001 are rendered; any other code leaves the current list unchanged.
     * The list taken from the result is the one matching pageType, so a result's other lists are
     * never read here.
     */
    @Override
    public void renderState(FollowingsResult data) {
        if (data.code == 1001)
            switch (pageType) {
                case "track":
                    showTracks(data);
                    break;
                case "album":
                    showAlbums(data);
                    break;
                case "playlist":
                    showPlaylists(data);
                    break;
                case "artist":
                    showArtists(data);
                    break;
                case "genre":
                    showGenres(data);
                    break;
            }
    }

    /**
     * homeAdapter at this point is the provider instance that setupTrackList attached to the
     * RecyclerView.
     */
    private void showTracks(FollowingsResult trackResult) {
        homeAdapter.submitList(trackResult.tracks);
    }

    /**
     * albumAdapter was replaced in setupAlbumList, so this feeds the adapter actually on screen.
     */
    private void showAlbums(FollowingsResult albumResult) {
        albumAdapter.submitList(albumResult.albums);
    }

    /**
     * playlistAdapter was replaced in setupPlaylistList, so this feeds the adapter actually on
     * screen.
     */
    private void showPlaylists(FollowingsResult playlistResult) {
        playlistAdapter.submitList(playlistResult.playlists);
    }

    /**
     * followingsAdapter was replaced in setupArtistList, so this feeds the adapter actually on
     * screen.
     */
    private void showArtists(FollowingsResult artistResult) {
        followingsAdapter.submitList(artistResult.artists);
    }

    /**
     * genreAdapter was replaced in setupGenreList, so this feeds the adapter actually on screen.
     */
    private void showGenres(FollowingsResult genreResult) {
        genreAdapter.submitList(genreResult.genres);
    }

    /**
     * Three-column grid of tracks with symmetric gutters, endless paging, and click handling that
     * opens the player or the track actions dialog.
     */
    private void setupTrackList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        homeAdapter = homeAdapterProvider.get();

        mRvPromotions.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen item views ready for reuse before recycling them.
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // 16 dp converted to pixels for this screen. At density 2.0 this gives 32, so the quarter,
        // half and three-quarter gutters are 8, 16 and 24 pixels.
        int spaceInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With 32 px, position 3 gives 3 % 3 == 0, so it gets left 8 and right 24 in this
                // branch, and the reverse in the other branch. Position 4 gets 16 on both sides.
                // Every cell's left plus right equals spaceInPixels, and top and bottom are always
                // half of it. A detached view reports position -1, and -1 % 3 is -1 in Java, so it
                // falls into the equal-halves case.
                if (viewModel.isPersianLanguage()) {
                    // The two branches mirror each other. When isTracksCached() is true, a value
                    // of 0 from parent.getChildAdapterPosition(view) % 3 gets the narrow left edge. When it is false,
                    // that cell gets the wide left edge. A value of 1 is 16 dp split evenly in
                    // both cases. The modulo 3 matches the span count of the grid.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spaceInPixels / 4;
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.right = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spaceInPixels / 4;
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.left = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                }
            }
        });

        mRvPromotions.setAdapter(homeAdapter);
        // Each page request just calls loadNextTracks. The page number and item count passed in
        // are not used, so the view model tracks its own paging.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextTracks();
            }
        });

        // hide() hides the adapter's subject type from the subscriber. Action 0 opens the full
        // player at the clicked position, with playlist id 0 and the view model's whole track
        // list. Action 1 opens the track actions dialog with the same data plus this class's
        // simple name. Other actions are ignored, and errors are only logged.
        io.reactivex.disposables.Disposable disposable = homeAdapter.getClicks().hide().subscribe(action -> {
            switch (action.getAction()) {
                case 0:
                    timber.log.Timber.d("rv item clicked with action= %s", action.toString());
                    Intent musicPlayerIntent = new Intent(this, MusicPlayerActivity.class);
                    musicPlayerIntent.putExtra("currentTrack", action.getPosition());
                    musicPlayerIntent.putExtra("playlistId", 0);
                    // The cast requires getTracks to return an ArrayList; any other List type
                    // fails here with ClassCastException.
                    musicPlayerIntent.putParcelableArrayListExtra("tracks",
                            (ArrayList<? extends Parcelable>) viewModel.getTracks());
                    startActivity(musicPlayerIntent);
                    break;
                case 1:
                    TrackActionsDialog trackActionDialog = new TrackActionsDialog();
                    Bundle b = new Bundle();
                    b.putInt("currentTrack", action.getPosition());
                    b.putInt("playlistId", 0);
                    b.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>)viewModel.getTracks());
                    b.putString("whoIs", SingleFollowingsActivity.class.getSimpleName());
                    trackActionDialog.setArguments(b);
                    if (getFragmentManager() != null) {
                        trackActionDialog.show(getSupportFragmentManager(), trackActionDialog.getTag());
                    }
                    break;
            }
        }, error -> timber.log.Timber.e(error, "sending track list action failed"));

        // Kept in the shared container with the other subscriptions of this activity.
        disposables.add(disposable);
    }

    /**
     * A null track is ignored. The dialog receives the track, the playlist allowance, the login
     * state and this class's simple name. The stored playlists are added only when there is at
     * least one. Showing is skipped when the activity is finishing or already destroyed.
     */
    public void addToPlaylist(TrackModel trackModel) {
        if (trackModel != null) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle arguments = new Bundle();
            arguments.putParcelable("track", trackModel);
            arguments.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            arguments.putBoolean("isLogin", viewModel.isUserLoggedIn());
            arguments.putString("whoIs", SingleFollowingsActivity.class.getSimpleName());
            if (viewModel.getAllPlaylists() != null && !viewModel.getAllPlaylists().isEmpty()) {
                arguments.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>)viewModel.getAllPlaylists());
            }
            addToPlaylistDialog.setArguments(arguments);
            if (!isDestroyed() && !isFinishing()) {
                addToPlaylistDialog.show(getSupportFragmentManager(), addToPlaylistDialog.getTag());
            }
        }
    }

    /**
     * Position indexes into the view model's playlist list, so a position outside it throws
     * IndexOutOfBoundsException. The track is saved before any check, even when it ends up not
     * added. A track counts as a duplicate only if both its id and its offline flag ("0" here)
     * match. The cap is 100: a playlist with 99 tracks accepts one more, and at 100 only the limit
     * toast appears, with no update.
     */
    public void addTrackToPlaylist(int position, TrackModel trackModel) {
        TrackTableModel track = new TrackTableModel(String.valueOf(trackModel.id()), "0", trackModel.cover());
        PlaylistTableModel playlist = new PlaylistTableModel();
        playlist = viewModel.getAllPlaylists().get(position);
        viewModel.saveTrack(track);
        if (playlist.tracks.size() < 100) {
            if (!playlist.tracks.isEmpty()) {
                boolean isInList = false;
                for (int i = 0; i < playlist.tracks.size(); i++) {
                    if (playlist.tracks.get(i).getTrackId().equals(track.getTrackId()) &&
                            playlist.tracks.get(i).getIsOffline().equals(track.getIsOffline())) {
                        isInList = true;
                        break;
                    }
                }
                if (!isInList) {
                    playlist.tracks.add(track);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlist.tracks.add(track);
                showToast(getString(R.string.successfully_added));
            }
            // Also reached for a duplicate, so the playlist is re-saved as online even when its
            // tracks did not change.
            playlist.setIsOffline("0");
            viewModel.updatePlaylist(playlist, playlist.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * An existing playlist with the same name is reused, with an "already created" toast, and the
     * track is still added to it. Otherwise a new playlist with fixed ids "1" is saved first. The
     * track then joins under the same duplicate rule and 100-track cap as addTrackToPlaylist.
     */
    public void createPlaylistWithTrack(TrackModel trackModel, String playlistName) {
        PlaylistTableModel playlist = new PlaylistTableModel();
        if (viewModel.findPlaylistByName(playlistName) != null) {
            playlist = viewModel.findPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlist.setName(playlistName);
            playlist.setPlaylistId("1");
            playlist.setUserId("1");
            playlist.setIsOffline("0");
            viewModel.savePlaylist(playlist);
            showToastRes(R.string.create_successfully);
        }

        TrackTableModel track = new TrackTableModel(String.valueOf(trackModel.id()), "0", trackModel.cover());
        viewModel.saveTrack(track);
        boolean isInList = false;
        if (playlist.tracks != null && !playlist.tracks.isEmpty()) {
            for (int i = 0; i < playlist.tracks.size(); i++) {
                if (playlist.tracks.get(i).getTrackId().equals(track.getTrackId()) && playlist.tracks.get(i).getIsOffline().equals(track.getIsOffline())) {
                    isInList = true;
                    break;
                }
            }
            if (playlist.tracks.size() < 100) {
                if (!isInList) {
                    playlist.tracks.add(track);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlist.tracks.add(track);
        }
        // The id comes from the stored playlist looked up by name, so it covers both the reused
        // and the newly saved playlist.
        viewModel.updatePlaylist(playlist, viewModel.findPlaylistByName(playlist.getName()).getId());
    }

    /**
     * Builds a new album adapter in place of the injected one, then applies the same three-column
     * grid, 16 dp gutters and endless paging as the track list, without click handling.
     */
    private void setupAlbumList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        albumAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(),
                new GridAlbumViewHolderFactory(), false,false);

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        int spaceInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spaceInPixels / 4;
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.right = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spaceInPixels / 4;
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.left = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                }
            }
        });

        mRvPromotions.setAdapter(albumAdapter);
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextAlbums();
            }
        });
    }

    private void setupPlaylistList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Builds a new playlist adapter in place of the injected one, with the same grid, gutters
        // and paging through loadNextPlaylists.
        playlistAdapter = new PlaylistListAdapter(new PlaylistDiffCallback(),
                new PlaylistVHFactory(), false);

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        int spaceInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spaceInPixels / 4;
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.right = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spaceInPixels / 4;
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.left = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                }
            }
        });

        mRvPromotions.setAdapter(playlistAdapter);
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextPlaylists();
            }
        });
    }

    private void setupArtistList() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Artists use the provider instance and the same three-column grid, gutters and paging
        // through loadNextArtists.
        followingsAdapter = followingsAdapterProvider.get();

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        int spaceInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spaceInPixels / 4;
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.right = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spaceInPixels / 4;
                        outRect.left = spaceInPixels * 3 / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spaceInPixels * 3 / 4;
                        outRect.left = spaceInPixels / 4;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    } else {
                        outRect.left = spaceInPixels / 2;
                        outRect.right = spaceInPixels / 2;
                        outRect.bottom = spaceInPixels / 2;
                        outRect.top = spaceInPixels / 2;
                    }
                }
            }
        });

        mRvPromotions.setAdapter(followingsAdapter);
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextArtists();
            }
        });
    }

    /**
     * Genres are a single vertical column with no gutter decoration. The language flag is read
     * once, when the adapter is built, so a later change is not picked up by this adapter.
     */
    private void setupGenreList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        genreAdapter = new GenreAdapter(new GenreDiffCallback(), new GenreViewHolderFactory(),
                viewModel.isPersianLanguage());

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mRvPromotions.setAdapter(genreAdapter);
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextGenres();
            }
        });
    }

    @OnClick(R.id.imgToolbarBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event subscription is dropped before unbinding, so a late stop event cannot call
        // stopPlayerService for a binding that is already released.
        if (serviceDisposable != null) serviceDisposable.dispose();
        if (serviceBound) {
            // Unbinding goes through the application context because onResume bound through it.
            // serviceBound stops a second unbind for the same binding.
            getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * Binds to the player service each time the activity resumes, unless App.getMode() returns -1,
     * in which case the mini player is hidden and no binding happens.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        if (App.getMode() != -1) {
            serviceIntent = new Intent(this, PlayerBackgroundService.class);
            // BIND_AUTO_CREATE starts the service if it is not already running.
            getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            // Set before the connection callback arrives, so an onPause that comes first still
            // unbinds.
            serviceBound = true;
            mMediaPlayerView.show();
        } else {
            mMediaPlayerView.hide();
        }
    }

    /**
     * Posts to the UI thread because it is also called from the event subject's subscriber. The
     * bound check inside the posted block makes a second call after a stop do nothing. It unbinds
     * before stopping the service and clears the flag so onPause will not unbind again.
     */
    private void stopPlayerService() {
        runOnUiThread(() -> {
            if (serviceBound) {
                getApplicationContext().unbindService(serviceConnection);
                getApplicationContext().stopService(serviceIntent);
                serviceBound = false;
            }
        });
    }
}
