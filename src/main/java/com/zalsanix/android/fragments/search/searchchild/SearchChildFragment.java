/*
 * Shows one category of search results (tracks, albums, playlists or artists) in a single
 * RecyclerView, picks that category from the "type" argument, and loads more pages as the user
 * scrolls. newInstance packs the type, query, an id string and the first SearchModel page into the
 * arguments. onCreateView unpacks them, builds the list for that type, then starts observing the
 * view model. Each scroll-triggered page reaches renderState and is appended to the SearchModel
 * list, which is then passed to both the view model and the adapter, so click positions index the
 * view model's list. The track overflow action chains two dialogs whose results come back through
 * onActivityResult with request codes 10001 and 10002, to add the track to a saved playlist or to
 * create one.
 */
package com.zalsanix.android.fragments.search.searchchild;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.fragments.genrefragments.ArtistAdapter;
import com.zalsanix.android.fragments.home.AlbumSubjectAdapter;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.fragments.playlist.PlaylistListAdapter;
import com.zalsanix.android.servermodel.SearchModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.genrepage.ArtistViewHolderFactory;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;
import com.zalsanix.android.viewholders.playlist.PlaylistVHFactory;

import java.util.ArrayList;

/**
 * The generic arguments tie renderState to SearchChildResult states and the inherited viewModel to
 * SearchChildFragmentViewModel. initViewModel has to run before anything reads viewModel.
 */
public class SearchChildFragment extends BaseFragment<SearchChildResult, SearchChildFragmentViewModel> {

    /**
     * The one list shared by every result type. The setup method for the current type sets its
     * layout manager, decoration, adapter and scroll listener.
     */
    @BindView(R.id.rvSearchResult)
    RecyclerView mRvPromotions;
    /**
     * Only the adapter for the current type is created and the other three stay null. Each append
     * method is safe only for its own type, and the type switch in renderState keeps it that way.
     */
    AlbumSubjectAdapter albumAdapter;
    ArtistAdapter artistAdapter;
    RelatedTracksAdapter trackAdapter;
    PlaylistListAdapter playlistAdapter;
    /**
     * Expected to be "track", "album", "playlist" or "artist", and defaults to "track" when the
     * argument is absent. Any other value builds no list, and renderState then ignores every
     * state.
     */
    private String type;
    Unbinder unbinder;
    private String query;
    /**
     * Passed unchanged to viewModel.addTracksToPlaylist whenever a result is opened, together with
     * the result kind and its id.
     */
    private String sid;
    /**
     * Holds the growing result lists. The append methods add to these lists in place and read the
     * model without a null check, so it has to be present once a page arrives.
     */
    private SearchModel searchModel;
    /**
     * Collects the subscriptions to the adapter click streams made in the setup methods.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    /**
     * Stores all four values as arguments so they survive when the framework re-creates the
     * fragment. The model travels as a Parcelable.
     */
    public static SearchChildFragment newInstance(String type, String query, SearchModel searchModel, String sid) {
        SearchChildFragment searchChildFragment = new SearchChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("query", query);
        bundle.putString("sid", sid);
        bundle.putParcelable("model", searchModel);
        searchChildFragment.setArguments(bundle);
        return searchChildFragment;
    }


    @Override
    public void renderState(SearchChildResult state) {
        // Only code 1001 appends anything; every other code is ignored here.
        if (state.code == 1001) {
            // Dispatches on the same type that built the list, so each page goes to the adapter
            // that actually exists.
            switch (type) {
                case "track":
                    appendTracks(state);
                    break;
                case "album":
                    appendAlbums(state);
                    break;
                case "playlist":
                    appendPlaylists(state);
                    break;
                case "artist":
                    appendArtists(state);
                    break;
            }
        }
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor, which is why
     * all state travels in the arguments instead.
     */
    public SearchChildFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_child, container, false);
        // Must come before setupListForType, because the setup methods and their listeners call
        // viewModel.
        initViewModel(SearchChildFragmentViewModel.class);
        // Binding has to happen before setup, which configures mRvPromotions.
        unbinder = ButterKnife.bind(this, view);
        // Arguments are required. Without them type stays null, and switching on a null String
        // throws a NullPointerException.
        if (getArguments() != null) {
            type = getArguments().getString("type", "track");
            query = getArguments().getString("query", "");
            sid = getArguments().getString("sid", "");
            searchModel = getArguments().getParcelable("model");
        }

