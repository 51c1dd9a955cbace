/*
 * Fragment that lists followings in a RecyclerView and adds tracks to locally stored playlists.
 * onCreateView binds the view, starts the view model's loadState, builds the adapter and then
 * observes the view model; renderState passes only results with code 1001 to the adapter. Playlist
 * editing is a two-step exchange through onActivityResult. A 10001 result opens
 * AddToPlaylistDialog with this fragment as its target. The dialog's 10002 result then either adds
 * the track to an existing playlist or creates a playlist by name.
 */
package com.zalsanix.android.fragments.profile.followings;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.diff.NoOpItemDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.followings.FollowingsVHFactory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class FollowingsFragment extends BaseFragment<FollowingsResult, FollowingsFragmentViewModel> {

	/**
	 * setupRecycler replaces this with a FollowingsSectionsAdapter it builds itself, and that
	 * instance is the one attached to the list.
	 */
	@Inject
	FollowingsSectionsAdapter adapter;
	@BindView(R.id.rvFollowings)
	RecyclerView mRvFollowings;
	Unbinder unbinder;
	private LinearLayoutManager layoutManager;
	@Inject
	CompositeDisposable disposables;

	public static FollowingsFragment newInstance() {
		FollowingsFragment fragment = new FollowingsFragment();
		Bundle arg = new Bundle();
		fragment.setArguments(arg);
		return fragment;
	}

	@Override public void renderState(@NonNull FollowingsResult input) {
		if (input.code == 1001) {
			updateAdapter(input);
		}
	}

	/**
	 * setupRecycler must have run before any state arrives here, since this writes to the adapter
	 * it creates.
	 */
	private void updateAdapter(FollowingsResult result) {
		adapter.submitList(result.items);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_followings, container, false);
		unbinder = ButterKnife.bind(this, view);
		initViewModel(FollowingsFragmentViewModel.class);
		viewModel.loadState();
		setupRecycler();
		observeViewModel();
		return view;
	}

	private void setupRecycler() {
		// The language flag is read from the view model once, when the adapter is created.
		adapter =
				new FollowingsSectionsAdapter(new NoOpItemDiffCallback(), new FollowingsVHFactory(), viewModel.isPersianLanguage());
		layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		mRvFollowings.setLayoutManager(layoutManager);
		mRvFollowings.setItemViewCacheSize(50);
		mRvFollowings.setDrawingCacheEnabled(false);
		mRvFollowings.setHasFixedSize(true);
		mRvFollowings.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		mRvFollowings.addItemDecoration(new RecyclerView.ItemDecoration() {
			// Space between items
			final int spacing = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 16, getContext().getResources().getDisplayMetrics());

			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
					RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);

				// Every row except the last gets a 16dp bottom gap. With 5 items, positions 0 to 3
				// get it and position 4 gets 0, so no space trails the list.
				if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
					outRect.bottom = 0;
				} else {
					outRect.bottom = spacing;
				}
			}
		});

		mRvFollowings.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// clear() disposes every subscription added so far but keeps the container usable if the
		// view is created again.
		disposables.clear();
	}

	// Opens the add-to-playlist dialog for the given track
	public void showPlaylistPicker(TrackModel track) {
		// A null track is ignored. The bundle carries the track, the allowed playlist count, the
		// login flag and the caller's class name, and adds the playlists only when there is at
		// least one.
		if (track != null) {
			AddToPlaylistDialog addToPlaylistDialog = new AddToPlaylistDialog();
			Bundle args = new Bundle();
			args.putParcelable("track", track);
			args.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
			args.putBoolean("isLogin", viewModel.isLoggedIn());
			args.putString("whoIs", FollowingsFragment.class.getSimpleName());
			if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
				args.putParcelableArrayList("playlists",
						(ArrayList<? extends Parcelable>) viewModel.getPlaylists());
			}
			addToPlaylistDialog.setArguments(args);
			// The dialog is shown only while the activity is alive; target request code 10002
			// routes the dialog's answer back to onActivityResult.
			if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
				addToPlaylistDialog.setTargetFragment(this, 10002);
				addToPlaylistDialog.show(getFragmentManager(), addToPlaylistDialog.getTag());
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10001 only opens the picker, while 10002 carries the picker's choice. The two 10002
		// extras are checked separately, so a result carrying both runs both actions.
		if (requestCode == 10001) {
			if (data != null && data.hasExtra("addTrackToPlaylist")) {
				showPlaylistPicker((TrackModel) data.getParcelableExtra("addTrackToPlaylist"));
			}
		}
		if (requestCode == 10002) {
			if (data != null && data.hasExtra("addTrackToPlaylist")) {
				// A missing position defaults to 0, the first playlist.
				addTrackToPlaylist(data.getIntExtra("position", 0),
						(TrackModel) data.getParcelableExtra("addTrackToPlaylist"));
			}
			if (data != null && data.hasExtra("createPlaylist")) {
				createPlaylistWithTrack(
						(TrackModel) data.getParcelableExtra("createPlaylist"),
						data.getStringExtra("name"));
			}
		}
	}

	/**
	 * Adds the track to the playlist at the given index of getPlaylists() and stores the playlist
	 * back under its own id. The add is skipped if the playlist already has 100 or more tracks, or
	 * already holds a track with the same id and offline flag. The track row is saved before the
	 * size check, so it is stored even when the playlist is full. For example, a playlist with 99
	 * tracks accepts one more and reaches 100, and the next attempt shows the size-limit toast.
	 */
	public void addTrackToPlaylist(int position, TrackModel item) {
		// current track
		TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(item.id()), "0", item.cover());

		// playlist object
		PlaylistTableModel playlist = new PlaylistTableModel();
		// The new PlaylistTableModel above is replaced at once; an index outside the list throws
		// IndexOutOfBoundsException.
		playlist = viewModel.getPlaylists().get(position);
		viewModel.saveTrack(trackTableModel);
		if (playlist.tracks.size() < 100) {
			if (!playlist.tracks.isEmpty()) {
				boolean check = false;
				for (int i = 0; i < playlist.tracks.size(); i++) {
					// A duplicate must match on both track id and offline flag, so the same id
					// with a different flag counts as a new entry.
					if (playlist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId())
							&& playlist.tracks.get(i)
							.getIsOffline()
							.equals(trackTableModel.getIsOffline())) {
						check = true;
						break;
					}
				}
				if (!check) {
					playlist.tracks.add(trackTableModel);
					showToast(getString(R.string.successfully_added));
				} else {
					showToast(getString(R.string.has_already_been_added));
				}
			} else {
				playlist.tracks.add(trackTableModel);
				showToast(getString(R.string.successfully_added));
			}
			// Runs for new and duplicate tracks alike, so the playlist is saved again even when
			// nothing was added.
			playlist.setIsOffline("0");
			viewModel.savePlaylistAt(playlist, playlist.getId());
		} else {
			showToast(getString(R.string.playlist_limited_size));
		}
	}

	/**
	 * Finds a playlist by name or creates one, then adds the track to it and saves it under the id
	 * stored for that name. An existing name shows the already-created toast but still goes on to
	 * add the track.
	 */
	public void createPlaylistWithTrack(TrackModel item, String name) {
		PlaylistTableModel playlist = new PlaylistTableModel();
		if (viewModel.getPlaylistByName(name) != null) {
			playlist = viewModel.getPlaylistByName(name);
			showToast(getString(R.string.has_already_been_created));
		} else {
			playlist.setName(name);
			playlist.setPlaylistId("1");
			playlist.setUserId("1");
			playlist.setIsOffline("0");
			viewModel.savePlaylist(playlist);
			showToastRes(R.string.create_successfully);
		}
		TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(item.id()), "0", item.cover());
		viewModel.saveTrack(trackTableModel);
		// Unlike addTrackToPlaylist, a duplicate here is skipped without a toast, and the
		// 100-track limit is checked only when the list already has tracks; an empty list always
		// takes the track.
		if (playlist.tracks != null && !playlist.tracks.isEmpty()) {
			boolean check = false;
			for (int i = 0; i < playlist.tracks.size(); i++) {
				if (playlist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId())
						&& playlist.tracks.get(i)
						.getIsOffline()
						.equals(trackTableModel.getIsOffline())) {
					check = true;
					break;
				}
			}
			if (playlist.tracks.size() < 100) {
				if (!check) {
					playlist.tracks.add(trackTableModel);
				}
			} else {
				showToast(getString(R.string.playlist_limited_size));
			}
		} else {
			playlist.tracks.add(trackTableModel);
		}
		// The id comes from a fresh lookup by name, not from the object, so the name must resolve
		// to a stored playlist here or getId() is called on null.
		viewModel.savePlaylistAt(playlist,
				viewModel.getPlaylistByName(playlist.getName()).getId());
	}
}
