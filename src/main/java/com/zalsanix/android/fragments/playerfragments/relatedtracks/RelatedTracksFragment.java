/*
 * Shows the player's current tracks in a RecyclerView and keeps MusicPlayerActivity in step with
 * them. newInstance arguments seed the list, page and hasNext flag, and onCreateView copies these
 * into the view model before building the list. Scrolling to the end asks the view model for
 * another page, and successful results come back through renderState to be merged in and pushed to
 * the activity. A row tap selects and highlights a track, while the more-actions event opens
 * TrackActionsDialog; its result, and that of the AddToPlaylistDialog it can lead to, arrive in
 * onActivityResult to remove the track or add it to a playlist.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.listener.TrackSelectionListener;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsFragment;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * RelatedTracksFragment frament for views current album tracks in player
 * also has contuinue loading on paging mode
 */
public class RelatedTracksFragment extends BaseFragment<RelatedTracksResult, RelatedTracksFragmentViewModel> implements TrackSelectionListener{

    /**
     * Filled in by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so it is usable only while the view exists.
     */
    @BindView(R.id.rvRelatedTracks)
    RecyclerView mRvRelatedTracks;

    /**
     * Package-visible and created anew for each view in setupTrackList; its selection stream feeds
     * the subscription kept in disposables.
     */
    RelatedTracksAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Cleared rather than disposed in onDestroyView, so the same container accepts new
     * subscriptions when the view is created again.
     */
    @Inject
    CompositeDisposable disposables;

    private Unbinder butterKnifeUnbinder;

    /**
     * With trackId zero, a zero albumId selects the related-tracks path in onLoadMore and a
     * non-zero albumId makes load-more request nothing.
     */
    private int albumId;
    private boolean hasNext;
    /**
     * The list the adapter shows and the activity plays from; replaced by the argument list in
     * onCreateView and by merged pages in applyTracks, and edited in place by removeTrack.
     */
    private List<TrackModel> tracks = new ArrayList<>();