        // Runs before observeViewModel so the adapter already exists when renderState starts
        // appending pages.
        setupListForType();

        observeViewModel();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. mRvPromotions must not be used after this point.
        unbinder.unbind();
    }

    private void setupListForType() {
        switch (type) {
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

    /**
     * Appends a page to searchModel.tracks(), passes the grown list to the view model and the
     * adapter, then signals the inserted range. With 20 tracks shown and 10 new, the list reaches
     * 30 and the range starts at 30 - 10 = 20 with a count of 10. A null or empty page changes
     * nothing.
     */
    private void appendTracks(SearchChildResult state) {
        if (state != null && state.tracks != null && !state.tracks.isEmpty()) {
            searchModel.tracks().addAll(state.tracks);
            viewModel.setTracks(searchModel.tracks());
            trackAdapter.submitList(searchModel.tracks());
            trackAdapter.notifyItemRangeInserted(searchModel.tracks().size() - state.tracks.size(), state.tracks.size());
        }

    }

    /**
     * Same append as for tracks, applied to albums. For example, 9 shown plus 6 new gives an
     * inserted range starting at 15 - 6 = 9 with a count of 6.
     */
    private void appendAlbums(SearchChildResult state) {
        if (state != null && state.albums != null && !state.albums.isEmpty()) {
            searchModel.albums().addAll(state.albums);
            viewModel.setAlbums(searchModel.albums());
            albumAdapter.submitList(searchModel.albums());
            albumAdapter.notifyItemRangeInserted(searchModel.albums().size() - state.albums.size(), state.albums.size());
        }
    }

    /**
     * Same append as for tracks, applied to playlists. Nothing happens when the page has no
     * playlists.
     */
    private void appendPlaylists(SearchChildResult state) {
        if (state != null && state.playlists != null && !state.playlists.isEmpty()) {
            searchModel.playlists().addAll(state.playlists);
            viewModel.setPlaylists(searchModel.playlists());
            playlistAdapter.submitList(searchModel.playlists());
            playlistAdapter.notifyItemRangeInserted(searchModel.playlists().size() - state.playlists.size(), state.playlists.size());
        }

    }

    /**
     * Same append as for tracks, applied to artists. Nothing happens when the page has no artists.
     */
    private void appendArtists(SearchChildResult state) {
        if (state != null && state.artists != null && !state.artists.isEmpty()) {
            searchModel.artists().addAll(state.artists);
            viewModel.setArtists(searchModel.artists());
            artistAdapter.submitList(searchModel.artists());
            artistAdapter.notifyItemRangeInserted(searchModel.artists().size() - state.artists.size(), state.artists.size());
        }

    }

    /**
     * Builds a single-column vertical track list with a gap above the first row and endless
     * paging.
     */
    private void setupTrackList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        trackAdapter = new RelatedTracksAdapter(new TrackDiffCallback(),
                new PlayerRelatedTracksVHCreator(), false);

        mRvPromotions.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen item views ready to reattach without rebinding. The same value
        // is used for every type.
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Converts 16dp to pixels for the current screen density. At density 2.0 this is 32 px, so
        // the first row gets a top gap of 16 px.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only adapter position 0 gets any offset. All other rows keep zero insets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing / 2;
                }
            }
        });
        mRvPromotions.setAdapter(trackAdapter);


        // show the initial search results
        if (searchModel != null && searchModel.tracks() != null && !searchModel.tracks().isEmpty()) {
            trackAdapter.submitList(searchModel.tracks());
            viewModel.setTracks(searchModel.tracks());
        }
        // The page and count arguments are ignored; only the query is passed to the view model for
        // each further load.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.searchTracks(query);
            }
        });


        // Action 0 opens the player and action 1 opens the track actions dialog; other codes are
        // ignored. Positions index viewModel.getTracks(), so that list has to match what the
        // adapter shows.
        io.reactivex.disposables.Disposable trackActions = trackAdapter
                .selectionStream()
                .share()
                .subscribe(action -> {
                    if (action.getAction() == 0) {
                        timber.log.Timber.d("rv item clicked with action= %s", action.toString());
                        Intent intent = new Intent(getContext(), MusicPlayerActivity.class);
                        // The "tracks" extra carries only the tapped TrackModel, paired with
                        // currentTrack 0 and playlistId 0.
                        intent.putExtra("currentTrack", 0);
                        intent.putExtra("playlistId", 0);
                        intent.putExtra("hasNext", true);
                        intent.putExtra("tracks", viewModel.getTracks().get(action.getPosition()));
                        // Records the opened result under sid with the kind "track" and the track
                        // id, before the player starts.
                        viewModel.addTracksToPlaylist(sid, "track", viewModel.getTracks().get(action.getPosition()).id());
                        startActivity(intent);

                    } else if (action.getAction() == 1) {
                        TrackActionsDialog trackActionsDialog = new TrackActionsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("whoIs", SearchChildFragment.class.getSimpleName());
                        bundle.putInt("currentTrack", action.getPosition());
                        bundle.putInt("playlistId", 0);
                        // The cast needs getTracks() to return an ArrayList at runtime; any other
                        // List type throws a ClassCastException.
                        bundle.putParcelableArrayList("tracks", (ArrayList<TrackModel>) viewModel.getTracks());
                        trackActionsDialog.setArguments(bundle);
                        if (getFragmentManager() != null) {
                            // Request code 10001 sends the dialog's result back to
                            // onActivityResult in this fragment.
                            trackActionsDialog.setTargetFragment(this, 10001);
                            trackActionsDialog.show(getFragmentManager(), trackActionsDialog.getTag());
                        }
                    }
                }, e -> timber.log.Timber.e(e, "sending track list action failed"));
        disposables.add(trackActions);

    }


    /**
     * Code 10001 comes from the track actions dialog and opens the add-to-playlist dialog. Code
     * 10002 comes from that second dialog and either adds the track to the saved playlist at
     * "position" or creates a playlist named "name". If one result carries both extras, both
     * branches run.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 &&
                data != null &&
                data.hasExtra("addTrackToPlaylist")) {
            showAddToPlaylistDialog(data.getParcelableExtra("addTrackToPlaylist"));
        }

        if (requestCode == 10002) {
            if (data != null && data.hasExtra("addTrackToPlaylist"))
                addTrackToPlaylist(data.getIntExtra("position", 0), data.getParcelableExtra("addTrackToPlaylist"));
            if ((data != null) && data.hasExtra("createPlaylist")) {
                createPlaylistWithTrack(data.getParcelableExtra("createPlaylist"), data.getStringExtra("name"));

            }
        }

    }


    /**
     * A null track shows nothing. The "playlists" key is set only when at least one saved playlist
     * exists, and the 10002 request code routes the choice back here.
     */
    public void showAddToPlaylistDialog(TrackModel track) {
        if (track != null) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            bundle.putBoolean("isLogin", viewModel.isLogin());
            bundle.putString("whoIs", SearchChildFragment.class.getSimpleName());
            if (viewModel.getSavedPlaylists() != null && !viewModel.getSavedPlaylists().isEmpty()) {
                bundle.putParcelableArrayList("playlists", (ArrayList<PlaylistTableModel>) viewModel.getSavedPlaylists());
            }
            addToPlaylistDialog.setArguments(bundle);

            // Relies on getActivity() being non-null. The dialog is skipped while the activity is
            // finishing or destroyed.
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                addToPlaylistDialog.setTargetFragment(this, 10002);
                addToPlaylistDialog.show(getFragmentManager(), addToPlaylistDialog.getTag());
            }
        }
    }

    /**
     * Position indexes viewModel.getSavedPlaylists(). The track row is saved first whether or not
     * it ends up in the playlist. A track counts as already present only when both its track id
     * and its offline flag match an existing entry.
     */
    public void addTrackToPlaylist(int position, TrackModel model) {

        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(model.id()), "0", model.cover());
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();

        playlistTableModel = viewModel.getSavedPlaylists().get(position);
        viewModel.saveTrack(trackTableModel);
        // a playlist holds at most 100 tracks
        if (playlistTableModel.tracks.size() < 100) {
            if (!playlistTableModel.tracks.isEmpty()) {
                boolean isTrackExist = false;
                for (int j = 0; j < playlistTableModel.tracks.size(); j++) {
                    if (playlistTableModel.tracks.get(j).getTrackId()
                            .equals(trackTableModel.getTrackId()) &&
                            playlistTableModel.tracks.get(j).getIsOffline()
                                    .equals(trackTableModel.getIsOffline())) {
                        isTrackExist = true;
                        break;
                    }
                }
                if (!isTrackExist) {
                    playlistTableModel.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlistTableModel.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist is stored with offline flag "0" and updated by its own id, even when
            // the track was a duplicate and nothing was added.
            playlistTableModel.setIsOffline("0");
            viewModel.updatePlaylist(playlistTableModel, playlistTableModel.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }

    }

    /**
     * Reuses an existing playlist with the same name, showing a toast, or else saves a new one
     * with playlist id and user id "1". It then adds the track unless it is a duplicate or the
     * playlist is full. The final update looks the playlist up by name again, so the save has to
     * be readable by then or the lookup yields null.
     */
    public void createPlaylistWithTrack(TrackModel model, String name) {
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        if (viewModel.getPlaylistByName(name) != null) {
            playlistTableModel = viewModel.getPlaylistByName(name);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistTableModel.setName(name);
            playlistTableModel.setPlaylistId("1");
            playlistTableModel.setUserId("1");
            playlistTableModel.setIsOffline("0");
            viewModel.savePlaylist(playlistTableModel);
            showToastRes(R.string.create_successfully);
        }

        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(model.id()),
                "0", model.cover());
        viewModel.saveTrack(trackTableModel);
        // Only a playlist that already has tracks goes through the duplicate and size checks. With
        // 100 tracks it shows the size-limit toast and adds nothing.
        if (playlistTableModel.tracks != null && !playlistTableModel.tracks.isEmpty()) {
            boolean isTrackExist = false;
            for (int j = 0; j < playlistTableModel.tracks.size(); j++) {
                if (playlistTableModel.tracks.get(j).getTrackId()
                        .equals(trackTableModel.getTrackId())&&
                        playlistTableModel.tracks.get(j).getIsOffline()
                                .equals(trackTableModel.getIsOffline())) {
                    isTrackExist = true;
                    break;
                }
            }
            if (playlistTableModel.tracks.size() < 100) {
                if (!isTrackExist) {
                    playlistTableModel.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            // An empty or newly created playlist takes the track directly, with no duplicate check
            // needed.
            playlistTableModel.tracks.add(trackTableModel);
        }
        // Looking the playlist up by name supplies its stored id, which a freshly created model
        // may not carry yet.
        viewModel.updatePlaylist(playlistTableModel, (viewModel.getPlaylistByName(playlistTableModel.getName()).getId()));

    }

    /**
     * Builds a three-column album grid whose item spacing depends on the column and the language
     * flag, with endless paging.
     */
    private void setupAlbumList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        albumAdapter = new AlbumSubjectAdapter(new AlbumDiffCallback(),
                new GridAlbumViewHolderFactory(), false, true);

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // the outer columns get the smaller gap on the screen edge, mirrored for the layout direction
                if (viewModel.isPersianLanguage()) {

                    // Position % 3 picks the column: 0 is the first, 2 the last, and 1 the middle.
                    // With spacing 32 px an outer column gets 8 px on the outer edge and 24 px on
                    // the inner edge, and the middle column gets 16 px on both sides. The gaps
                    // between columns are therefore 24 + 16 = 40 px, and each cell loses 32 px, so
                    // all cells keep the same width.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {

                        outRect.left = spacing / 4;
                        outRect.right = 3 * spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = 3 * spacing / 4;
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

                    // Same numbers as the other branch, with left and right swapped for each outer
                    // column.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {

                        outRect.right = spacing / 4;
                        outRect.left = 3 * spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = 3 * spacing / 4;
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


        // show the initial search results
        if (searchModel != null && searchModel.albums() != null && !searchModel.albums().isEmpty()) {
            albumAdapter.submitList(searchModel.albums());
            viewModel.setAlbums(searchModel.albums());
        }
        // Each further load sends only the query to searchAlbums; the page and count values go
        // unused.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.searchAlbums(query);
            }
        });


        // Only action 0 is handled. It records the album under sid with the kind "album", then
        // opens SingleAlbumActivity with the album model at the tapped position in
        // viewModel.getAlbums().
        io.reactivex.disposables.Disposable trackActions = albumAdapter
                .getSubject()
                .share()
                .subscribe(action -> {
                    if (action.getAction() == 0) {
                        viewModel.addTracksToPlaylist(sid, "album", viewModel.getAlbums().get(action.getPosition()).id());
                        Intent intent = new Intent(getContext(), SingleAlbumActivity.class);
                        intent.putExtra("album", viewModel.getAlbums().get(action.getPosition()));
                        startActivity(intent);

                    }
                }, e -> timber.log.Timber.e(e, "sending track list action failed"));
        disposables.add(trackActions);

    }

    /**
     * Builds a three-column playlist grid with the same column-dependent spacing as the album
     * grid, and endless paging.
     */
    private void setupPlaylistList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        playlistAdapter = new PlaylistListAdapter(new PlaylistDiffCallback(),
                new PlaylistVHFactory(), true);

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // the outer columns get the smaller gap on the screen edge, mirrored for the layout direction
                if (viewModel.isPersianLanguage()) {

                    // Uses the same column arithmetic as the album grid: at spacing 32 px the
                    // outer edges get 8 px, the inner edges 24 px, and the middle column 16 px on
                    // each side.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {

                        outRect.left = spacing / 4;
                        outRect.right = 3 * spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = 3 * spacing / 4;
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
                        outRect.left = 3 * spacing / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = 3 * spacing / 4;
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


        // show the initial search results
        if (searchModel != null && searchModel.playlists() != null && !searchModel.playlists().isEmpty()) {
            playlistAdapter.submitList(searchModel.playlists());
            viewModel.setPlaylists(searchModel.playlists());
        }
        // Each further load sends only the query to searchPlaylists.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.searchPlaylists(query);

            }
        });


        // Action 0 always records the playlist under sid, but opens SinglePlaylistActivity only
        // when tracksCount() is above zero. A playlist with 0 tracks shows the empty-playlist
        // toast instead.
        io.reactivex.disposables.Disposable trackActions = playlistAdapter
                .getAdminEvents()
                .share()
                .subscribe(action -> {
                    if (action.getAction() == 0) {
                        viewModel.addTracksToPlaylist(sid, "playlist", viewModel.getPlaylists().get(action.getPosition()).id());
                        if (viewModel.getPlaylists().get(action.getPosition()).tracksCount() > 0) {

                            Intent intent = new Intent(getContext(), SinglePlaylistActivity.class);
                            intent.putExtra("playlist", viewModel.getPlaylists().get(action.getPosition()));
                            startActivity(intent);
                        } else showToast(getString(R.string.empty_playlist));

                    }
                }, e -> timber.log.Timber.e(e, "sending track list action failed"));
        disposables.add(trackActions);

    }

    /**
     * Builds a single-column vertical artist list with a gap only above the first row, and endless
     * paging.
     */
    private void setupArtistList() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        artistAdapter = new ArtistAdapter(new ArtistDiffCallback(),
                new ArtistViewHolderFactory(), true);

        mRvPromotions.setLayoutManager(layoutManager);
        mRvPromotions.setItemViewCacheSize(30);
        mRvPromotions.setDrawingCacheEnabled(false);
        mRvPromotions.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

        mRvPromotions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // As in the track list, only position 0 is offset, by half of the 16dp spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing / 2;
                }
            }
        });
        mRvPromotions.setAdapter(artistAdapter);


        // show the initial search results
        if (searchModel != null && searchModel.artists() != null && !searchModel.artists().isEmpty()) {
            artistAdapter.submitList(searchModel.artists());
            viewModel.setArtists(searchModel.artists());
        }
        // Each further load sends only the query to searchArtists.
        mRvPromotions.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.searchArtists(query);
            }
        });


        // Action 0 records the artist under sid with the kind "artist", then opens
        // SingleArtistActivity with only the artist id and playlistId 0. Other action codes are
        // ignored.
        io.reactivex.disposables.Disposable trackActions = artistAdapter
                .getSubject()
                .share()
                .subscribe(action -> {
                    if (action.getAction() == 0) {
                        viewModel.addTracksToPlaylist(sid, "artist", viewModel.getArtists().get(action.getPosition()).id());
                        Intent intent = new Intent(getContext(), SingleArtistActivity.class);
                        intent.putExtra("artistId", viewModel.getArtists().get(action.getPosition()).id());
                        intent.putExtra("playlistId", 0);
                        startActivity(intent);

                    }
                }, e -> timber.log.Timber.e(e, "sending track list action failed"));
        disposables.add(trackActions);

    }
}
