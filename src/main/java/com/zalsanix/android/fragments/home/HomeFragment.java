/*
 * Shows the home screen as a vertical RecyclerView of promotion rows that reloads on
 * swipe-to-refresh, and handles adding a track to a local playlist. onCreateView binds the views,
 * gets the view model, starts the load and builds the list. Results come back through renderState,
 * which rebuilds the adapter and submits the rows. Request 10001 opens the add-to-playlist dialog,
 * whose results return under request 10002 to add the track to an existing playlist or create a
 * new one.
 */
package com.zalsanix.android.fragments.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.NoOpEntryDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.home.rowfactories.HomeViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeLoadResult, HomeFragmentViewModel> implements SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    io.reactivex.disposables.CompositeDisposable disposables;
    HomeAdapter adapter;
    private LinearLayoutManager layoutManager;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void renderState(HomeLoadResult homeLoadResult) {
        // Only results with code 1001 are drawn; any other code leaves the list as it is.
        if (homeLoadResult.code == 1001)
            showHomeData(homeLoadResult);
    }

    @BindView(R.id.rvHome)
    RecyclerView mRvHome;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    private void showHomeData(HomeLoadResult homeLoadResult) {
        // A new adapter is built for each result because onRefresh detaches and hides the list;
        // setupAdapter shows the list again and re-reads the language, login and playlist-count
        // values.
        setupAdapter();

        adapter.submitList(homeLoadResult.items);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before setupRecyclerView, which uses the mRvHome and mSwipeContainer fields
        // this binding fills.
        unbinder = ButterKnife.bind(this, v);

        // The view model has to exist before loadHome and before setupAdapter reads its values.
        initViewModel(HomeFragmentViewModel.class);
        viewModel.loadHome();
        mSwipeContainer.setOnRefreshListener(this);
        setupRecyclerView();
        observeViewModel();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear() disposes the tracked subscriptions but leaves the container usable for later
        // additions.
        disposables.clear();
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvHome.setLayoutManager(layoutManager);
        mRvHome.setItemViewCacheSize(50);
        mRvHome.setDrawingCacheEnabled(false);
        mRvHome.setHasFixedSize(true);
        mRvHome.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvHome.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp converted to pixels for this display; at a density of 2.0 it comes to 32px.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // no bottom spacing after the last row
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                } else {
                    // Every other row gets the gap below it; with 5 rows, positions 0 to 3 get the
                    // margin and position 4 gets 0.
                    outRect.bottom = margin;
                }
            }
        });
        // Attaches an empty adapter right away so the list has one before the first result
        // arrives.
        setupAdapter();
    }

    private void setupAdapter() {
        mRvHome.setVisibility(View.VISIBLE);

        adapter = new HomeAdapter(
                new NoOpEntryDiffCallback(),
                new HomeViewHolderFactory(),
                viewModel.isPersianLanguage(),
                viewModel.isUserLoggedIn(),
                viewModel.getPlaylistCount());

        mRvHome.setAdapter(adapter);
    }

    /**
     * Smooth-scrolls to the first row only when the list is scrolled away from the top and has
     * items; otherwise it does nothing.
     */
    public void scrollToTopIfNeeded() {
        if (mRvHome.computeVerticalScrollOffset() != 0
                && adapter != null && adapter.getItemCount() > 0) {
            layoutManager.smoothScrollToPosition(mRvHome, null, 0);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of when loading ends; the old rows are detached
        // and hidden until renderState builds a fresh adapter.
        mSwipeContainer.setRefreshing(false);
        mRvHome.setAdapter(null);
        mRvHome.setVisibility(View.GONE);

        viewModel.loadHome();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 carries a track to offer in the add-to-playlist dialog; nothing happens
        // when data or the extra is missing.
        if (requestCode == 10001) {
            if (data != null)
                if (data.hasExtra("addTrackToPlaylist")) {
                    TrackModel trackTableModel = data.getParcelableExtra("addTrackToPlaylist");
                    showAddToPlaylistDialog(trackTableModel);
                }
        }
        // 10002 is the request code the dialog is targeted with. Both extras are checked
        // separately, so one result can both add to an existing playlist and create a new one.
        if (requestCode == 10002) {
            if (data != null) {
                if (data.hasExtra("addTrackToPlaylist")) {
                    // position defaults to 0 when absent and indexes the list returned by
                    // getPlaylists.
                    addTrackToPlaylist(data.getIntExtra("position", 0), data.getParcelableExtra("addTrackToPlaylist"));
                }

                if (data.hasExtra("createPlaylist")) {
                    createPlaylistWithTrack(data.getParcelableExtra("createPlaylist"), data.getStringExtra("name"));
                }
            }
        }
    }

    /**
     * Does nothing for a null model. The dialog receives the track, the allowed playlist count,
     * the login flag and this fragment's name, plus the playlists when there are any. It is shown
     * only while the activity is alive and targets this fragment with request 10002, so its result
     * comes back to onActivityResult.
     */
    public void showAddToPlaylistDialog(TrackModel model) {
        if (model != null) {
            AddToPlaylistDialog dialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", model);
            bundle.putInt("allowedPlaylistsCount", viewModel.getPlaylistCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", HomeFragment.class.getSimpleName());

//            noinspection ConstantConditions
            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
            }
            dialog.setArguments(bundle);
//            noinspection ConstantConditions
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                dialog.setTargetFragment(this, 10002);
//            noinspection ConstantConditions
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        }
    }

    /**
     * Adds the track to the playlist at position in getPlaylists. The track is saved in every
     * case, but it joins the playlist only if the playlist has fewer than 100 tracks and none with
     * the same id and offline flag. For example, a playlist of 99 tracks takes one more, while one
     * of 100 shows the size-limit toast and is not changed.
     */
    public void addTrackToPlaylist(int position, TrackModel model) {
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(model.id()), "0", model.cover());
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        playlistTableModel = viewModel.getPlaylists().get(position);
        viewModel.addTrack(trackTableModel);
        if (playlistTableModel.tracks.size() < 100) {
            if (!playlistTableModel.tracks.isEmpty()) {
                boolean hasTrack = false;
                for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                    if (playlistTableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId())
                            && playlistTableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        hasTrack = true;
                        break;
                    }
                }
                if (!hasTrack) {
                    playlistTableModel.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlistTableModel.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist is written back even when the track was a duplicate, with its offline
            // flag set to "0".
            playlistTableModel.setIsOffline("0");
            viewModel.updatePlaylistTime(playlistTableModel, playlistTableModel.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * Reuses a stored playlist with the same name, showing the already-created toast, or else
     * inserts a new one. The track is then saved and appended unless it is already present or the
     * playlist holds 100 or more tracks.
     */
    public void createPlaylistWithTrack(TrackModel model, String name) {
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        if (viewModel.findPlaylistByName(name) != null) {
            playlistTableModel = viewModel.findPlaylistByName(name);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistTableModel.setName(name);
            playlistTableModel.setPlaylistId("1");
            playlistTableModel.setUserId("1");
            playlistTableModel.setIsOffline("0");
            viewModel.updatePlaylist(playlistTableModel);
            showToastRes(R.string.create_successfully);
        }
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(model.id()), "0", model.cover());
        viewModel.addTrack(trackTableModel);
        // An empty track list skips the duplicate and size checks and adds the track directly.
        if (playlistTableModel.tracks != null && !playlistTableModel.tracks.isEmpty()) {
            boolean hasTrack = false;
            for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                if (playlistTableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId())
                        && playlistTableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    hasTrack = true;
                    break;
                }
            }
            if (playlistTableModel.tracks.size() < 100) {
                if (!hasTrack) {
                    playlistTableModel.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlistTableModel.tracks.add(trackTableModel);
        }
        // The id comes from a fresh lookup by name, so the playlist must be findable after
        // updatePlaylist has stored it.
        viewModel.updatePlaylistTime(playlistTableModel, viewModel.findPlaylistByName(playlistTableModel.getName()).getId());
    }


    public List<PlaylistTableModel> getPlaylists() {
        return viewModel.getPlaylists();
    }
}