    /**
     * Packs every argument under the keys onCreateView reads back; tracks is cast to ArrayList for
     * putParcelableArrayList, so callers must pass an ArrayList or a ClassCastException follows.
     */
    public static RelatedTracksFragment newInstance(List<TrackModel> tracks,
                                                    int currentTrack,
                                                    int currentPage,
                                                    boolean hasNext,
                                                    int trackId,
                                                    int albumId,
                                                    String trendSort,
                                                    String trendType,
                                                    int promotionId,
                                                    String promotionType) {
        RelatedTracksFragment fragment = new RelatedTracksFragment();
        Bundle args = new Bundle();
        args.putInt("currentTrack", currentTrack);
        args.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) tracks);
        args.putInt("currentPage", currentPage);
        args.putBoolean("hasNext", hasNext);
        args.putInt("id", trackId);
        args.putInt("albumId", albumId);
        args.putInt("promotionId", promotionId);
        args.putString("trendSort", trendSort);
        args.putString("trendType", trendType);
        args.putString("promotionType", promotionType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page the argument list ended on; applyTracks compares it with the view model's page to
     * decide whether the tracks already shown are prepended to a new page.
     */
    private int currentPage = 1;

    /**
     * Index into tracks of the seed track for related-track requests when the list holds more than
     * one track.
     */
    private int currentTrackIndex;
    private int trackId;
    private String trendType;
    private String trendSort;
    private String promotionType;
    private int promotionId;

    @Override public void renderState(RelatedTracksResult state) {
        if (state != null) {
            // Only results with code 1001, the code the view model posts to state, are applied;
            // any other state is ignored here.
            if (state.code == 1001) {
                applyTracks(state);
            }
        }
    }

    private void applyTracks(RelatedTracksResult relatedTracksResult) {
        // A null or empty page leaves both the list and the activity untouched.
        if (relatedTracksResult.tracks == null) {
            return;
        }
        if (relatedTracksResult.tracks.isEmpty()) {
            return;
        }
        // With argument page 3 the view model starts at 3 and its first load raises it to 4, so 3
        // == 4 - 1 holds and the current tracks are put in front of the new page; after a second
        // load the page is 5, the test fails and the result list replaces the shown one as it is.
        if (currentPage == viewModel.getPage() - 1) {
            // addAll changes the result's own list, which then becomes both the adapter's list and
            // tracks.
            relatedTracksResult.tracks.addAll(0, tracks);
            adapter.submitList(relatedTracksResult.tracks);
            tracks = relatedTracksResult.tracks;
        } else {
            adapter.submitList(relatedTracksResult.tracks);
            tracks = relatedTracksResult.tracks;
        }

        ((MusicPlayerActivity) getActivity()).setTracks((ArrayList<TrackModel>) tracks);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_tracks, container, false);
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        // initViewModel has to run before the view model calls below and before setupTrackList,
        // which uses viewModel too.
        initViewModel(RelatedTracksFragmentViewModel.class);
        // Missing keys fall back to page 1, index 0, ids 0 and hasNext true, and a missing tracks
        // key leaves tracks null; with no arguments at all, hasNext keeps its field default of
        // false.
        if (getArguments() != null) {
            tracks = getArguments().getParcelableArrayList("tracks");
            currentPage = getArguments().getInt("currentPage", 1);
            currentTrackIndex = getArguments().getInt("currentTrack", 0);
            trackId = getArguments().getInt("id", 0);
            albumId = getArguments().getInt("albumId", 0);
            trendSort = getArguments().getString("trendSort");
            trendType = getArguments().getString("trendType");
            promotionType = getArguments().getString("promotionType");
            promotionId = getArguments().getInt("promotionId", 0);
            hasNext = getArguments().getBoolean("hasNext", true);
        }
        // Page and hasNext reach the view model before the scroll listener is attached, so the
        // first load-more call already sees them.
        viewModel.setHasNext(hasNext);
        viewModel.setPage(currentPage);
        setupTrackList();
        observeViewModel();

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRvRelatedTracks, which highlightSelectedTrack checks before touching
        // rows.
        butterKnifeUnbinder.unbind();
        // Ends the selection subscription made in setupTrackList so that it does not outlive the
        // view.
        disposables.clear();
    }

    private void setupTrackList() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter =
                new RelatedTracksAdapter(new TrackDiffCallback(), new PlayerRelatedTracksVHCreator(),
                        false);
        mRvRelatedTracks.setLayoutManager(layoutManager);
        // Up to 50 off-screen rows stay in the view cache, still bound, before they go back to the
        // shared pool.
        mRvRelatedTracks.setItemViewCacheSize(50);
        mRvRelatedTracks.setDrawingCacheEnabled(false);
        mRvRelatedTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Only the item for which parent.getChildAdapterPosition returns 0 gets a top offset, equal to half of 16dp. On
        // a density 2.0 screen, 16dp is 32px, so the offset is 16px.
        mRvRelatedTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted from dp once, when the decoration is created, using this screen's display
            // metrics.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                          RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing / 2;
                }
            }
        });
        mRvRelatedTracks.setAdapter(adapter);
        // set initial tracks that come from the arguments
        if (getArguments() != null) {
            // The view model receives the same list object that the adapter shows.
            adapter.submitList(tracks);
            viewModel.setTracks(tracks);
        }
        // The page number that EndlessRecyclerOnScrollListener passes to onLoadMore is not used,
        // because the view model keeps its own page count.
        mRvRelatedTracks.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override public void onLoadMore(int current_page, int totalItemsCount,
                                             RecyclerView view) {
                // load album tracks
                if (trackId != 0) {
                    // A non-zero trackId is checked first and sent as the id of the album request,
                    // even when albumId is also set.
                    viewModel.loadAlbumTracks(trackId);
                } else if (albumId == 0) {

                    // load related tracks
                    if (tracks != null) {
                        // An empty list, like a null one, offers no seed track, so nothing is
                        // requested.
                        if (tracks.isEmpty()) return;
                        // With exactly one track index 0 is used whatever currentTrackIndex says;
                        // otherwise currentTrackIndex must be a valid index into tracks.
                        if (tracks.size() != 1) {
                            viewModel.loadTracksByFilter("track",
                                    tracks.get(currentTrackIndex).id(), trendSort,
                                    trendType,
                                    promotionId,
                                    promotionType);
                        } else {
                            viewModel.loadTracksByFilter("track", tracks.get(0).id(), trendSort,
                                            trendType,
                                    promotionId,
                                    promotionType);
                        }
                    }
                }
            }
        });
        // share() lets further subscribers reuse this one subscription to the adapter's subject;
        // the Disposable goes into disposables so onDestroyView can end it.
        disposables.add(adapter.selectionStream()
                .share()
                .subscribe(event -> {
                    // Action 0 is a row selection and action 1 opens the track actions dialog; any
                    // other action does nothing.
                    switch (event.getAction()) {
                        case 0: {
                            ((MusicPlayerActivity) getActivity()).selectTrack(event.getPosition());
                            // Only rows that are currently laid out get repainted.
                            highlightSelectedTrack(event.getPosition());
                            break;
                        }
                        case 1: {
                            TrackActionsDialog dialog = new TrackActionsDialog();

                            Bundle bundle = new Bundle();
                            bundle.putString("whoIs",
                                    RelatedTracksFragment.class.getSimpleName());
                            // The dialog receives the tapped position together with the whole
                            // current list, not just the one track.
                            bundle.putInt("currentTrack", event.getPosition());
                            bundle.putParcelableArrayList("tracks",
                                    (ArrayList<? extends Parcelable>) tracks);

                            dialog.setArguments(bundle);
                            if (getFragmentManager() != null) {
                                // Request code 10001 routes the dialog's result to
                                // onActivityResult through the target fragment; without a
                                // FragmentManager the dialog is not shown.
                                dialog.setTargetFragment(RelatedTracksFragment.this, 10001);
                                dialog.show(getFragmentManager(), dialog.getTag());
                            }
                            break;
                        }
                    }
                }, throwable -> {
                    // Errors are only logged, and under RxJava an error also ends this
                    // subscription, so later row events go unheard.
                    timber.log.Timber.e(throwable, "sending track list action failed");
                }));
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10001 results come from TrackActionsDialog: a deleted track is removed, and a track
        // to add leads on to AddToPlaylistDialog; both extras are checked, so one result can do
        // both.
        if (requestCode == 10001) {
            if (data != null && data.hasExtra("deletedTrack")) {
                handleDeletedTrack(data.getParcelableExtra("deletedTrack"));
            }
            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                showAddToPlaylistDialog(
                        data.getParcelableExtra("addTrackToPlaylist"));
            }
        }
        // Code 10002 results come from AddToPlaylistDialog: the track is added to the playlist at
        // position, which defaults to 0, or a playlist with the given name is created for it.
        if (requestCode == 10002) {

            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                addTrackToPlaylist(data.getIntExtra("position", 0),
                        data.getParcelableExtra("addTrackToPlaylist"));
            }
            if (data != null && data.hasExtra("createPlaylist")) {
                createPlaylist(data.getParcelableExtra("createPlaylist"),
                        data.getStringExtra("name"));
            }
        }
    }

    public void handleDeletedTrack(TrackModel track) {
        if (track != null) {
            ((MusicPlayerActivity) getActivity()).setPlaylistsChanged(true);
            // Passes the track id as text and the track's quality128k value to the repository's
            // updatePlaylist.
            viewModel.savePlaylistTitle(String.valueOf(track.id()), track.quality128k());
            ((MyPlaylistsFragment) ((MusicPlayerActivity) getActivity()).getPagerAdapter()
                    .getCachedFragment(0)).refreshPlaylists();
            // The fragment cached at pager index 0 is cast to MyPlaylistsFragment and refreshed
            // before the track leaves this list.
            removeTrack(track);
        }
    }

    public void removeTrack(TrackModel track) {

        // Finds the first track with a matching id; when none matches, nothing changes.
        int index = -1;
        for (int i = 0; i < tracks.size(); i++) {

            if (tracks.get(i).id() == track.id()) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            tracks.remove(index);
            // ListAdapter ignores submitList with the same list instance, so notifyDataSetChanged
            // is what makes the removal appear.
            adapter.submitList(tracks);
            adapter.notifyDataSetChanged();
            // The activity gets a copy, so later edits to tracks do not reach its list.
            ArrayList<TrackModel> tracksArrayList = new ArrayList<>(tracks);
            if (!tracksArrayList.isEmpty()) {
                ((MusicPlayerActivity) getActivity()).setTracks(tracksArrayList);

                // If the removed track was the current one, playback restarts at the same index,
                // which now holds the next track: removing B at index 1 from A, B, C plays C.
                if (((MusicPlayerActivity) getActivity()).getCurrentTrackIndex() == index
                        && PlayerBackgroundService.getInstance() != null) {
                    PlayerBackgroundService.getInstance().stop();

                    ((MusicPlayerActivity) getActivity()).playTracks(index, tracksArrayList);
                }
            } else {
                // With no tracks left, playback is stopped if the service is running.
                if (PlayerBackgroundService.getInstance() != null) {
                    PlayerBackgroundService.getInstance().stop();
                }
            }
        }
    }

    public void showAddToPlaylistDialog(TrackModel track) {
        if (track != null) {
            AddToPlaylistDialog dialog = new AddToPlaylistDialog();

            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            // The limit and login state come from the view model; the playlists key is included
            // only when the repository returns a non-empty list.
            bundle.putInt("allowedPlaylistsCount", viewModel.getPlaylistLimit());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", RelatedTracksFragment.class.getSimpleName());
            if (viewModel.getPlaylists() != null) {
                if (!viewModel.getPlaylists().isEmpty()) {
                    bundle.putParcelableArrayList("playlists",
                            (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
                }
            }

            dialog.setArguments(bundle);
            // The dialog is shown only while the activity is neither destroyed nor finishing, with
            // request code 10002 so that its result comes back here.
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                dialog.setTargetFragment(RelatedTracksFragment.this, 10002);
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        }
    }

    public void addTrackToPlaylist(int playListPosition, TrackModel track) {
        TrackTableModel trackModel =
                new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        PlaylistTableModel playlistModel = new PlaylistTableModel();
        // playListPosition indexes the list returned by getPlaylists, which is read from the
        // repository again at this point.
        playlistModel = viewModel.getPlaylists().get(playListPosition);
        // The track record is saved before the size check, so it is stored even when the playlist
        // is full.
        viewModel.saveTrack(trackModel);
        // A playlist holds at most 100 tracks: one with 99 accepts the track, while one with 100
        // shows the limit toast and is not saved.
        if (playlistModel.tracks.size() < 100) {
            if (!playlistModel.tracks.isEmpty()) {
                // mustAdd turns true when a track with the same id and offline flag is already
                // present, and the track is added only while it stays false.
                boolean mustAdd = false;
                for (int i = 0; i < playlistModel.tracks.size(); i++) {
                    if (playlistModel.tracks.get(i)
                            .getTrackId()
                            .equals(trackModel.getTrackId())
                            && playlistModel.tracks.get(i)
                            .getIsOffline()
                            .equals(trackModel.getIsOffline())) {
                        mustAdd = true;
                        break;
                    }
                }
                if (!mustAdd) {
                    playlistModel.tracks.add(trackModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlistModel.tracks.add(trackModel);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist's offline flag is set to "0" before it is saved at its own id, and the
            // playlists tab is then refreshed.
            playlistModel.setIsOffline("0");
            viewModel.savePlaylistAt(playlistModel, playlistModel.getId());
            ((MusicPlayerActivity) getActivity()).setPlaylistsChanged(true);
            ((MyPlaylistsFragment) ((MusicPlayerActivity) getActivity()).getPagerAdapter()
                    .getCachedFragment(0)).refreshPlaylists();
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    public void createPlaylist(TrackModel trackModel, String title) {
        PlaylistTableModel playlistModel = new PlaylistTableModel();
        // An existing playlist with this title is reused, with a toast saying so; otherwise a new
        // one is built with ids "1" and offline flag "0" and saved.
        if (viewModel.getPlaylistByTitle(title) != null) {
            playlistModel = viewModel.getPlaylistByTitle(title);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistModel.setName(title);
            playlistModel.setPlaylistId("1");
            playlistModel.setUserId("1");
            playlistModel.setIsOffline("0");
            viewModel.savePlaylist(playlistModel);
            showToastRes(R.string.create_successfully);
        }

        TrackTableModel trackTableModel =
                new TrackTableModel(String.valueOf(trackModel.id()), "0", trackModel.cover());
        // The track record is saved first, whether or not it ends up in the playlist.
        viewModel.saveTrack(trackTableModel);
        // In a non-empty playlist a track with the same id and offline flag is not added again,
        // and at 100 or more tracks the limit toast shows instead; an empty list takes the track
        // directly.
        if (playlistModel.tracks != null && !playlistModel.tracks.isEmpty()) {
            boolean mustAdd = false;
            for (int i = 0; i < playlistModel.tracks.size(); i++) {
                if (playlistModel.tracks.get(i)
                        .getTrackId()
                        .equals(trackTableModel.getTrackId())
                        && playlistModel.tracks.get(i)
                        .getIsOffline()
                        .equals(trackTableModel.getIsOffline())) {
                    mustAdd = true;
                    break;
                }
            }
            if (playlistModel.tracks.size() < 100) {
                if (!mustAdd) playlistModel.tracks.add(trackTableModel);
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlistModel.tracks.add(trackTableModel);
        }

        // The id is looked up by name after any save above, so a newly created playlist is saved
        // under the id the repository holds for it.
        viewModel.savePlaylistAt(playlistModel,
                viewModel.getPlaylistByTitle(playlistModel.getName()).getId());
        ((MusicPlayerActivity) getActivity()).setPlaylistsChanged(true);
        ((MyPlaylistsFragment) ((MusicPlayerActivity) getActivity()).getPagerAdapter()
                .getCachedFragment(0)).refreshPlaylists();
    }

    /**
     * Walks every index of tracks but touches only rows the layout manager has a view for, so the
     * row at position gets bg_selected_track, the others bg_home_for_you_song, and rows off screen
     * keep whatever background they had.
     */
    public void highlightSelectedTrack(int position) {
        for (int i = 0; i < tracks.size(); i++) {
            // These checks make the call do nothing after onDestroyView or before the list is set
            // up.
            if (mRvRelatedTracks != null) {
                if (mRvRelatedTracks.getParent() != null) {
                    if (layoutManager != null) {
                        if (layoutManager.findViewByPosition(i) != null) {
                            if (mRvRelatedTracks.getChildViewHolder(layoutManager.findViewByPosition(i)) != null) {
                                if (layoutManager.findViewByPosition(i) != null) {
                                    if (mRvRelatedTracks.getChildViewHolder(layoutManager.findViewByPosition(
                                            i)) instanceof PlayerRelatedTracksVH) {
                                        PlayerRelatedTracksVH p =
                                                (PlayerRelatedTracksVH) mRvRelatedTracks.getChildViewHolder(
                                                        layoutManager.findViewByPosition(i));
                                        if (p != null) {
                                            if (i == position) {
                                                p.getContent()
                                                        .setBackground(getResources().getDrawable(
                                                                R.drawable.bg_selected_track));
                                            } else {
                                                p.getContent()
                                                        .setBackground(getResources().getDrawable(
                                                                R.drawable.bg_home_for_you_song));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTrackSelected(List<TrackModel> tracks, int position) {
        // The previous list is emptied in place and the adapter is told that all its current rows
        // were removed; the caller's list then becomes tracks and is submitted.
        if (this.tracks != null) {
            if (!this.tracks.isEmpty()) {
                this.tracks.clear();
            }
        }
        adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
        this.tracks = tracks;
        adapter.submitList(this.tracks);
    }
}
