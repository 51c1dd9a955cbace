/*
 * Shows one genre's tracks, albums, playlists or artists in a single RecyclerView, and the "type"
 * argument picks which kind. onCreateView reads the id and type, asks GenreItemsFragmentViewModel
 * to load that kind, then builds a matching layout manager, adapter, spacing decoration and
 * endless-scroll listener before it starts observing the view model. renderState then hands the
 * matching list to that adapter, or shows an empty-state text when there is nothing to list. For
 * tracks, an item tap opens MusicPlayerActivity and a menu tap opens TrackActionsDialog. That
 * dialog's result goes through onActivityResult into AddToPlaylistDialog, and its result comes
 * back to add the track to an existing or a new stored playlist.
 */
package com.zalsanix.android.fragments.genrefragments;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.fragments.playlist.PlaylistListAdapter;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;
import com.zalsanix.android.viewholders.genrepage.ArtistViewHolderFactory;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Typed by its result and view model so that the base class can hand GenreItemsResult values to
 * renderState; the viewModel field used throughout is set by initViewModel.
 */
public class GenreItemsFragment extends BaseFragment<GenreItemsResult, GenreItemsFragmentViewModel> {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are only valid between those two calls.
     */
    Unbinder unbinder;

    /**
     * Empty-state container, made visible when the list for the current type is null or empty and
     * hidden as soon as a non-empty list arrives.
     */
    @BindView(R.id.nsvEmptyState)
    NestedScrollView mNsvEmptyState;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;

    @BindView(R.id.rvGenreItems)
    RecyclerView mRvGenreItems;

    /**
     * Genre id read from the "id" argument, 0 when absent; it is passed to every initial load and
     * every load-more call.
     */
    private int itemId;

    /**
     * Read from the "type" argument; only "track", "album", "playlist" and "artist" lead to a
     * load, a list setup or a render, and any other value leaves the screen empty.
     */
    private String itemType;

    /**
     * Only the adapter that matches itemType is created in a given view; the other three stay null
     * and are never touched, because each show method is reached only from its own case.
     */
    RelatedTracksAdapter tracksAdapter;
    AlbumSubjectAdapter albumsAdapter;
    PlaylistListAdapter playlistsAdapter;
    ArtistAdapter artistsAdapter;

