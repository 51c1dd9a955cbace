/*
 * Shows one tab of trend items passed in as arguments and handles adding a track to a local
 * playlist. newInstance stores a type string and the item list in the arguments. onCreateView
 * binds the views, sets up the view model and builds the list; the adapter gets settings read once
 * from the view model and its data from the arguments. Request 10001 carrying a track opens
 * AddToPlaylistDialog. The dialog answers under 10002, which either adds the track to an existing
 * playlist or creates one by name, each writing through the view model.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import android.content.Context;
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
import com.zalsanix.android.diff.TrendChildDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.fragments.thebest.TheBestFragment;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.servermodel.TrendChildModel;
import com.zalsanix.android.viewholders.home.b.TrendVHFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class TheBestChildFragment extends BaseFragment<TheBestChildComponent, TheBestChildFragmentViewModel> implements SwipeRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.rvTrendChild)
    RecyclerView mRvTrendChild;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    private LinearLayoutManager layoutManager;
    /**
     * Set through TheBestChildFragment_MembersInjector. It is cleared, not disposed, when the view
     * goes away.
     */
    CompositeDisposable disposable;
    TheBestChildAdapter adapter;

    public TheBestChildFragment() {
        // Required empty public constructor
    }

    public static TheBestChildFragment newInstance(String type, List<TrendChildModel> list) {
        TheBestChildFragment fragment = new TheBestChildFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        // The caller's list must be an ArrayList of Parcelable items; any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("list",(ArrayList<? extends Parcelable>)list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_the_best_child, container, false);
        // Views must be bound and the view model created before setupRecyclerView, which reads
        // both.
        unbinder = ButterKnife.bind(this, view);
        initViewModel(TheBestChildFragmentViewModel.class);
        mSwipeContainer.setOnRefreshListener(this);
        setupRecyclerView();
        return view;
    }

    /**
     * Renders nothing; this list is driven by the arguments, not by emitted states.
     */
    @Override
    public void renderState(TheBestChildComponent state) {

    }

    private void setupRecyclerView() {

        TrendChildDiffCallback diffCallback = new TrendChildDiffCallback();

        TrendVHFactory viewHolderFactory = new TrendVHFactory();

        // Read once here, so later changes to language, login or limit reach the adapter only when
        // the view is rebuilt.
        boolean isAllowed = viewModel.isPersianLanguage();
        boolean isLoggedIn = viewModel.isLoggedIn();
        int allowedPlaylistsCount = viewModel.getAllowedPlaylistsCount();
        String type = getArguments().getString("type");
        adapter = new TheBestChildAdapter(diffCallback,
                viewHolderFactory, isAllowed,isLoggedIn,
                allowedPlaylistsCount, type);

        Context context = getContext();
        layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        mRvTrendChild.setLayoutManager(layoutManager);
        // Keeps up to 50 off-screen rows ready for reuse without rebinding. setHasFixedSize tells
        // the list that content changes do not alter its own size.
        mRvTrendChild.setItemViewCacheSize(50);
        mRvTrendChild.setDrawingCacheEnabled(false);
        mRvTrendChild.setHasFixedSize(true);
        mRvTrendChild.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTrendChild.setAdapter(adapter);

        // Bottom spacing of 16dp between items, none after the last one
        mRvTrendChild.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp turned into pixels for the screen density; for example, a density of 3.0 gives
            // 48 px.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getContext().getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With 5 items, positions 0 to 3 get the spacing and position 4 gets 0.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = spacing;
                }
            }
        });

        if (getArguments() != null) {
            // submitList diffs on a background thread using the callback and then updates the
            // rows. The list from the arguments is submitted once, here.
            adapter.submitList(getArguments().getParcelableArrayList("list"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear disposes the current subscriptions but leaves the container usable for a later
        // view.
        disposable.clear();

    }
    public void smoothScrollToTop() {

        // Returns early when the list is already at the top or has no rows, so no animation starts
        // for nothing.
        if ( mRvTrendChild.computeVerticalScrollOffset() == 0 || adapter == null || adapter.getItemCount() <= 0 )
            return;
        layoutManager.smoothScrollToPosition(mRvTrendChild,null,0);

    }
    public void scrollToTop() {
        // Jumps without animation. It relies on layoutManager from setupRecyclerView, so it must
        // not run before onCreateView.
        layoutManager.scrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        // The pull gesture does not reload anything here. The spinner stops and the parent is told
        // to hide trends; the cast throws if the parent is not a TheBestFragment.
        mSwipeContainer.setRefreshing(false);
        ((TheBestFragment) getParentFragment()).hideTrends();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 with a track extra opens the add-to-playlist dialog for that track; without data
        // nothing happens.
        if (requestCode == 10001 && data != null) {
            if (data.hasExtra("addTrackToPlaylist"))
                showAddToPlaylistDialog((TrackModel) data.getParcelableExtra("addTrackToPlaylist"));
        }

        // 10002: result of the add-to-playlist dialog opened below
        if (requestCode == 10002) {
            // Both extras are checked separately, so a result carrying both would add to a
            // playlist and also create one. position indexes the list from viewModel.getPlaylists
            // and defaults to 0.
            if (data != null && data.hasExtra("addTrackToPlaylist"))
                addTrackToPlaylist(data.getIntExtra("position", 0), (TrackModel) data.getParcelableExtra("addTrackToPlaylist"));
            if (data != null && data.hasExtra("createPlaylist"))
                createPlaylistWithTrack((TrackModel) data.getParcelableExtra("createPlaylist"), data.getStringExtra("name"));
        }
    }

    //Add to Play list dialog
    public void showAddToPlaylistDialog(TrackModel trackModel) {

        // A null track shows no dialog. The playlists are fetched afresh for each check, and they
        // are left out of the arguments when there are none.
        if (trackModel != null) {
            AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
            Bundle b = new Bundle();
            b.putParcelable("track", trackModel);
            b.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            b.putBoolean("isLogin", viewModel.isLoggedIn());
            b.putString("whoIs", TheBestChildFragment.class.getSimpleName());
            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())
                b.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
            addToPlaylistDialog.setArguments(b);
            // Shows the dialog only while the activity is alive. The target fragment with code
            // 10002 routes the dialog's result back into onActivityResult.
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                addToPlaylistDialog.setTargetFragment(this, 10002);
                addToPlaylistDialog.show(getFragmentManager(), addToPlaylistDialog.getTag());
            }
        }
    }

    public void addTrackToPlaylist(int position, TrackModel trackModel) {
        // The track is stored with offline flag "0"; duplicates below match on both the track id
        // and this flag.
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(trackModel.id()), "0", trackModel.cover());
        PlaylistTableModel existPlaylist = new PlaylistTableModel();
        // Fetches the playlists again and takes the entry at position, which must follow the order
        // the dialog was given.
        existPlaylist = viewModel.getPlaylists().get(position);
        viewModel.saveTrack(trackTableModel);
        // A playlist holds at most 100 tracks. With 99 tracks the new one makes 100; with 100,
        // only the size toast shows and nothing is written.
        if (existPlaylist.tracks.size() < 100) {
            if (!existPlaylist.tracks.isEmpty()) {
                boolean b = false;
                for (int i = 0; i < existPlaylist.tracks.size(); i++) {
                    if (existPlaylist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && existPlaylist.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        b = true;
                        break;
                    }
                }

                if (b == false) {
                    existPlaylist.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));

                } else {
                    showToast(getString(R.string.has_already_been_added));

                }
            } else {
                existPlaylist.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));

            }
            // Runs for duplicates too, so the playlist is written back with its offline flag set
            // to "0" either way.
            existPlaylist.setIsOffline("0");
            viewModel.updatePlaylist(existPlaylist, existPlaylist.getId());

        } else {
            showToast(getString(R.string.playlist_limited_size));

        }
    }

    public void createPlaylistWithTrack(TrackModel trackModel, String playlistName) {
        PlaylistTableModel newPlaylist = new PlaylistTableModel();
        // Check playlist isExist go update it or go create playlist
        if (viewModel.getPlaylistByName(playlistName) != null) {
            newPlaylist = viewModel.getPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            newPlaylist.setName(playlistName);
            newPlaylist.setPlaylistId("1");
            newPlaylist.setUserId("1");
            newPlaylist.setIsOffline("0");
            viewModel.savePlaylist(newPlaylist);
            showToastRes(R.string.create_successfully);
        }

        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(trackModel.id()), "0", trackModel.cover());
        viewModel.saveTrack(trackTableModel);
        // For a playlist that already has tracks, a duplicate is skipped without a toast, and at
        // 100 tracks only the size toast shows.
        if (newPlaylist.tracks == null || newPlaylist.tracks.isEmpty()) {
            newPlaylist.tracks.add(trackTableModel);
        } else {
            boolean isDuplicate = false;
            for (int i = 0; i < newPlaylist.tracks.size(); i++) {
                if (newPlaylist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && newPlaylist.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    isDuplicate = true;
                    break;
                }
            }
            if (newPlaylist.tracks.size() < 100) {
                if (isDuplicate == false) {
                    newPlaylist.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        }
        // Runs in every case. The id comes from a fresh lookup by name rather than from
        // newPlaylist, which covers a playlist saved just above.
        viewModel.updatePlaylist(newPlaylist, viewModel.getPlaylistByName(newPlaylist.getName()).getId());

    }
}
