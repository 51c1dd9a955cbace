/*
 * Shows the offline player's track queue in a RecyclerView and turns row clicks into playback or
 * track actions. newInstance stores the list in the arguments. onCreateView binds the views, reads
 * the list back and subscribes to the adapter's click stream; that subscription lives in the
 * injected disposables until onDestroyView. Results from the actions dialog come back through
 * onActivityResult, which may delete a track or open the add-to-playlist dialog. Every change to
 * the list replaces tracks and submits it again, and deletions are also pushed to the host
 * MusicPlayerOfflineActivity.
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.OfflineTrackActionsDialog;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksResult;
import com.zalsanix.android.listener.TrackSelectionListener;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue page of the offline player: the tracks handed over by the player, without paging. A row
 * click plays that track; the more-actions icon opens the offline track actions.
 */
public class OfflineRelatedTracksFragment extends BaseFragment<RelatedTracksResult, OfflineRelatedTracksFragmentViewModel> implements TrackSelectionListener {

    /**
     * Set by ButterKnife in onCreateView and cleared again by unbind in onDestroyView.
     */
    @BindView(R.id.rvRelatedTracks)
    RecyclerView mRvRelatedTracks;

    /**
     * Set through OfflineRelatedTracksFragmentMembersInjector.
     */
    CompositeDisposable disposables;

    /**
     * Created in setupTrackList; onTrackSelected may arrive before that, hence its null check.
     */
    private RelatedTracksAdapter adapter;
    /**
     * Kept so that highlightSelectedTrack can look up the rows currently laid out.
     */
    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;
    /**
     * Starts empty, so the adapter gets an empty list when no tracks argument was given.
     */
    private List<TrackModel> tracks = new ArrayList<>();