    /**
     * Holds the track selection subscription made in setupTracksList; other list types add nothing
     * to it.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The "id" and "type" keys here must match the keys read back in onCreateView, or the fragment
     * falls back to id 0 and type "track".
     */
    public static GenreItemsFragment newInstance(int id, String type) {

        GenreItemsFragment fragment = new GenreItemsFragment();

        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void renderState(GenreItemsResult result) {
        // Only results with code 1001 change the screen; any other code leaves the list and the
        // empty-state visibility exactly as they were.
        if (result.code == 1001) {
            // No default case, so a result for an unknown type is ignored.
            switch (itemType) {

                case "track":
                    // A null list and an empty list are treated the same way; both show the
                    // type-specific empty message instead of calling the adapter.
                    if (result.tracks == null || result.tracks.isEmpty()) {
                        mTxtEmptyState.setText(getContext().getString(R.string.genre_tracks_empty));
                        mNsvEmptyState.setVisibility(View.VISIBLE);
                    } else {
                        mNsvEmptyState.setVisibility(View.GONE);
                        showTracks(result);
                    }
                    break;
                case "album":
                    if (result.albums == null || result.albums.isEmpty()) {
                        mTxtEmptyState.setText(getContext().getString(R.string.genre_albums_empty));
                        mNsvEmptyState.setVisibility(View.VISIBLE);
                    } else {
                        mNsvEmptyState.setVisibility(View.GONE);
                        showAlbums(result);
                    }
                    break;
                case "playlist":
                    if (result.playlists == null || result.playlists.isEmpty()) {
                        mTxtEmptyState.setText(getContext().getString(R.string.genre_playlists_empty));
                        mNsvEmptyState.setVisibility(View.VISIBLE);
                    } else {
                        mNsvEmptyState.setVisibility(View.GONE);
                        showPlaylists(result);
                    }
                    break;
                case "artist":
                    if (result.artists == null || result.artists.isEmpty()) {
                        mTxtEmptyState.setText(getContext().getString(R.string.genre_artists_empty));
                        mNsvEmptyState.setVisibility(View.VISIBLE);
                    } else {
                        mNsvEmptyState.setVisibility(View.GONE);
                        showArtists(result);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_genre_items, container, false);
        // Binding must come first because requestData and the setup methods it calls use the bound
        // RecyclerView.
        unbinder = ButterKnife.bind(this, view);

        // Must run before requestData, which calls load methods on viewModel straight away.
        initViewModel(GenreItemsFragmentViewModel.class);
        itemId = getArguments().getInt("id", 0);
        // This getString overload returns the default for both a missing key and an explicit null
        // value, so the switches below never see null.
        itemType = getArguments().getString("type", "track");

        // Loading is requested and the adapter is built before observeViewModel runs, so the
        // matching adapter already exists when observation starts.
        requestData(savedInstanceState);

        observeViewModel();

        return view;
    }

    private void requestData(Bundle savedInstanceState) {

        // The only difference between the two branches is the boolean: it is true when the
        // fragment is being recreated with saved state, for example loadTracks(12, true) after a
        // rotation, and false on first creation, as in loadTracks(12, false).
        if (savedInstanceState != null) {
            switch (itemType) {
                case "track":
                    viewModel.loadTracks(itemId, true);
                    break;
                case "album":
                    viewModel.loadAlbums(itemId, true);
                    break;
                case "playlist":
                    viewModel.loadPlaylists(itemId, true);
                    break;
                case "artist":
                    viewModel.loadArtists(itemId, true);
                    break;
                default:
                    break;
            }

        } else {
            switch (itemType) {
                case "track":
                    viewModel.loadTracks(itemId, false);
                    break;
                case "album":
                    viewModel.loadAlbums(itemId, false);
                    break;
                case "playlist":
                    viewModel.loadPlaylists(itemId, false);
                    break;
                case "artist":
                    viewModel.loadArtists(itemId, false);
                    break;
                default:
                    break;
            }
        }

        // The list setup follows the load request; for an unknown type neither runs, so the
        // RecyclerView gets no adapter or scroll listener.
        switch (itemType) {
            case "track":
                setupTracksList();
                break;
            case "album":
                setupAlbumsList();
                break;
            case "playlist":
                setupPlaylistsList();
                break;
            case "artist":
                setupArtistsList();
                break;
            default:
                break;
        }
    }

    private void showTracks(GenreItemsResult result) {
        tracksAdapter.submitList(result.tracks);
    }

    private void showAlbums(GenreItemsResult result) {
        albumsAdapter.submitList(result.albums);
    }

    private void showPlaylists(GenreItemsResult result) {
        playlistsAdapter.submitList(result.playlists);
    }

    private void showArtists(GenreItemsResult result) {
        artistsAdapter.submitList(result.artists);
    }

    /**
     * Vertical track list with a top gap above the first row, endless paging, and click handling
     * for playback and the actions menu.
     */
    private void setupTracksList() {

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        tracksAdapter = new RelatedTracksAdapter(new TrackDiffCallback(), new PlayerRelatedTracksVHCreator(), false);

        mRvGenreItems.setLayoutManager(llm);
        // Keeps up to 30 off-screen item views ready to reuse before they go back to the shared
        // pool.
        mRvGenreItems.setItemViewCacheSize(30);
        mRvGenreItems.setDrawingCacheEnabled(false);
        mRvGenreItems.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);

        // Converts 16 dp to pixels; on a 2.0 density screen spacing is 32, so the first row gets a
        // 16 px top offset.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mRvGenreItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only adapter position 0 gets an offset; every other row keeps the zero rectangle
                // it was given, so rows sit flush against each other.
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = spacing / 2;
            }
        });

        mRvGenreItems.setAdapter(tracksAdapter);

