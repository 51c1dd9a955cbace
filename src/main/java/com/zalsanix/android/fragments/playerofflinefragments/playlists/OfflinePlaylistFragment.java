/*
 * Shows the enabled offline playlists in a three-column grid and opens a playlist's screen when
 * its cell is clicked. onCreateView binds views, creates the view model, adds spacing and the
 * adapter, then fills the grid from viewModel.getPlaylists() or shows the empty state. Clicks
 * arrive through the adapter's click subject and start SinglePlaylistOfflineActivity with request
 * code 5001. onActivityResult matches that code to reload the grid and set refresh flags on the
 * host activity. disposables must be injected before onCreateView, because setupAdapter adds the
 * click subscription to it.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsAdapter;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OfflinePlaylistFragment extends BaseFragment<OfflinePlaylistState, OfflinePlaylistFragmentViewModel> {
    @BindView(R.id.rvPlaylists)
    RecyclerView mRvPlaylists;
    @BindView(R.id.nsvEmptyState)
    NestedScrollView mNsvEmptyState;
    /**
     * Set by OfflinePlaylistFragment_MembersInjector, and holds the click subscription.
     */
    CompositeDisposable disposables;
    OfflinePlaylistsAdapter adapter;
    Unbinder unbinder;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static OfflinePlaylistFragment newInstance() {
        OfflinePlaylistFragment fragment = new OfflinePlaylistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_offline_playlist, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Must run before the getPlaylists calls below and before any click or layout pass reads
        // viewModel.
        initViewModel(OfflinePlaylistFragmentViewModel.class);
        setupItemDecoration();
        setupAdapter();
        // Each getPlaylists() call goes through to the repository's DAO query, so this condition
        // and the submit may read the list up to three times.
        if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())
            adapter.submitList(viewModel.getPlaylists());
        else
            mNsvEmptyState.setVisibility(View.VISIBLE);
        observeViewModel();
        return root;
    }


    /**
     * Reloads from the view model. A null list leaves the adapter's current content in place but
     * still shows the empty state.
     */
    public void refreshPlaylists() {
        if(viewModel.getPlaylists()!=null)
            adapter.submitList(viewModel.getPlaylists());
        if(viewModel.getPlaylists()!=null&&!viewModel.getPlaylists().isEmpty()) {
            mNsvEmptyState.setVisibility(View.GONE);
        }
        else
            mNsvEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing; this screen reads the view model directly instead of rendering state objects.
     */
    @Override
    public void renderState(OfflinePlaylistState state) {

    }


    private void setupItemDecoration() {
        // Example at density 2.0: padding is 32 px, so the outer insets are 8 and 24 and the
        // middle column gets 16 on each side. Each cell's left plus right is 32, which keeps the
        // three columns the same width, and each gap between neighbours is 24 + 16 = 40 px.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                getResources().getDisplayMetrics());
        // Spacing for a three-column grid; left and right are swapped when isPersianLanguage() is
        // false.
        mRvPlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isPersianLanguage()) {
                    // Dividing parent.getChildAdapterPosition(view) by 3 selects one of three cases, matching the three
                    // spans set in setupAdapter.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = padding / 4;
                        outRect.right = 3 * padding / 4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = 3 * padding / 4;
                        outRect.right = padding / 4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else {
                        outRect.left = padding / 2;
                        outRect.right = padding / 2;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    }
                } else {
                    // Mirror of the branch above: a position with remainder 0 gets the wide gap on
                    // its left instead of its right.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = padding / 4;
                        outRect.left = 3 * padding / 4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = 3 * padding / 4;
                        outRect.left = padding / 4;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    } else {
                        outRect.left = padding / 2;
                        outRect.right = padding / 2;
                        outRect.bottom = padding / 2;
                        outRect.top = padding / 2;
                    }
                }
            }
        });
    }


    private void setupAdapter() {
        // Three spans, with each item taking one by default, which the position % 3 cases in the
        // decoration rely on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        adapter = new OfflinePlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOfflineVHFactory());
        mRvPlaylists.setLayoutManager(gridLayoutManager);
        mRvPlaylists.setItemViewCacheSize(30);
        mRvPlaylists.setDrawingCacheEnabled(false);
        mRvPlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPlaylists.setAdapter(adapter);
        // Only action 0 is handled. The event position indexes the list that getPlaylists()
        // returns at click time, so it must match the order of the list submitted to the adapter.
        Disposable playlistSub = adapter.getClickSubject()
                .share()
                .subscribe(tracksEvent -> {
                    if (tracksEvent.getAction() == 0) {
                        // Always an ArrayList, even when empty, because the extra below is cast to
                        // ArrayList. A playlist with null or no tracks sends an empty list.
                        List<TrackTableModel> tracksList = new ArrayList<>();
                        if (viewModel.getPlaylists().get(tracksEvent.getPosition()).tracks != null && !viewModel.getPlaylists().get(tracksEvent.getPosition()).tracks.isEmpty())
                            tracksList.addAll(viewModel.getPlaylists().get(tracksEvent.getPosition()).tracks);
                        Intent intent = new Intent(getContext(), SinglePlaylistOfflineActivity.class);
                        // The cast requires PlaylistTableModel to be Parcelable at run time;
                        // otherwise it throws ClassCastException.
                        intent.putExtra("playlist", (Parcelable) viewModel.getPlaylists().get(tracksEvent.getPosition()));
                        intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracksList);
                        startActivityForResult(intent, 5001);
                    }

                }, error -> timber.log.Timber.e(error, "sending track list action failed"));
        // Throws NullPointerException if the members injector has not set disposables yet.
        disposables.add(playlistSub);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Does nothing when data or its needRefresh extra is missing. needRefreshTracks is checked
        // whenever the needRefresh extra is present, whatever its value. The cast assumes the host
        // activity is MusicPlayerOfflineActivity.
        if (requestCode == 5001) {
            if (data != null && data.hasExtra("needRefresh")) {
                if (data.getBooleanExtra("needRefresh", false)) {
                    refreshPlaylists();
                    ((MusicPlayerOfflineActivity) getActivity()).setNeedRefresh(true);
                }
                if (data.hasExtra("needRefreshTracks") && data.getBooleanExtra("needRefreshTracks", false)) {
                    ((MusicPlayerOfflineActivity) getActivity()).setNeedRefreshTracks(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