    /**
     * The list is cast to ArrayList, so another List type throws ClassCastException.
     */
    public static OfflineRelatedTracksFragment newInstance(List<TrackModel> tracks, int currentTrack, int trackCount, boolean shuffled, int playMode) {
        OfflineRelatedTracksFragment fragment = new OfflineRelatedTracksFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) tracks);
        args.putInt("currentTrack", currentTrack);
        args.putInt("trackCount", trackCount);
        args.putBoolean("shuffled", shuffled);
        args.putInt("playMode", playMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_tracks, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Creates viewModel, which showAddToPlaylistDialog reads later.
        initViewModel(OfflineRelatedTracksFragmentViewModel.class);
        // Without a tracks argument, the empty list from the field is kept.
        if (getArguments() != null && getArguments().getParcelableArrayList("tracks") != null) {
            tracks = getArguments().getParcelableArrayList("tracks");
        }
        // disposables must already be injected here, or the add call in setupTrackList throws
        // NullPointerException.
        setupTrackList();
        observeViewModel();
        return view;
    }

    /**
     * Nothing is loaded here, so no state arrives.
     */
    @Override
    public void renderState(RelatedTracksResult state) {
    }

    private void setupTrackList() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new RelatedTracksAdapter(new TrackDiffCallback(), new PlayerRelatedTracksVHCreator(), false);
        mRvRelatedTracks.setLayoutManager(layoutManager);
        mRvRelatedTracks.setAdapter(adapter);
        adapter.submitList(tracks);
        // Action 0 plays and highlights the row; action 1 opens the actions sheet, whose result
        // returns with request code 10001.
        disposables.add(adapter.selectionStream().subscribe(event -> {
            // The cast needs the host to be MusicPlayerOfflineActivity; any other activity throws
            // ClassCastException here.
            if (event.getAction() == 0) {
                ((MusicPlayerOfflineActivity) getActivity()).playTrackAt(event.getPosition());
                highlightSelectedTrack(event.getPosition());
            } else if (event.getAction() == 1 && getFragmentManager() != null) {
                // Reached only while attached; a detached fragment has no FragmentManager, so the
                // click is dropped.
                OfflineTrackActionsDialog dialog = new OfflineTrackActionsDialog();
                Bundle bundle = new Bundle();
                // The event position indexes tracks directly, so it must be within the range of
                // the list last submitted.
                bundle.putParcelable("track", tracks.get(event.getPosition()));
                bundle.putString("whoIs", OfflineRelatedTracksFragment.class.getSimpleName());
                dialog.setArguments(bundle);
                dialog.setTargetFragment(this, 10001);
                dialog.show(getFragmentManager(), dialog.getTag());
            }
        }, throwable -> timber.log.Timber.e(throwable, "sending track list action failed")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras may arrive in one result; the deletion is applied first, then the add dialog
        // opens.
        if (requestCode == 10001 && data != null) {
            if (data.hasExtra("deletedTrack")) {
                removeTrack(data.getParcelableExtra("deletedTrack"));
            }
            if (data.hasExtra("addTrackToPlaylist")) {
                showAddToPlaylistDialog(data.getParcelableExtra("addTrackToPlaylist"));
            }
        }
    }

    /**
     * The dialog hands the choice to MusicPlayerOfflineActivity, which stores it and refreshes the
     * playlists page.
     */
    private void showAddToPlaylistDialog(TrackModel track) {
        AddToPlaylistDialog dialog = new AddToPlaylistDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("track", track);
        // The limit, the login state and the playlists all come from viewModel, so initViewModel
        // must have run.
        bundle.putInt("allowedPlaylistsCount", viewModel.getPlaylistLimit());
        bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
        bundle.putString("whoIs", MusicPlayerOfflineActivity.class.getSimpleName());
        // An empty or missing playlist list leaves the key out of the bundle entirely.
        if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
            bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
        }
        dialog.setArguments(bundle);
        // Shown only while attached; otherwise the dialog is built and dropped.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }

    /**
     * Removes the first track with the same id and hands the shorter queue to the player.
     */
    private void removeTrack(TrackModel track) {
        // A null track skips the loop and changes nothing. Example: ids 5, 8, 9 with track 8
        // leaves 5, 9 for both the adapter and the player.
        for (int i = 0; track != null && i < tracks.size(); i++) {
            if (tracks.get(i).id() == track.id()) {
                // A new list is built instead of removing in place, so the list the adapter was
                // last given stays as it was.
                List<TrackModel> remaining = new ArrayList<>(tracks);
                remaining.remove(i);
                tracks = remaining;
                adapter.submitList(tracks);
                ((MusicPlayerOfflineActivity) getActivity()).setTracks(new ArrayList<>(tracks));
                ((MusicPlayerOfflineActivity) getActivity()).setNeedRefreshTracks(true);
                // Stops after the first match, so duplicate ids lose only one entry.
                return;
            }
        }
    }

    /**
     * The row at position gets bg_selected_track and the other visible rows bg_home_for_you_song.
     */
    public void highlightSelectedTrack(int position) {
        // Before onCreateView or after unbind there are no rows to recolor.
        if (mRvRelatedTracks == null || layoutManager == null) return;
        for (int i = 0; i < tracks.size(); i++) {
            // Returns null for rows that are not laid out, so only on-screen rows change
            // background.
            View row = layoutManager.findViewByPosition(i);
            if (row != null && mRvRelatedTracks.getChildViewHolder(row) instanceof PlayerRelatedTracksVH) {
                ((PlayerRelatedTracksVH) mRvRelatedTracks.getChildViewHolder(row)).getContent()
                        .setBackgroundResource(i == position ? R.drawable.bg_selected_track : R.drawable.bg_home_for_you_song);
            }
        }
    }

    @Override
    public void onTrackSelected(List<TrackModel> list, int position) {
        // A null list becomes empty, so later size and get calls never see null.
        tracks = list != null ? list : new ArrayList<>();
        if (adapter != null) adapter.submitList(tracks);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears the bound views, which highlightSelectedTrack checks for.
        unbinder.unbind();
        // clear disposes the click subscription but leaves the container usable, so a recreated
        // view can add a new one.
        disposables.clear();
    }
}
