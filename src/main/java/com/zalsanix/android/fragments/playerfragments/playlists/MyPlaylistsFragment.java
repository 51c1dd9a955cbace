/*
 * Shows the user's playlists in a three-column grid with an empty-state panel, and opens a
 * playlist's own screen on tap. onCreateView binds the views, gets the view model, adds the
 * spacing decoration, builds the adapter, then either submits the list or shows the empty panel;
 * each step uses what the one before set up. Row clicks come from the adapter's subject and start
 * SinglePlaylistOnlineActivity with request code 5001, and onActivityResult reloads the grid when
 * that screen asks. Every call to viewModel.getPlaylists() is a fresh read from the data source.
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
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
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOnlineVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyPlaylistsFragment extends BaseFragment<MyPlaylistsComponent, MyPlaylistsFragmentViewModel> {

    @BindView(R.id.rvPlaylists)
    RecyclerView mRvPlaylists;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.nsvEmptyState)
    NestedScrollView mNsvEmptyState;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding clears the three bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Replaced with a new instance by setupRecyclerView on every onCreateView, so that must run
     * before any submitList call.
     */
    MyPlaylistsAdapter adapter;
    /**
     * Holds the click subscription; filled through MyPlaylistsFragmentMembersInjector.
     */
    @Inject
    CompositeDisposable disposables;

    public static MyPlaylistsFragment newInstance() {

        // The arguments bundle is empty, and nothing here reads it back.
        MyPlaylistsFragment fragment = new MyPlaylistsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_playlists, container, false);
        // Must come before addSpacingDecoration and setupRecyclerView, which both use
        // mRvPlaylists.
        unbinder = ButterKnife.bind(this, view);
        initViewModel(MyPlaylistsFragmentViewModel.class);
        addSpacingDecoration();
        setupRecyclerView();
        // Up to three separate reads of the list; a null or empty result leaves the adapter with
        // no list and shows the empty panel instead.
        if (viewModel.getPlaylists() == null || viewModel.getPlaylists().isEmpty()) {
            mNsvEmptyState.setVisibility(View.VISIBLE);
        } else {
            adapter.submitList(viewModel.getPlaylists());
        }
        observeViewModel();
        return view;
    }

    @Override
    public void renderState(MyPlaylistsComponent component) {

    }

    /**
     * A null list leaves the adapter's previous rows in place and still shows the empty panel; an
     * empty list is submitted, clearing the grid, and also shows the panel.
     */
    public void refreshPlaylists() {
        if(viewModel.getPlaylists() != null)
            adapter.submitList(viewModel.getPlaylists());
        if(viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()){
            mNsvEmptyState.setVisibility(View.GONE);
        }else {
            mNsvEmptyState.setVisibility(View.VISIBLE);
        }
    }

    private void addSpacingDecoration() {
        // Example: at a density of 2, 16dp is 32px, so quarter insets are 8, three-quarter insets
        // 24 and halves 16; each column gets 32px of horizontal inset in total, keeping column
        // widths equal.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        mRvPlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Outer columns get a quarter of the spacing on their edge side; which side that is
                // depends on isWideLayout().
                if (viewModel.isPersianLanguage()) {
                    // Position mod 3 is the column index because the grid has three spans and each
                    // item takes one; the language check is read for every item at layout time.
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        // In the 32px example, column 0 gets left 8 and right 24, with 16 above
                        // and below.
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
                    // Mirror of the branch above: in the 32px example column 0 gets left 24 and
                    // right 8.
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
    }

    private void setupRecyclerView() {
        // Three spans, vertical, not reversed; the decoration's mod-3 column logic relies on this
        // span count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        adapter = new MyPlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOnlineVHFactory());
        mRvPlaylists.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen row views before they go to the shared recycled pool.
        mRvPlaylists.setItemViewCacheSize(30);
        mRvPlaylists.setDrawingCacheEnabled(false);
        mRvPlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPlaylists.setAdapter(adapter);
        // The subscription is added to disposables so it can be released together with the rest of
        // them.
        Disposable disposable =
                adapter
                        .getClickSubject()
                        .share()
                        .subscribe(
                                event -> {
                                    // Only action 0 opens the playlist; any other action is
                                    // ignored here.
                                    if (event.getAction() == 0) {
                                        // Stays empty when the playlist's tracks are null or
                                        // empty, so the tracks extra is always a list.
                                        List playlistTrackTableModels = new ArrayList<>();
                                        // event.getPosition() indexes a fresh read of
                                        // getPlaylists(), not the list the adapter holds.
                                        if (viewModel.getPlaylists().get(event.getPosition()).tracks != null && !viewModel.getPlaylists().get(event.getPosition()).tracks.isEmpty()) {
                                            playlistTrackTableModels.addAll(viewModel.getPlaylists().get(event.getPosition()).tracks);
                                        }
                                        // 5001 is the request code onActivityResult checks; the
                                        // playlist goes as a Parcelable and its tracks as a
                                        // parcelable list.
                                        startActivityForResult(new Intent(getContext(), SinglePlaylistOnlineActivity.class)
                                                .putExtra("playlist", (Parcelable) viewModel.getPlaylists().get(event.getPosition()))
                                                .putParcelableArrayListExtra("tracks", (ArrayList) playlistTrackTableModels),
                                                5001);
                                    }
                                },
                                throwable -> timber.log.Timber.e(throwable, "sending track list action failed"));
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both flags are looked at only when the result carries needRefresh: needRefresh true
        // reloads the grid and marks playlists changed on the host, while needRefreshTracks true
        // only marks them changed.
        if (requestCode == 5001 && data != null && data.hasExtra("needRefresh")) {
            if (data.getBooleanExtra("needRefresh", false)) {
                refreshPlaylists();
                ((MusicPlayerActivity) getActivity()).setPlaylistsChanged(true);
            }
            if(data.hasExtra("needRefreshTracks") && data.getBooleanExtra("needRefreshTracks", false)){
                ((MusicPlayerActivity) getActivity()).setPlaylistsChanged(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the binding throws if unbind is called a second time.
        unbinder.unbind();
    }
}
