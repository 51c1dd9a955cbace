/*
 * Lists one artist's tracks in a three-column grid, or episodes when the iap flag is set, and
 * handles adding a track to a playlist. onCreateView binds the views and sets up the view model
 * through initViewModel. It then asks the view model to load tracks for the artist id, wires the
 * grid and observes the view model, and renderState draws each state. Adapter clicks either open
 * MusicPlayerActivity or show a TrackActionsDialog. That dialog's result, matched by request code
 * 10001 in onActivityResult, opens an AddToPlaylistDialog, whose result under 10002 adds the track
 * to an existing playlist or creates a new one.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.Objects;

public class SingleMusicsFragment extends BaseFragment<SingleMusicsState, SingleMusicsFragmentViewModel> {
    @BindView(R.id.rvArtistSingleMusic)
    RecyclerView mRvArtistSingleMusic;
    @BindView(R.id.pbarTracks)
    ProgressBar mPbarTracks;
    /**
     * Chooses the empty-state wording; it is read from the iap argument, the same key newInstance
     * stores it under.
     */
    private boolean isEpisode;

    /**
     * setupRecyclerView takes a new adapter from this provider each time the view is created.
     */
    javax.inject.Provider<SingleMusicsAdapter> adapterProvider;
    SingleMusicsAdapter adapter;


    /**
     * Holds the adapter's click subscription; onDestroyView clears it so the old view's handler
     * does not outlive that view.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    Unbinder unbinder;
    @BindView(R.id.nsvEmptyState)
    NestedScrollView mNsvEmptyState;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;

    /**
     * The isEpisode flag is stored under the key iap and the artist id under id; onCreateView and
     * the load-more listener read both back from the arguments.
     */
    public static SingleMusicsFragment newInstance(int artistId, boolean isEpisode) {
        SingleMusicsFragment artistMusicsFragment = new SingleMusicsFragment();
        Bundle args = new Bundle();
        args.putInt("id", artistId);
        args.putBoolean("iap", isEpisode);
        artistMusicsFragment.setArguments(args);

        return artistMusicsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_musics, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The view model must exist before loadTracks below and before any state reaches
        // renderState.
        initViewModel(SingleMusicsFragmentViewModel.class);

        assert getArguments() != null;
        isEpisode = getArguments().getBoolean("iap", false);
        viewModel.loadTracks(getArguments().getInt("id"));
        // setupRecyclerView runs before observeViewModel, so the adapter that showTracks submits
        // to is already set when states arrive.
        setupRecyclerView();
        observeViewModel();
        return view;
    }

    @Override
    public void renderState(SingleMusicsState viewState) {
        // Only code 1001 leads to showTracks; any other code shows the empty state, and the
        // progress bar is hidden either way.
        if (viewState.code == 1001) {
            showTracks(viewState);
            mPbarTracks.setVisibility(View.GONE);

        } else {
            mPbarTracks.setVisibility(View.GONE);
            mRvArtistSingleMusic.setVisibility(View.GONE);
            if (isEpisode) {
                mTxtEmptyState.setText(getContext().getString(R.string.artist_episode_empty));
            } else {
                mTxtEmptyState.setText(getContext().getString(R.string.artist_tracks_empty));
            }
            mNsvEmptyState.setVisibility(View.VISIBLE);
        }
    }

    private void showTracks(SingleMusicsState viewState) {
        // A null or empty list counts as no tracks and shows the same empty state as a state with
        // any other code.
        if (viewState.tracks != null && !viewState.tracks.isEmpty()) {
            mNsvEmptyState.setVisibility(View.GONE);
            mRvArtistSingleMusic.setVisibility(View.VISIBLE);
            adapter.submitList(viewState.tracks);
        } else {
            mRvArtistSingleMusic.setVisibility(View.GONE);
            if (isEpisode) {
                mTxtEmptyState.setText(getContext().getString(R.string.artist_episode_empty));
            } else {
                mTxtEmptyState.setText(getContext().getString(R.string.artist_tracks_empty));
            }
            mNsvEmptyState.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // clear disposes the click subscription but leaves the CompositeDisposable usable for the
        // next onCreateView.
        this.disposables.clear();
    }

    private void setupRecyclerView() {
        // Three columns, matching the % 3 checks in the item decoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        adapter = adapterProvider.get();
        mRvArtistSingleMusic.setLayoutManager(layoutManager);
        mRvArtistSingleMusic.setItemViewCacheSize(30);
        mRvArtistSingleMusic.setDrawingCacheEnabled(false);
        mRvArtistSingleMusic.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 16 dp converted to pixels. At density 2.0 this is 32, so in the else branch the first
        // column gets 24 left and 8 right, the middle column 16 and 16, and the last 8 and 24.
        // Every column therefore gets 32 px of side padding and the same width, with 16 px above
        // and below each item.
        int mOffsetSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Column offsets of the three-column grid, mirrored left/right by the view model's flag
        mRvArtistSingleMusic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isPersianLanguage()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = mOffsetSmall / 4;
                        outRect.right = mOffsetSmall * 3 / 4;
                        outRect.bottom = mOffsetSmall / 2;
                        outRect.top = mOffsetSmall / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = mOffsetSmall * 3 / 4;
                        outRect.right = mOffsetSmall / 4;
                        outRect.bottom = mOffsetSmall / 2;
                        outRect.top = mOffsetSmall / 2;
                    } else {
                        outRect.left = mOffsetSmall / 2;
                        outRect.right = mOffsetSmall / 2;
                        outRect.bottom = mOffsetSmall / 2;
                        outRect.top = mOffsetSmall / 2;
                    }
                } else {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.right = mOffsetSmall / 4;
                        outRect.left = mOffsetSmall * 3 / 4;
                        outRect.bottom = mOffsetSmall / 2;
                        outRect.top = mOffsetSmall / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.right = mOffsetSmall * 3 / 4;
                        outRect.left = mOffsetSmall / 4;
                        outRect.bottom = mOffsetSmall / 2;
                        outRect.top = mOffsetSmall / 2;
                    } else {
                        outRect.left = mOffsetSmall / 2;
                        outRect.right = mOffsetSmall / 2;
                        outRect.bottom = mOffsetSmall / 2;
                        outRect.top = mOffsetSmall / 2;
                    }
                }
            }
        });
        mRvArtistSingleMusic.setAdapter(adapter);
        // Only the artist id from the arguments is passed on; the page number and item count given
        // by the listener are not used here.
        mRvArtistSingleMusic.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                viewModel.onLoadMore(getArguments().getInt("id"));
            }
        });

        // Action 0 opens the player and action 1 opens the track actions dialog; any other action
        // is ignored, and errors are only logged.
        io.reactivex.disposables.Disposable actions = adapter.getClicks().share().subscribe(trackListAction -> {
            switch (trackListAction.getAction()) {
                case 0:
                    timber.log.Timber.d("rv item clicked with action= %s", trackListAction.toString());
                    // The player gets the tapped position and the whole list from
                    // viewModel.getTracks(); the cast requires that list to be an ArrayList at
                    // runtime.
                    Intent intent = new Intent(getContext(), MusicPlayerActivity.class);
                    intent.putExtra("currentTrack", trackListAction.getPosition());
                    intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) viewModel.getTracks());
                    intent.putExtra("playlistId", 0);
                    startActivity(intent);

                    break;
                case 1:
                        TrackActionsDialog myDialogFragment = new TrackActionsDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("whoIs", SingleMusicsFragment.class.getSimpleName());
                        bundle.putInt("currentTrack", trackListAction.getPosition());
                        bundle.putInt("playlistId", 0);
                        bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) viewModel.getTracks());
                        myDialogFragment.setArguments(bundle);

                        FragmentManager manager = getFragmentManager();
                        if (manager != null) {
                            // Request code 10001 sends the dialog's result to onActivityResult,
                            // where it opens the playlist picker; with no FragmentManager the
                            // dialog is not shown.
                            myDialogFragment.setTargetFragment(this, 10001);
                            myDialogFragment.show(manager, myDialogFragment.getTag());
                        }


                    break;
                default:
                    break;
            }
        }, e -> {
                    timber.log.Timber.e(e, "sending track list action failed");
                }
        );

        this.disposables.add(actions);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results come back as intent extras; a null intent or a missing key leads to nothing.
        if ((requestCode == 10001) && data != null && data.hasExtra("addTrackToPlaylist")) {

            TrackModel track = data.getParcelableExtra("addTrackToPlaylist");
            showPlaylistPicker(track);
        }

        // The two extras are checked separately, so one result carrying both would add to a
        // playlist and also create one.
        if (requestCode == 10002) {
            if (data != null) {
                if (data.hasExtra("addTrackToPlaylist")) {
                    int position = data.getIntExtra("position", 0);
                    TrackModel track = data.getParcelableExtra("addTrackToPlaylist");
                    addTrackToPlaylist(position, track);
                }

                if (data.hasExtra("createPlaylist")) {
                    TrackModel track = data.getParcelableExtra("createPlaylist");

                    String playlist = data.getStringExtra("name");
                    createPlaylist(track, playlist);
                }

            }
        }


    }

    /**
     * Does nothing for a null track. The playlists entry is left out when there are none, so the
     * dialog sees no key rather than an empty list.
     */
    public void showPlaylistPicker(TrackModel track) {
        if (track != null) {

            AddToPlaylistDialog myDialogFragment = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", SingleMusicsFragment.class.getSimpleName());

            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
            }

            myDialogFragment.setArguments(bundle);
            // requireNonNull throws when the fragment is detached; the dialog is shown only while
            // the activity is neither destroyed nor finishing.
            if (!Objects.requireNonNull(getActivity()).isDestroyed()) {

                if (!getActivity().isFinishing()) {

                    myDialogFragment.setTargetFragment(this, 10002);
                    myDialogFragment.show(Objects.requireNonNull(getFragmentManager()), myDialogFragment.getTag());
                }
            }
        }

    }

    /**
     * position indexes viewModel.getPlaylists(), and the new PlaylistTableModel is replaced at
     * once. A duplicate is an entry with the same track id and offline flag. The track is always
     * saved before the size check.
     */
    public void addTrackToPlaylist(int position, TrackModel track) {
        // The second argument is the offline flag that the duplicate check compares; here it is
        // always "0".
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        PlaylistTableModel playlist = new PlaylistTableModel();
        playlist = viewModel.getPlaylists().get(position);

        viewModel.saveTrack(trackTableModel);
        // The cap is checked before adding: a playlist with 99 tracks accepts one more and reaches
        // 100, while one with 100 is refused with the size toast.
        if (playlist.tracks.size() < 100) {
            if (!playlist.tracks.isEmpty()) {
                boolean isFound = false;
                for (int i = 0; i < playlist.tracks.size(); i++) {
                    // A match on both id and offline flag stops the loop and shows the
                    // already-added toast instead of adding the track.
                    if (playlist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && playlist.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    playlist.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }

            } else {
                playlist.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }

            // The playlist is saved even when the track was a duplicate, with its offline flag set
            // to "0".
            playlist.setIsOffline("0");
            viewModel.updatePlaylist(playlist, playlist.getId());
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }

    }

    public void createPlaylist(TrackModel track, String name) {
        PlaylistTableModel playlist = new PlaylistTableModel();
        // An existing playlist with the same name is reused and the track goes into it, so a
        // repeated name does not produce a second playlist here.
        if (viewModel.findPlaylistByName(name) != null) {
            playlist = viewModel.findPlaylistByName(name);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlist.setName(name);
            // New playlists get fixed playlist and user ids of "1".
            playlist.setPlaylistId("1");
            playlist.setUserId("1");
            playlist.setIsOffline("0");
            viewModel.savePlaylist(playlist);
            showToastRes(R.string.create_successfully);
        }

        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(track.id()), "0", track.cover());
        viewModel.saveTrack(trackTableModel);


        // Unlike addTrackToPlaylist, a duplicate here is skipped without a toast, and the cap of
        // 100 is checked after the duplicate search.
        if (playlist.tracks != null && !playlist.tracks.isEmpty()) {
            boolean isFound = false;
            for (int i = 0; i < playlist.tracks.size(); i++) {
                if (playlist.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && playlist.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    isFound = true;
                    break;
                }
            }
            if (playlist.tracks.size() < 100) {
                if (!isFound) {
                    playlist.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }


        } else {
            playlist.tracks.add(trackTableModel);
        }
        // The id is looked up again by name from the view model rather than taken from the local
        // object, which for a new playlist has only just been saved.
        viewModel.updatePlaylist(playlist, viewModel.findPlaylistByName(playlist.getName()).getId());
    }

}
