/*
 * Lists audio files found through MediaStore and lets the user play them, delete them or add them
 * to offline playlists. On view creation, and on each see-all toggle, checkStoragePermission leads
 * to loadTracksAsync, which queries MediaStore off the main thread after a one-second delay and
 * rebuilds the adapter in setupTrackList. Adapter clicks start the offline player or open an
 * actions dialog, and their results return through onActivityResult under request codes 10000,
 * 10001 and 10002. Those results route to deleteTrack, showAddToPlaylistDialog, addTrackToPlaylist
 * and createPlaylistWithTrack, which write through the view model and then refresh the playlists
 * page at pager index 0.
 */
package com.zalsanix.android.fragments.offline.tracks;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.activities.singleplaylistoffline.RelatedTrackOfflineAdapter;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.OfflineTrackActionsDialog;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragment;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type parameters tie the fragment to OfflineTracksView as its render state and
 * OfflineTracksFragmentViewModel, which initViewModel sets up.
 */
public class OfflineTracksFragment extends BaseFragment<OfflineTracksView, OfflineTracksFragmentViewModel> {

    @BindView(R.id.rvTracks)
    RecyclerView mRvTracks;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.swSeeAllSongs)
    SwitchCompat mSwSeeAllSongs;
    @BindView(R.id.rlSeeAllSongs)
    RelativeLayout mRlSeeAllSongs;
    @BindView(R.id.pbarTracks)
    ProgressBar mPbarTracks;
    @BindView(R.id.txtSeeAllSongs)
    AppCompatTextView mTxtSeeAllSongs;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null after
     * that.
     */
    Unbinder unbinder;
    RelatedTrackOfflineAdapter adapter;
    /**
     * Injected by OfflineTracksFragment_MembersInjector; loadTracksAsync and setupTrackList add to
     * it, so it must be injected before the first load.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Replaced on every load. Positions reported by the adapter index into this list, which is the
     * same list handed to adapter.submitList.
     */
    private List<TrackModel> tracks = new ArrayList<>();

    public static OfflineTracksFragment newInstance() {
        OfflineTracksFragment fragment = new OfflineTracksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_tracks, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sets up viewModel, which the delete and playlist methods below call from result
        // callbacks.
        initViewModel(OfflineTracksFragmentViewModel.class);


        // half of 16dp as top spacing above the first item
        mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp converted to pixels for this screen's density; at density 2.0 this is 32px, so
            // the first row gets 16px above it.
            final int spacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16,
                    getResources().getDisplayMetrics()
            );

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {

                // Only adapter position 0 is offset; every other row, and a view reporting
                // NO_POSITION (-1), keeps zero offsets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing / 2;
                }
            }
        });


        // The row stays unclickable until a load succeeds and turns it back on, so a toggle cannot
        // start a second query while one is pending; if permission is denied it stays unclickable.
        mRlSeeAllSongs.setClickable(false);
        checkStoragePermission();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rlSeeAllSongs)
    public void onViewClicked() {
        // The switch is flipped by the row click, and its text is set to match the new state
        // before the reload starts.
        mRlSeeAllSongs.setClickable(false);
        mSwSeeAllSongs.setChecked(!mSwSeeAllSongs.isChecked());
        if (mSwSeeAllSongs.isChecked()) {
            mSwSeeAllSongs.setText(getString(R.string.settings_on));
        } else {
            mSwSeeAllSongs.setText(getString(R.string.settings_off));
        }
        // Reloads through the permission path; queryLocalTracks reads the switch when it runs, so
        // the new state picks the query.
        checkStoragePermission();
    }

    @Override
    public void renderState(OfflineTracksView state) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // 9003 is the code passed in checkStoragePermission. Only one permission is requested,
            // so grantResults[0] is its result. An empty array, as when the request is
            // interrupted, or a denial leaves the list as it was.
            case 9003: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadTracksAsync();
                }
                return;
            }
        }
    }

    public void checkStoragePermission() {
        // On API 23 and up the request is made each time, even when already granted; the result
        // then comes back through onRequestPermissionsResult. Older versions load directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    9003);

        } else {
            loadTracksAsync();
        }
    }

    /**
     * Runs on the io thread from loadTracksAsync and builds one TrackModel per matching MediaStore
     * row, newest first by DATE_ADDED. The getters read columns by index 0 to 6 in the order of
     * cursor_cols, so reordering that array changes what each getter reads. A null cursor yields
     * an empty list.
     */
    public List<TrackModel> queryLocalTracks(final Context context) {
        List<TrackModel> trackModelList = new ArrayList<>();
        final Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        final String[] cursor_cols = {
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media._ID, MediaStore.Audio.AlbumColumns.ALBUM_ID};
        Cursor cursor;

        // either only the app's own downloads or every mp3 on the device
        if (!mSwSeeAllSongs.isChecked()) {

            // The LIKE pattern is bound as an argument. The first query matches DATA paths
            // containing a fixed folder name; the second matches any path containing .mp3. SQLite
            // LIKE ignores ASCII case, so .MP3 also matches, as does a name like x.mp3.bak.
            cursor = context.getContentResolver().query(uri, cursor_cols,
                    MediaStore.Audio.Media.DATA + " like ? ",
                    new String[]{"%ZalsaNix%"},
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );
        } else {
            cursor = context.getContentResolver().query(uri, cursor_cols,
                    MediaStore.Audio.Media.DATA + " like ? ",
                    new String[]{"%.mp3%"},
                    MediaStore.Audio.Media.DATE_ADDED + " DESC"
            );
        }

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String title = cursor.getString(1);
                String album = cursor.getString(2);
                String artist = cursor.getString(3);
                int duration = cursor.getInt(4);
                int trackId = cursor.getInt(5);
                cursor.getLong(6);
                // Each row calls getAlbumArtUri, which runs one more ContentResolver query, so N
                // rows cost N+1 queries. The Uri is stored in its string form; a miss stores the
                // string form of Uri.EMPTY.
                TrackModel trackModel = TrackModel.create(trackId,
                        path, title, artist, album, String.valueOf(getAlbumArtUri(new File(path))), duration);
                trackModelList.add(trackModel);
            }
            cursor.close();
        }
        return trackModelList;
    }

    /**
     * Looks up the album id of the music row whose DATA equals the file's absolute path, then
     * appends it as the last path segment of the albumart Uri; album id 42 yields .../albumart/42.
     * It returns Uri.EMPTY when no row matches. It calls getContext() from the io thread, so the
     * fragment must still be attached at that moment.
     */
    public Uri getAlbumArtUri(File file) {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        final String[] cursor_cols = {MediaStore.Audio.AlbumColumns.ALBUM_ID};
        final String where = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.DATA + " =? ";
        final String[] whereVal = {file.getAbsolutePath()};
        final Cursor cursor = getContext().getContentResolver().query(uri, cursor_cols, where, whereVal, null);
        if (cursor != null && cursor.getCount() > 0) {
            // If several rows share the path, the album id comes from the first one.
            cursor.moveToFirst();

            Long albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AlbumColumns.ALBUM_ID));
            Uri sArtworkUri = Uri
                    .parse("content://media/external/audio/albumart");
            Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);
            cursor.close();
            return albumArtUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return Uri.EMPTY;

    }


    /**
     * Shows the spinner and hides the list. It then waits 1000 ms on the timer's scheduler, moves
     * to io for the query, and returns to the main thread to apply the result.
     */
    private void loadTracksAsync() {
        mPbarTracks.setVisibility(View.VISIBLE);
        mRvTracks.setVisibility(View.GONE);

        // The context is captured here on the main thread because the map step runs later on
        // another thread.
        final Context context = getContext();
        io.reactivex.disposables.Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(tick -> queryLocalTracks(context))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The list is replaced, not merged; setupTrackList then wraps it in a new
                    // adapter.
                    tracks = result;
                    setupTrackList();
                    mRlSeeAllSongs.setClickable(true);

                }, throwable -> {
                    // On error the spinner stays visible, the list hidden and the see-all row
                    // unclickable, since only the success path reverses those.
                    Log.e("offline", "error");
                });
        // Adding it to the injected set lets the pending delay and query be disposed with that
        // set.
        disposables.add(disposable);
    }

    /**
     * Runs after every successful load. Each time it creates a new adapter and a new subscription
     * to that adapter's action subject.
     */
    private void setupTrackList() {

        mPbarTracks.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        adapter = new RelatedTrackOfflineAdapter(new TrackDiffCallback(), new RelatedTrackOfflineFactory());
        mRvTracks.setLayoutManager(layoutManager);
        // Keeps up to 50 off-screen rows bound for reuse without rebinding.
        mRvTracks.setItemViewCacheSize(50);
        mRvTracks.setDrawingCacheEnabled(false);
        mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTracks.setAdapter(adapter);
        adapter.submitList(tracks);


        // Each action carries a code and an adapter position; codes other than 0 and 1 fall
        // through the switch and do nothing.
        final io.reactivex.disposables.Disposable disposable = adapter.getSubject()
                .share()
                .subscribe(action -> {
                    switch (action.getAction()) {
                        case 0: // play the selected track
                            Intent intent = new Intent(getContext(), MusicPlayerOfflineActivity.class);
                            // The player receives the whole list plus the start index, and its
                            // result returns to onActivityResult as request 10000.
                            intent.putExtra("currentTrack", action.getPosition());
                            // The cast holds because tracks is the ArrayList built in
                            // queryLocalTracks, and its elements are sent as Parcelables.
                            intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracks);
                            startActivityForResult(intent, 10000);
                            break;
                        case 1: // show the actions for the selected track
                            OfflineTrackActionsDialog actionsDialog = new OfflineTrackActionsDialog();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("track", tracks.get(action.getPosition()));
                            bundle.putBoolean("isPlaylist", false);
                            bundle.putString("whoIs", OfflineTracksFragment.class.getSimpleName());
                            actionsDialog.setArguments(bundle);
                            // With no FragmentManager the dialog is not shown. Setting the target
                            // makes the dialog's result arrive in onActivityResult with code
                            // 10001.
                            if (getFragmentManager() != null) {
                                actionsDialog.setTargetFragment(this, 10001);
                                actionsDialog.show(getFragmentManager(), actionsDialog.getTag());
                            }
                            break;
                    }
                }, throwable -> {
                    timber.log.Timber.e(throwable, "sending track list action failed");
                });
        disposables.add(disposable);
        mRvTracks.setVisibility(View.VISIBLE);

    }

    /**
     * Routes results by request code: 10000 comes from the player, 10001 from the actions dialog
     * and 10002 from the add-to-playlist dialog. A null Intent skips every branch.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // needRefreshTracks is read only inside this block, so it has no effect unless needRefresh
        // is also present.
        if (requestCode == 10000 && data != null && data.hasExtra("needRefresh")) {
            if (data.getBooleanExtra("needRefresh", false)) {
                ((OfflinePlaylistsFragment) ((OfflineActivity) getActivity()).getPagerAdapter().getExistingFragment(0)).refreshPlaylists();
            }
            if (data.hasExtra("needRefreshTracks"))
                if (data.getBooleanExtra("needRefreshTracks", false)) {
                    // Reloads through the permission path rather than calling loadTracksAsync
                    // directly.
                    checkStoragePermission();
                }

        }

        // Both extras may be present; the delete then runs before the add dialog is shown.
        if (requestCode == 10001) {
            if (data != null && data.hasExtra("deletedTrack")) {
                deleteTrack(data.getParcelableExtra("deletedTrack"));
            }
            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                showAddToPlaylistDialog(data.getParcelableExtra("addTrackToPlaylist"));
            }

        }
        if (requestCode == 10002) {

            if (data != null && data.hasExtra("addTrackToPlaylist")) {
                // position indexes into viewModel.getPlaylists(); a missing extra defaults to 0,
                // the first playlist.
                addTrackToPlaylist(data.getIntExtra("position", 0), data.getParcelableExtra("addTrackToPlaylist"));
            }
            if (data != null && data.hasExtra("createPlaylist")) {
                createPlaylistWithTrack(data.getParcelableExtra("createPlaylist"), data.getStringExtra("name"));
            }
        }
    }


    /**
     * Does nothing for a null track. Otherwise it removes the stored track keyed by id and the
     * quality128k path, passes that path to AppUtils.scanMediaFile, refreshes the playlists page
     * and reloads this list.
     */
    public void deleteTrack(TrackModel track) {
        if (track != null) {
            viewModel.renamePlaylist(String.valueOf(track.id()), track.quality128k());

            String path = track.quality128k();

            File file = new File(path);
            AppUtils.scanMediaFile(file, getContext());

            ((OfflinePlaylistsFragment) ((OfflineActivity) getActivity()).getPagerAdapter().getExistingFragment(0)).refreshPlaylists();
            checkStoragePermission();

        }
    }


    /**
     * Puts the track, the allowed-playlists count, the login state and the existing playlists into
     * the dialog arguments, and sends the result back as request 10002. The playlists key is left
     * out when the list is null or empty, so the dialog must handle it missing. The dialog is not
     * shown while the activity is finishing or destroyed.
     */
    public void showAddToPlaylistDialog(TrackModel trackModel) {
        if (trackModel == null) return;
        AddToPlaylistDialog dialog = new AddToPlaylistDialog();
        final Bundle args = new Bundle();
        args.putParcelable("track", trackModel);
        args.putInt("allowedPlaylistsCount",
                viewModel.getAllowedPlaylistsCount());
        args.putBoolean("isLogin", viewModel.isUserLoggedIn());
        args.putString("whoIs", OfflineTracksFragment.class.getSimpleName());
        // getPlaylists is called up to three times here, and each call goes to the DAO.
        if(viewModel.getPlaylists()!=null && !viewModel.getPlaylists().isEmpty())
            args.putParcelableArrayList("playlists",
                (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
        dialog.setArguments(args);
        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
            dialog.setTargetFragment(this, 10002);
            dialog.show(getFragmentManager(), dialog.getTag());
        }
    }


    /**
     * Adds the track to the playlist at this position in getPlaylists(), unless the playlist
     * already holds 100 tracks or has an entry with the same trackId and path. For example, a
     * playlist of 99 accepts one more and reaches 100; at 100 the limit toast shows and nothing is
     * written. Below the limit the playlist is marked offline and written back even when the track
     * was a duplicate.
     */
    public void addTrackToPlaylist(int position, TrackModel trackModel) {
        TrackTableModel track = new TrackTableModel(String.valueOf(trackModel.id()), trackModel.quality128k(),
                trackModel.name(),trackModel.nameFa(), trackModel.mainArtistName(), trackModel.cover());
        PlaylistTableModel playlistDb = new PlaylistTableModel();
        playlistDb = viewModel.getPlaylists().get(position);
        // The track row is saved before the limit and duplicate checks, so it is stored even when
        // it is not added to the playlist.
        viewModel.insertTrack(track);

        // size() is called before any null check, so playlistDb.tracks must be non-null here.
        if (playlistDb.tracks.size() < 100) {
            if (!playlistDb.tracks.isEmpty()) {
                boolean isRepeated = false;
                final int length = playlistDb.tracks.size();
                for (int i = 0; i < length; i++) {
                    // An entry counts as a duplicate when both trackId and path match; the first
                    // match ends the scan.
                    if (playlistDb.tracks.get(i).getTrackId()
                            .equals(track.getTrackId()) && (playlistDb.tracks.get(i).getPath()
                            .equals(track.getPath()))) {
                        isRepeated = true;
                        break;
                    }
                }
                if (!isRepeated) {
                    playlistDb.tracks.add(track);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                playlistDb.tracks.add(track);
                showToast(getString(R.string.successfully_added));
            }

            playlistDb.setIsOffline("1");

            viewModel.updatePlaylist(playlistDb, playlistDb.getId());
            ((OfflinePlaylistsFragment) ((OfflineActivity) getActivity()).getPagerAdapter().getExistingFragment(0)).refreshPlaylists();
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }



    /**
     * Reuses the playlist with this name, or creates one with fixed id values and the offline
     * flag. It then saves the track row, adds the track unless it is a duplicate or the playlist
     * is at the limit, and writes the playlist back under the id found by looking the name up
     * again.
     */
    public void createPlaylistWithTrack(TrackModel trackModel, String playlistName) {
        PlaylistTableModel playlistDb = new PlaylistTableModel();
        // When a playlist matches, getPlaylistByName runs twice and the existing one is reused
        // rather than a second one created.
        if (viewModel.getPlaylistByName(playlistName) != null) {
            playlistDb = viewModel.getPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistDb.setName(playlistName);
            playlistDb.setPlaylistId("1");
            playlistDb.setUserId("1");
            playlistDb.setIsOffline("1");
            // The final update looks the playlist up by name again, so the saved row must be found
            // under this name.
            viewModel.savePlaylist(playlistDb);
            showToastRes(R.string.create_successfully);
        }


        TrackTableModel track = new TrackTableModel(String.valueOf(trackModel.id()), trackModel.quality128k(),
                trackModel.name(),trackModel.nameFa(), trackModel.mainArtistName(), trackModel.cover());
        viewModel.insertTrack(track);

        if (playlistDb.tracks != null && !playlistDb.tracks.isEmpty()) {
            boolean isRepeated = false;
            final int length = playlistDb.tracks.size();
            for (int i = 0; i < length; i++) {
                // Here a duplicate means the same trackId and the same isOffline value, whereas
                // addTrackToPlaylist compares trackId and path.
                if (playlistDb.tracks.get(i).getTrackId()
                        .equals(track.getTrackId()) && (playlistDb.tracks.get(i).getIsOffline()
                        .equals(track.getIsOffline()))) {
                    isRepeated = true;
                    break;
                }
            }

            // The limit is checked after the scan. At 100 or more the toast shows, but the update
            // below still runs and writes the playlist with no new track.
            if (playlistDb.tracks.size() < 100) {
                if (!isRepeated) {
                    playlistDb.tracks.add(track);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }

        } else {
            playlistDb.tracks.add(track);
        }
        // The id comes from a fresh lookup by name, which also covers a newly saved playlist whose
        // local object may not carry the stored id.
        viewModel.updatePlaylist(playlistDb, viewModel.getPlaylistByName(playlistDb.getName()).getId());
        ((OfflinePlaylistsFragment) ((OfflineActivity) getActivity()).getPagerAdapter().getExistingFragment(0)).refreshPlaylists();
    }


}