        // The page number and item count supplied by the listener are not used; only itemId is
        // passed, and the view model decides what the next page is.
        mRvGenreItems.addOnScrollListener(new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page, int total_items, RecyclerView recyclerView) {
                viewModel.loadMoreTracks(itemId);
            }
        });

        // share() lets several subscribers use one upstream selection stream; the subscription is
        // kept in disposables.
        final Disposable subscription = tracksAdapter.selectionStream()
                .share()
                .subscribe(event -> {

                    // 0: item click opens the player, 1: menu click opens the track actions dialog
                    switch (event.getAction()) {

                        case 0:
                            timber.log.Timber.d("rv item clicked with action= %s", event.toString());

                            Intent intent = new Intent(getContext(), MusicPlayerActivity.class);

                            // The position is an index into viewModel.getTracks(), the same list
                            // sent under "tracks", so the player starts on the tapped row.
                            intent.putExtra("currentTrack", event.getPosition());
                            intent.putExtra("playlistId", 0);
                            // putParcelableArrayListExtra needs an ArrayList, so the list returned
                            // by getTracks must really be an ArrayList at runtime, or this cast
                            // throws.
                            intent.putParcelableArrayListExtra("tracks", (ArrayList) viewModel.getTracks());
                            startActivity(intent);
                            break;
                        case 1:

                            TrackActionsDialog dialog = new TrackActionsDialog();

                            Bundle bundle = new Bundle();
                            bundle.putString("whoIs", GenreItemsFragment.class.getSimpleName());
                            bundle.putInt("currentTrack", event.getPosition());
                            bundle.putInt("playlistId", 0);
                            bundle.putParcelableArrayList("tracks", (ArrayList) viewModel.getTracks());

                            dialog.setArguments(bundle);

                            // Once the fragment is detached there is no fragment manager, and the
                            // menu tap does nothing.
                            if (getFragmentManager() != null) {
                                // Request code 10001 sends the dialog's result to the first branch
                                // of onActivityResult.
                                dialog.setTargetFragment(this, 10001);
                                dialog.show(getFragmentManager(), dialog.getTag());
                            }
                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                    // After an error the Rx stream ends, so track taps in this view are no longer
                    // handled; the error is only logged.
                    timber.log.Timber.e(throwable, "sending track list action failed");
                });

        disposables.add(subscription);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // First step of the add-to-playlist chain: the track actions dialog returns the chosen
        // track, and that track opens the playlist picker.
        if (requestCode == 10001 && data != null && data.hasExtra("addTrackToPlaylist")) {
            showAddToPlaylistDialog(data.getParcelableExtra("addTrackToPlaylist"));
        }

        // Second step: results from the playlist picker. The two extras are checked on their own,
        // so a result that carries both adds the track to a playlist and also creates one.
        if (requestCode == 10002) {

            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                // A result without "position" falls back to index 0, the first stored playlist.
                addTrackToPlaylist(data.getIntExtra("position", 0), data.getParcelableExtra("addTrackToPlaylist"));
            }

            if (data != null && data.hasExtra("createPlaylist")) {

                createPlaylistWithTrack(data.getParcelableExtra("createPlaylist"), data.getStringExtra("name"));
            }
        }
    }

    /**
     * Nothing happens for a null track. The dialog gets the track, the allowed playlist count, the
     * login state and, when there are any, the stored playlists.
     */
    public void showAddToPlaylistDialog(TrackModel track) {

        if (track != null) {

            AddToPlaylistDialog dialog = new AddToPlaylistDialog();

            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", GenreItemsFragment.class.getSimpleName());
            // The "playlists" key is left out entirely when the view model has no playlists,
            // instead of being sent as an empty list.
            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                bundle.putParcelableArrayList("playlists", (ArrayList) viewModel.getPlaylists());
            }

            dialog.setArguments(bundle);

            // The dialog is shown only while the hosting activity is neither destroyed nor
            // finishing.
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {

                // Request code 10002 sends the picker's result to the second branch of
                // onActivityResult.
                dialog.setTargetFragment(this, 10002);
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        }
    }

    /**
     * Adds a track to the stored playlist at the given index in viewModel.getPlaylists(); the
     * index must be in range or get throws.
     */
    public void addTrackToPlaylist(int playlistPosition, TrackModel track) {

        // The id is stored as a string and the offline flag as "0", so every track saved through
        // this screen has flag "0".
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());

        PlaylistTableModel playlist = new PlaylistTableModel();
        playlist = viewModel.getPlaylists().get(playlistPosition);

        // The track row is saved before the size check, so it is stored even when the playlist is
        // full and the track is not added to it.
        viewModel.saveTrack(trackTableModel);

        // Limit of 100 tracks: a playlist with 99 tracks accepts this one and reaches 100; a
        // playlist that already has 100 only gets the limit toast and is not written back.
        if (playlist.tracks.size() < 100) {

            // An empty playlist skips the duplicate scan and takes the track straight away.
            if (!playlist.tracks.isEmpty()) {
                boolean isAdded = false;
                for (int i = 0; i < playlist.tracks.size(); i++) {
                    // A duplicate means the same track id and the same offline flag. Tracks added
                    // here always have flag "0".
                    if (playlist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && playlist.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        isAdded = true;
                        break;
                    }
                }

                if (!isAdded) {
                    playlist.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {

                playlist.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }

            // The offline flag is reset and the playlist written back even when the track was
            // already present.
            playlist.setIsOffline("0");

            // The playlist is written back under its own id, whether or not it gained a track.
            viewModel.addToPlaylist(playlist, playlist.getId());

        } else {

            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * Reuses a stored playlist with the same name, with a toast, or else saves a new one with playlist
     * id "1", user id "1" and offline flag "0". The track is then saved and added unless it is a
     * duplicate. A full playlist of 100 tracks gets the limit toast instead, even when the track
     * is already in it.
     */
    public void createPlaylistWithTrack(TrackModel track, String playlistName) {

        PlaylistTableModel playlistTableModel = new PlaylistTableModel();

        // A name that already exists reuses that stored playlist, tracks included, so the
        // duplicate and size checks below run against its current content.
        if (viewModel.findPlaylistByName(playlistName) != null) {

            playlistTableModel = viewModel.findPlaylistByName(playlistName);

            showToast(getString(R.string.has_already_been_created));
        } else {

            playlistTableModel.setName(playlistName);
            playlistTableModel.setPlaylistId("1");
            playlistTableModel.setUserId("1");
            playlistTableModel.setIsOffline("0");

            viewModel.savePlaylist(playlistTableModel);

            showToastRes(R.string.create_successfully);
        }

        // add track to the playlist

        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());

        viewModel.saveTrack(trackTableModel);

        // The duplicate scan runs before the size check, but at 100 tracks the limit toast wins
        // whatever the scan found.
        if (playlistTableModel.tracks != null && !playlistTableModel.tracks.isEmpty()) {
            boolean isAdded = false;
            for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                if (playlistTableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && playlistTableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    isAdded = true;
                    break;
                }
            }
            if (playlistTableModel.tracks.size() < 100) {
                if (!isAdded) {
                    playlistTableModel.tracks.add(trackTableModel);
                }
            } else {

                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlistTableModel.tracks.add(trackTableModel);
        }

        // Looks the playlist up again by name to get the id passed to addToPlaylist; for a new
        // playlist this depends on savePlaylist having already stored it under that name.
        PlaylistTableModel playlistToUpdate = viewModel.findPlaylistByName(playlistTableModel.getName());

        viewModel.addToPlaylist(playlistTableModel, playlistToUpdate.getId());
    }

    /**
     * A three-column album grid. In the decoration, the parent.getChildAdapterPosition value mod 3 picks the left and
     * right insets. At 32px spacing, remainder 0 gets 8 and 24, remainder 2 gets 24 and 8, and the
     * rest get 16 and 16. Every cell's left plus right is 32, so all columns stay the same width.
     * hasStoredData swaps the two outer sides. Top and bottom are always 16.
     */
    private void setupAlbumsList() {

        // Three items per row; each item's insets are chosen by its adapter position in the
        // decoration below.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        albumsAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(), new GridAlbumViewHolderFactory(), false, false);

        mRvGenreItems.setLayoutManager(glm);
        mRvGenreItems.setItemViewCacheSize(30);
        mRvGenreItems.setDrawingCacheEnabled(false);
        mRvGenreItems.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);

        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mRvGenreItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // isPersianLanguage decides which side gets the narrow inset for the first and
                // third items of each row; the top and bottom insets are the same in both
                // branches.
                if (viewModel.isPersianLanguage()) {
                    // getChildAdapterPosition returns -1 for a view with no position; in Java -1 %
                    // 3 is -1, so such a view takes the final branch with equal side insets.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = spacing * 3 / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spacing * 3 / 4;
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
                        outRect.left = spacing * 3 / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spacing * 3 / 4;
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

        mRvGenreItems.setAdapter(albumsAdapter);

        // As in the track list, the listener's paging arguments are not used; only itemId goes to
        // loadMoreAlbums.
        mRvGenreItems.addOnScrollListener(new EndlessRecyclerOnScrollListener(glm) {
            @Override
            public void onLoadMore(int current_page, int total_items, RecyclerView recyclerView) {
                viewModel.loadMoreAlbums(itemId);
            }
        });
    }

    /**
     * Three-column playlist grid whose decoration repeats the album grid's insets: at 32 px
     * spacing, with isPersianLanguage true a position such as 3 (remainder 0) gets left 8 and
     * right 24, and position 5 (remainder 2) gets left 24 and right 8.
     */
    private void setupPlaylistsList() {

        GridLayoutManager glm = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        playlistsAdapter = new PlaylistListAdapter(new PlaylistDiffCallback(), new PlaylistVHFactory(), false);

        mRvGenreItems.setLayoutManager(glm);
        mRvGenreItems.setItemViewCacheSize(30);
        mRvGenreItems.setDrawingCacheEnabled(false);
        mRvGenreItems.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);

        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mRvGenreItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                if (viewModel.isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = spacing * 3 / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = spacing * 3 / 4;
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
                    // With isPersianLanguage false the outer insets swap: remainder 0 gets right 8
                    // and left 24, remainder 2 gets right 24 and left 8, and remainder 1 keeps 16
                    // on both sides.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = spacing / 4;
                        outRect.left = spacing * 3 / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = spacing * 3 / 4;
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

        mRvGenreItems.setAdapter(playlistsAdapter);

        mRvGenreItems.addOnScrollListener(new EndlessRecyclerOnScrollListener(glm) {
            @Override
            public void onLoadMore(int current_page, int total_items, RecyclerView recyclerView) {
                // Only itemId is passed; the page and count given by the listener are not used.
                viewModel.loadMorePlaylists(itemId);
            }
        });
    }

    /**
     * Vertical artist list laid out like the track list, with a top gap only above the first row;
     * unlike tracks, nothing here subscribes to item selections.
     */
    private void setupArtistsList() {

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        artistsAdapter = new ArtistAdapter(new ArtistDiffCallback(), new ArtistViewHolderFactory(), false);

        mRvGenreItems.setLayoutManager(llm);
        mRvGenreItems.setItemViewCacheSize(30);
        mRvGenreItems.setDrawingCacheEnabled(false);
        mRvGenreItems.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);

        // 16 dp in pixels; half of it becomes the first row's top offset, for example 16 px on a
        // 2.0 density screen.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mRvGenreItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = spacing / 2;
            }
        });

        mRvGenreItems.setAdapter(artistsAdapter);

        mRvGenreItems.addOnScrollListener(new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page, int total_items, RecyclerView recyclerView) {
                // Only itemId is passed; the page and count given by the listener are not used.
                viewModel.loadMoreArtists(itemId);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone; the bound fields must not be
        // used again until onCreateView binds a new view.
        unbinder.unbind();
    }
}
