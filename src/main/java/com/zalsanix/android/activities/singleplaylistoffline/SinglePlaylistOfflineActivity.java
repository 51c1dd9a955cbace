/*
 * Shows one offline playlist. onCreate reads a "playlist" parcelable and a "tracks" list from the
 * launching intent, then builds the header: one cover for fewer than four tracks, a four-image
 * collage otherwise. It converts the stored rows into TrackModel items for the RecyclerView
 * adapter and subscribes to the adapter's event subject: action 0 opens the offline player and
 * action 1 opens a per-track actions dialog. The public methods change data through the view model
 * and set needRefresh or needRefreshTracks, which onBackPressed returns in the result intent.
 * tracks and trackModels are kept side by side, so removals must update both.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.DeletePlaylistDialog;
import com.zalsanix.android.dialogs.OfflineTrackActionsDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.utils.OfflinePlaylistCollapsingImageLayout;
import com.zalsanix.android.views.SquareRelativeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class SinglePlaylistOfflineActivity extends BaseActivity<SinglePlaylistOfflineBase,
        SinglePlaylistOfflineActivityViewModel> implements
        AppBarLayout.OnOffsetChangedListener, ControllableAppBarLayout.OnStateChangeListener {

    private LinearLayoutManager layoutManager;

    /**
     * setupTrackList replaces the injected adapter with a fresh instance taken from this provider,
     * so that instance is the one shown and subscribed to.
     */
    @Inject
    Provider<RelatedTrackOfflineAdapter> adapterProvider;
    @Inject
    RelatedTrackOfflineAdapter adapter;

    /**
     * Cached full title, set only when the playlist name is non-empty; the EXPANDED app bar state
     * restores it after the IDLE state has shortened the text.
     */
    private String playlistName;
    private PlaylistTableModel playlist;

    /**
     * Replaced in onCreate by the intent's "tracks" rows; bindPlaylistHeader reads its first four
     * covers, and removeTrack drops rows from it so the header matches the remaining tracks.
     */
    private List<TrackTableModel> tracks = new ArrayList<>();
    /**
     * Adapter items built by convertTracks; adapter event positions index this list for both
     * playback and the actions dialog.
     */
    private List<TrackModel> trackModels = new ArrayList<>();
    /**
     * Holds the adapter subscription, and onDestroy clears it.
     */
    @Inject
    CompositeDisposable disposables;

    /**
     * Returned to the caller by onBackPressed; needRefresh is set by every data-changing method,
     * and needRefreshTracks only when removeTrack handles a file.
     */
    private boolean needRefresh, needRefreshTracks;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.imgBackgroundOverlay)
    SimpleDraweeView mImgBackgroundOverlay;
    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.imgMore)
    AppCompatImageView mImgMore;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.imgPlaylistCoverOverlay)
    SimpleDraweeView mImgPlaylistCoverOverlay;
    @BindView(R.id.llPlaylistDetails)
    LinearLayout mLlPlaylistDetails;
    @BindView(R.id.rlCover)
    RelativeLayout mRlCover;
    @BindView(R.id.appBar)
    ControllableAppBarLayout mAppBar;
    @BindView(R.id.ctlSinglePlaylist)
    OfflinePlaylistCollapsingImageLayout mCtlSinglePlaylist;
    @BindView(R.id.rvTracks)
    RecyclerView mRvTracks;
    @BindView(R.id.imgPlaylistCover1)
    SimpleDraweeView mImgPlaylistCover1;
    @BindView(R.id.imgPlaylistCover2)
    SimpleDraweeView mImgPlaylistCover2;
    @BindView(R.id.imgPlaylistCover3)
    SimpleDraweeView mImgPlaylistCover3;
    @BindView(R.id.imgPlaylistCover4)
    SimpleDraweeView mImgPlaylistCover4;
    @BindView(R.id.rlPlaylistCoverParent)
    SquareRelativeLayout mRlPlaylistCoverParent;
    @BindView(R.id.rlPlaylistCoverParent2)
    SquareRelativeLayout mRlPlaylistCoverParent2;
    @BindView(R.id.rlPlaylistCover)
    RelativeLayout mRlPlaylistCover;
    @BindView(R.id.imgPlaylistCover5)
    SimpleDraweeView mImgPlaylistCover5;
    @BindView(R.id.imgPlaylistCover6)
    SimpleDraweeView mImgPlaylistCover6;
    @BindView(R.id.imgPlaylistCover7)
    SimpleDraweeView mImgPlaylistCover7;
    @BindView(R.id.imgPlaylistCover8)
    SimpleDraweeView mImgPlaylistCover8;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before the content view is inflated, so the layout is drawn behind
        // the status bar from the start.
        setupWindow();
        super.onCreate(savedInstanceState);
        initViewModel(SinglePlaylistOfflineActivityViewModel.class);
        setContentView(R.layout.activity_single_playlist_offline);
        ButterKnife.bind(this);
        // Without a "playlist" extra, playlist stays null: the header is not filled and
        // setupTrackList skips the track conversion.
        if (getIntent() != null) {
            if (getIntent().hasExtra("playlist")) {
                playlist = getIntent().getParcelableExtra("playlist");
            }
            tracks = getIntent().getParcelableArrayListExtra("tracks");
        }
        // Order matters: the views are bound first, the header needs playlist and tracks, and
        // setupTrackList converts tracks into adapter items.
        setupToolbar();
        setupAppBar();
        bindPlaylistHeader();
        setupTrackList();
        observeViewModel();
    }

    /**
     * Also called by removeTrack to redraw the header after a track is dropped; it redraws from
     * the current tracks list each time.
     */
    private void bindPlaylistHeader() {
        if (playlist != null) {
            if (tracks != null && tracks.size() > 0) {
                // With one to three tracks, track 0's cover fills both the background and the
                // cover image, and both collage layouts are hidden.
                if (tracks.size() < 4) {
                    mRlPlaylistCoverParent.setVisibility(View.GONE);
                    mRlPlaylistCoverParent2.setVisibility(View.GONE);
                    mImgBackground.setVisibility(View.VISIBLE);
                    mImgPlaylistCover.setVisibility(View.VISIBLE);
                    mImgBackground.setImageURI(Uri.parse(tracks.get(0).getCover()));
                    mImgPlaylistCover.setImageURI(Uri.parse(tracks.get(0).getCover()));
                } else {
                    // Four or more tracks: build a collage from the first four covers
                    mRlPlaylistCoverParent.setVisibility(View.VISIBLE);
                    mRlPlaylistCoverParent2.setVisibility(View.VISIBLE);
                    mImgBackground.setVisibility(View.INVISIBLE);
                    mImgPlaylistCover.setVisibility(View.INVISIBLE);
                    // Each collage image is decoded at 300x300 through AppUtils.loadResizedImage
                    // instead of at full size.
                    AppUtils.loadResizedImage(mImgPlaylistCover1, Uri.parse(tracks.get(0).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover2, Uri.parse(tracks.get(1).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover3, Uri.parse(tracks.get(2).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover4, Uri.parse(tracks.get(3).getCover()), 300, 300);
                    // Covers five to eight repeat tracks 0–3 for the second collage layout, so
                    // both grids show the same four images.
                    AppUtils.loadResizedImage(mImgPlaylistCover5, Uri.parse(tracks.get(0).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover6, Uri.parse(tracks.get(1).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover7, Uri.parse(tracks.get(2).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover8, Uri.parse(tracks.get(3).getCover()), 300, 300);

                }
            } else {
                mImgBackground.setImageURI("");
                mImgPlaylistCover.setImageURI("");

            }
            // An empty name leaves the current title text in place.
            if (!TextUtils.isEmpty(playlist.getName())) {
                playlistName = playlist.getName();
                mTxtPlaylistName.setText(playlist.getName());
            }
        }
        // Runs even when playlist is null, so the collapsed title offset always starts at 0.
        resetTitleCollapsed();
    }

    @OnClick({R.id.imgBack, R.id.imgMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgMore:
                // The "whoIs" argument carries this class's simple name to the dialog.
                final DeletePlaylistDialog deleteDialog = new DeletePlaylistDialog();
                final Bundle bundle = new Bundle();
                bundle.putString("whoIs", SinglePlaylistOfflineActivity.class.getSimpleName());
                deleteDialog.setArguments(bundle);
                if (getFragmentManager() != null) {
                    deleteDialog.show(getSupportFragmentManager(), deleteDialog.getTag());
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result goes to whichever activity started this one; setResult must come before
        // super.onBackPressed, which finishes the activity.
        final Intent intent = new Intent(this, OfflineActivity.class);
        intent.putExtra("needRefresh", needRefresh);
        intent.putExtra("needRefreshTracks", needRefreshTracks);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void setupAppBar() {
        mAppBar.setOnStateChangeListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the playlist name is shown in the header text view.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Push the toolbar below the status bar
            int statusBarHeight = 0;
            // The status bar height is read from the system "status_bar_height" dimen; if that
            // resource is not found (id 0), the top margin stays 0.
            final int resourceId = getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast requires the toolbar's parent to be a FrameLayout; any other parent throws
            // ClassCastException.
            FrameLayout.LayoutParams layoutParams
                    = (FrameLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(layoutParams);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw the content behind a tinted status bar
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);

            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar, which
            // is why setupToolbar adds a matching top margin.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    @Override
    public void renderState(SinglePlaylistOfflineBase playlistMusicBase) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    /**
     * COLLAPSED and EXPANDED toggle the collapsing layout's paused flag; EXPANDED also puts back
     * the full name that IDLE may have shortened.
     */
    @Override
    public void onStateChanged(ControllableAppBarLayout.AppBarState state) {
        switch (state) {
            case COLLAPSED:
                mCtlSinglePlaylist.setOnPausedCalled(true);
                break;
            case EXPANDED:
                mTxtPlaylistName.setText(playlistName);
                mCtlSinglePlaylist.setOnPausedCalled(false);
                break;
            case IDLE:
                mImgPlaylistCover.setVisibility(View.VISIBLE);
                mTxtPlaylistName.setVisibility(View.VISIBLE);
                // Shorten long names while the bar is between states
                if (mTxtPlaylistName.getText().length() > 14) {
                    mTxtPlaylistName.setText(mTxtPlaylistName.getText()
                            .subSequence(0, 14) + "...");
                }
                break;
        }
    }

    private void resetTitleCollapsed() {
        mCtlSinglePlaylist.setmTitleLeftCollapsed(0);
    }

    private void setupTrackList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = adapterProvider.get();
        mRvTracks.setLayoutManager(layoutManager);
        // Up to 30 off-screen item views are kept ready for reuse rather than rebound.
        mRvTracks.setItemViewCacheSize(30);
        mRvTracks.setDrawingCacheEnabled(false);
        mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 16dp converted to pixels; only half of it is applied, so at density 2.0 topOffset is
            // 32px and the first row gets 16px above it.
            final int topOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    16, getResources().getDisplayMetrics());

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                // Only the adapter item at position 0 gets a top inset; all other rows keep a zero
                // offset.
                if (position == 0) {
                    outRect.top = (int) (topOffset * 0.5);
                }
            }
        });
        mRvTracks.setAdapter(adapter);
        // Conversion runs only with a playlist present; without it the adapter is left with no
        // items.
        if (playlist != null && !tracks.isEmpty()) {
            convertTracks(tracks);
        }
        // hide() exposes the adapter's subject as a plain Observable; an error ends the
        // subscription after Timber logs it.
        final Disposable d = adapter.getSubject().hide().subscribe(event -> {
            switch (event.getAction()) {
                case 0:
                    final Intent intent = new Intent(SinglePlaylistOfflineActivity.this, MusicPlayerOfflineActivity.class);
                    // The whole trackModels list goes to the player with the tapped position as
                    // the starting index.
                    intent.putExtra("currentTrack", event.getPosition());
                    intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) trackModels);
                    startActivity(intent);
                    break;
                case 1:
                    final OfflineTrackActionsDialog offlineTrackActionsDialog = new OfflineTrackActionsDialog();
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("track", trackModels.get(event.getPosition()));
                    // "isPlaylist" true tells the actions dialog that the track is shown inside a
                    // playlist.
                    bundle.putBoolean("isPlaylist", true);
                    bundle.putString("whoIs", SinglePlaylistOfflineActivity.class.getSimpleName());
                    offlineTrackActionsDialog.setArguments(bundle);
                    if (getFragmentManager() != null) {
                        offlineTrackActionsDialog.show(getSupportFragmentManager(), offlineTrackActionsDialog.getTag());
                    }
                    break;
            }
        }, throwable -> timber.log.Timber.e(throwable, "sending track list action failed"));
        disposables.add(d);
    }

    /**
     * With isDeleteFile, the track id and its 128k path go to viewModel.renamePlaylist, the file
     * at that path is passed to AppUtils.scanMediaFile, and needRefreshTracks is set. Otherwise
     * the track and the playlist name go to addTrackToNamedPlaylist, which requires playlist to be
     * non-null. Both branches then drop the track from the adapter list and the stored rows and
     * redraw the header.
     */
    public void removeTrack(TrackModel trackModel, boolean isDeleteFile) {
        if (trackModel != null) {
            if (isDeleteFile) {
                viewModel.renamePlaylist(String.valueOf(trackModel.id()), trackModel.quality128k());
                final String path = trackModel.quality128k();
                File file = new File(path);
                AppUtils.scanMediaFile(file, SinglePlaylistOfflineActivity.this);
                needRefreshTracks = true;
            } else {
                viewModel.addTrackToNamedPlaylist(trackModel, playlist.getName());
            }
            // List.remove(Object) removes the first element equal to trackModel.
            trackModels.remove(trackModel);
            adapter.setItems(trackModels);
            adapter.notifyDataSetChanged();
            // Rows are matched by comparing their string track id with trackModel.id() converted
            // to a string.
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getTrackId().equals(String.valueOf(trackModel.id()))) {
                    tracks.remove(tracks.get(i));
                }
            }
            bindPlaylistHeader();
            needRefresh = true;
        }
    }

    public void showAddToPlaylistDialog(TrackModel trackModel) {
        if (trackModel != null) {
            final AddToPlaylistDialog dialog = new AddToPlaylistDialog();
            final Bundle bundle = new Bundle();
            bundle.putParcelable("track", trackModel);
            // The dialog receives the allowed playlist count, the login state and, only when some
            // exist, the saved playlists.
            bundle.putInt("allowedPlaylistsCount", viewModel.getPlaylistCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", SinglePlaylistOfflineActivity.class.getSimpleName());
            if (viewModel.getPlaylists() != null) {
                if (!viewModel.getPlaylists().isEmpty()) {
                    bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
                }
            }
            dialog.setArguments(bundle);
            // Returns without showing the dialog if the activity is finishing or already
            // destroyed.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * position is an index into viewModel.getPlaylists(). The track row is saved before the size
     * check, so it is stored even when the chosen playlist is full.
     */
    public void addTrackToPlaylist(int position, TrackModel trackModel) {
        final TrackTableModel track = new TrackTableModel(String.valueOf(trackModel.id()), trackModel.quality128k(),
                trackModel.name(), trackModel.nameFa(), trackModel.mainArtistName(), trackModel.cover());
        final PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        PlaylistTableModel savedPlaylist;
        savedPlaylist = viewModel.getPlaylists().get(position);
        viewModel.saveTrack(track);
        // A playlist holds at most 100 tracks
        if (savedPlaylist.tracks.size() < 100) {
            boolean isAdd = false;
            if (!savedPlaylist.tracks.isEmpty()) {
                for (int i = 0; i < savedPlaylist.tracks.size(); i++) {
                    // A track counts as already added only if both the track id and the file path
                    // match.
                    if (savedPlaylist.tracks.get(i).getTrackId().equals(track.getTrackId()) &&
                            savedPlaylist.tracks.get(i).getPath().equals(track.getPath())) {
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    savedPlaylist.tracks.add(track);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                savedPlaylist.tracks.add(track);
                showToast(getString(R.string.successfully_added));
            }
            // The playlist is marked offline ("1") and then written back under its own id.
            savedPlaylist.setIsOffline(String.valueOf(1));
            viewModel.updatePlaylistTimestamp(savedPlaylist, savedPlaylist.getId());
            needRefresh = true;
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * An existing playlist with this name is reused: the "already created" toast is shown, yet the
     * track is still added. Otherwise a new model flagged local, offline and changed ("1") goes to
     * savePlaylist.
     */
    public void createPlaylistWithTrack(TrackModel trackModel, String playlistName) {
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        if (viewModel.getPlaylistByName(playlistName) != null) {
            playlistTableModel = viewModel.getPlaylistByName(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistTableModel.setName(playlistName);
            playlistTableModel.setPlaylistId(String.valueOf(1));
            playlistTableModel.setUserId(String.valueOf(1));
            playlistTableModel.setIsOffline(String.valueOf(1));
            viewModel.savePlaylist(playlistTableModel);
            showToastRes(R.string.create_successfully);
        }
        final TrackTableModel track = new TrackTableModel(String.valueOf(trackModel.id()), trackModel.quality128k(),
                trackModel.name(), trackModel.nameFa(), trackModel.mainArtistName(), trackModel.cover());
        viewModel.saveTrack(track);
        if (playlistTableModel.tracks != null && !playlistTableModel.tracks.isEmpty()) {
            boolean isAdd = false;
            // Duplicates here are matched on the stored path, as in addTrackToPlaylist.
            for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                if (playlistTableModel.tracks.get(i).getTrackId().equals(track.getTrackId()) &&
                        playlistTableModel.tracks.get(i).getPath().equals(track.getPath())) {
                    isAdd = true;
                    break;
                }
            }
            // If a duplicate is found, no track is added, and unlike addTrackToPlaylist no toast
            // is shown.
            if (playlistTableModel.tracks.size() < 100) {
                if (!isAdd) playlistTableModel.tracks.add(track);
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        } else {
            playlistTableModel.tracks.add(track);
        }
        // The id is looked up again by name, so a playlist saved just above must already be found
        // here; a null lookup makes getId() throw NullPointerException.
        viewModel.updatePlaylistTimestamp(playlistTableModel,
                viewModel.getPlaylistByName(playlistTableModel.getName()).getId());
        needRefresh = true;
    }

    /**
     * Builds a fresh list on each call; a null or empty input leaves trackModels and the adapter
     * unchanged. A non-numeric track id makes Integer.parseInt throw NumberFormatException.
     */
    private void convertTracks(List<TrackTableModel> list) {
        if (list != null && !list.isEmpty()) {
            trackModels = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                trackModels.add(TrackModel.create(Integer.parseInt(list.get(i).getTrackId()), list.get(i).getPath(),
                        list.get(i).getName(), list.get(i).getMainArtistName(), list.get(i).getAlbum(),
                        list.get(i).getCover(), list.get(i).getDuration()));
            }
            adapter.setItems(trackModels);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the adapter subscription but keeps the container usable.
        disposables.clear();
    }

    /**
     * onBackPressed at the end returns the refresh flag to the caller and finishes this screen.
     */
    public void onPlaylistDeleted() {
        needRefresh = true;
        viewModel.deletePlaylist(playlist);
        showToast(getString(R.string.successfully_deleted));
        onBackPressed();
    }
}
