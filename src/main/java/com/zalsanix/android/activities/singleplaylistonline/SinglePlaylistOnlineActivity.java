/*
 * Shows a playlist handed over through the launching intent and fills a track list from the
 * server. The stored track rows in the intent feed the header covers and are joined into an id
 * string, which the view model uses to load full track data that comes back through renderState
 * into the adapter. Taps in the adapter open the player or a per-track actions dialog. Public
 * methods edit playlists and set two refresh flags, which onBackPressed returns to the caller.
 * Subscriptions made during setup live in the injected CompositeDisposable until onDestroy clears
 * it.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singleplaylistoffline.RelatedTrackOfflineAdapter;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.DeletePlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.utils.OfflinePlaylistCollapsingImageLayout;
import com.zalsanix.android.views.SquareRelativeLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class SinglePlaylistOnlineActivity extends BaseActivity<TracksResult, SinglePlaylistOnlineActivityViewModel> implements AppBarLayout.OnOffsetChangedListener, ControllableAppBarLayout.OnStateChangeListener {
    /**
     * Spacing in dp, turned into pixels in setupTrackList, where only half of it is used as the
     * first row's top offset.
     */
    private static final int VERTICAL_ITEM_SPACE = 16;
    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.imgMore)
    AppCompatImageView mImgMore;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.imgBackgroundOverlay)
    SimpleDraweeView mImgBackgroundOverlay;

    /**
     * Covers 1–4 and covers 5–8 sit in the two square parents and receive the same four images in
     * updateViews.
     */
    @BindView(R.id.imgPlaylistCover2)
    SimpleDraweeView mImgPlaylistCover2;
    @BindView(R.id.imgPlaylistCover3)
    SimpleDraweeView mImgPlaylistCover3;
    @BindView(R.id.imgPlaylistCover4)
    SimpleDraweeView mImgPlaylistCover4;
    @BindView(R.id.imgPlaylistCover5)
    SimpleDraweeView mImgPlaylistCover5;
    @BindView(R.id.imgPlaylistCover6)
    SimpleDraweeView mImgPlaylistCover6;
    @BindView(R.id.imgPlaylistCover7)
    SimpleDraweeView mImgPlaylistCover7;
    @BindView(R.id.imgPlaylistCover8)
    SimpleDraweeView mImgPlaylistCover8;

    @BindView(R.id.imgPlaylistCover1)
    SimpleDraweeView mImgPlaylistCover1;
    @BindView(R.id.rlPlaylistCoverParent)
    SquareRelativeLayout mRlPlaylistCoverParent;
    @BindView(R.id.rlPlaylistCoverParent2)
    SquareRelativeLayout mRlPlaylistCoverParent2;


    @BindView(R.id.imgPlaylistCover)
    SimpleDraweeView mImgPlaylistCover;
    @BindView(R.id.imgPlaylistCoverOverlay)
    SimpleDraweeView mImgPlaylistCoverOverlay;
    @BindView(R.id.rlPlaylistCover)
    RelativeLayout mRlPlaylistCover;
    @BindView(R.id.rlCover)
    RelativeLayout mRlCover;
    @BindView(R.id.txtPlaylistName)
    AppCompatTextView mTxtPlaylistName;
    @BindView(R.id.txtCountTrack)
    TextView mTxtCountTrack;
    @BindView(R.id.llPlaylistDetails)
    LinearLayout mLlPlaylistDetails;
    @BindView(R.id.ctlSinglePlaylist)
    OfflinePlaylistCollapsingImageLayout mCtlSinglePlaylist;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.appBar)
    ControllableAppBarLayout mAppBar;

    @BindView(R.id.rvTracks)
    RecyclerView mRvTracks;

    /**
     * setupTrackList takes a fresh adapter from this provider and stores it in adapter. That
     * instance is the one attached to the list and whose subject is observed.
     */
    @Inject
    Provider<RelatedTrackOfflineAdapter> adapterProvider;
    @Inject
    RelatedTrackOfflineAdapter adapter;
    @Inject
    CompositeDisposable disposables;

    /**
     * Null unless the intent carries a "playlist" extra. updateViews then skips the header covers
     * and the name.
     */
    private PlaylistTableModel playlist = null;
    /**
     * Replaced by the intent's "tracks" extra, which is null when that extra is absent, so the
     * readers here check for null before use.
     */
    private List<TrackTableModel> trackTableModels = new ArrayList<>();
    /**
     * Server track models from the latest successful load. The adapter shows this list, and it is
     * passed to the player and to the actions dialog.
     */
    private List<TrackModel> trackModels = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Both flags are only ever set to true here, and onBackPressed returns them to the caller as
     * extras.
     */
    private boolean needRefresh;
    /**
     * Full name kept aside so the EXPANDED state can restore it after IDLE has shortened the
     * visible text.
     */
    private String playlistName;
    private boolean needRefreshTracks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are changed before super.onCreate and setContentView, so the content is
        // laid out behind the status bar from the first pass.
        makeStatusBarTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_playlist_online);
        // The view model must exist before saveTrackIds starts a load, and binding must happen
        // before the setup calls touch any view.
        initViewModel(SinglePlaylistOnlineActivityViewModel.class);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            if (getIntent().hasExtra("playlist")) {
                playlist = getIntent().getParcelableExtra("playlist");
            }
            trackTableModels = getIntent().getParcelableArrayListExtra("tracks");

        }
        // updateViews needs playlist and trackTableModels already read from the intent.
        setupToolbar();
        setupAppBar();
        updateViews();

        saveTrackIds();

        setupTrackList();
        // Observation starts only after setupTrackList has swapped in the provider's adapter, so
        // results rendered through renderState reach the adapter the list actually shows.
        observeViewModel();
    }

    /**
     * Joins the stored track ids with commas and asks the view model to load them. For example,
     * ids 5, 9 and 12 give "5,9,12,", which is trimmed to "5,9,12". A null or empty list starts no
     * load.
     */
    private void saveTrackIds() {
        if (trackTableModels != null && !trackTableModels.isEmpty()) {
            String trackIds = "";
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < trackTableModels.size(); i++) {
                ids.append(trackTableModels.get(i).getTrackId());
                ids.append(",");
            }
            if (ids.length() > 0) {
                // Drops the trailing comma added after the last id.
                trackIds = ids.substring(0, ids.length() - 1);
            }

            viewModel.loadPlaylistTracks(trackIds);
        }
    }

    /**
     * Replaces the list only for code 1001 with a non-empty track list. Any other result leaves
     * the tracks already shown unchanged.
     */
    @Override
    public void renderState(TracksResult playlist) {
        if (playlist.code == 1001 && playlist.tracks != null && !playlist.tracks.isEmpty()) {
            setTracks(playlist.tracks);
        }
    }

    /**
     * Keeps a reference to the same list the adapter shows, so removals and outgoing intents work
     * on what is on screen.
     */
    private void setTracks(List<TrackModel> tracks) {
        this.trackModels = tracks;
        adapter.setItems(trackModels);
    }

    /**
     * Picks the header layout from the number of stored tracks. With fewer than four, the first
     * track's cover fills both the background and the single cover view. With four or more, both
     * grids show the covers of tracks 0 to 3 at 300x300; with 6 tracks, for example, tracks 4 and
     * 5 are not shown. An empty list sets an empty URI string. removeFromPlaylist calls this
     * again, so going from four tracks to three switches back to the single cover.
     */
    private void updateViews() {
        if (playlist != null) {
            if (trackTableModels != null && trackTableModels.size() > 0) {
                if (trackTableModels.size() < 4) {
                    mRlPlaylistCoverParent.setVisibility(View.GONE);
                    mRlPlaylistCoverParent2.setVisibility(View.GONE);

                    mImgBackground.setVisibility(View.VISIBLE);
                    mImgPlaylistCover.setVisibility(View.VISIBLE);

                    mImgBackground.setImageURI(Uri.parse(trackTableModels.get(0).getCover()));
                    mImgPlaylistCover.setImageURI(Uri.parse(trackTableModels.get(0).getCover()));
                } else {
                    mRlPlaylistCoverParent.setVisibility(View.VISIBLE);
                    mRlPlaylistCoverParent2.setVisibility(View.VISIBLE);

                    mImgBackground.setVisibility(View.INVISIBLE);
                    mImgPlaylistCover.setVisibility(View.INVISIBLE);

                    AppUtils.loadResizedImage(mImgPlaylistCover1, Uri.parse(trackTableModels.get(0).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover2, Uri.parse(trackTableModels.get(1).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover3, Uri.parse(trackTableModels.get(2).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover4, Uri.parse(trackTableModels.get(3).getCover()), 300, 300);

                    // The second grid repeats the same four covers in the same order.
                    AppUtils.loadResizedImage(mImgPlaylistCover5, Uri.parse(trackTableModels.get(0).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover6, Uri.parse(trackTableModels.get(1).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover7, Uri.parse(trackTableModels.get(2).getCover()), 300, 300);
                    AppUtils.loadResizedImage(mImgPlaylistCover8, Uri.parse(trackTableModels.get(3).getCover()), 300, 300);
                }
            } else {
                String s = "";
                mImgBackground.setImageURI(s);
                mImgPlaylistCover.setImageURI(s);
            }
            // An empty name leaves the text and playlistName as they were.
            if (!TextUtils.isEmpty(playlist.getName())) {
                playlistName = playlist.getName();
                mTxtPlaylistName.setText(playlist.getName());
            }
        }
        // Runs even when playlist is null.
        resetTitleLeft();
    }

    /**
     * Back goes through the overridden onBackPressed, so the refresh flags are returned. More
     * opens the delete dialog, tagged with this class's simple name under "whoIs".
     */
    @OnClick({R.id.imgBack, R.id.imgMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgMore:
                DeletePlaylistDialog playlistDialog = new DeletePlaylistDialog();
                Bundle bundle = new Bundle();
                bundle.putString("whoIs", SinglePlaylistOnlineActivity.class.getSimpleName());
                playlistDialog.setArguments(bundle);
                if (getFragmentManager() != null) {
                    playlistDialog.show(getSupportFragmentManager(), playlistDialog.getTag());
                }
                break;
        }
    }

    /**
     * The intent is used only as result data for the caller. It carries both refresh flags, and
     * the result code -1 equals Activity.RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        intent.putExtra("needRefresh", needRefresh);
        intent.putExtra("needRefreshTracks", needRefreshTracks);
        setResult(-1, intent);
        super.onBackPressed();
    }


    private void setupAppBar() {
        mAppBar.setOnStateChangeListener(this);
    }

    /**
     * The status bar is drawn over the content, so the toolbar gets a top margin equal to its
     * height.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Push the Toolbar below the Status Bar on lollipop and beyond
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // get the height of the Status Bar using its resource ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusHeight;
            // A missing system dimension leaves the margin at 0.
            if (resourceId > 0) {
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusHeight = 0;
            }
            // This cast needs the toolbar's parent to be a FrameLayout. Any other parent type
            // throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolbar.getLayoutParams();
            layoutParams.setMargins(0, statusHeight, 0, 0);
            mToolbar.setLayoutParams(layoutParams);
        }
    }


    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(params);
            // lay the content out behind the status bar and let the window draw the system bar backgrounds
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Without this flag, setStatusBarColor below has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // change the color
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int vOffset) {
    }

    /**
     * EXPANDED puts back the full name and calls setOnPausedCalled(false) on the collapsing
     * layout. COLLAPSED calls it with true. IDLE cuts any text longer than 14 characters: "Morning
     * Workout Mix" becomes "Morning Workou...". Running IDLE again cuts the 17-character result
     * back to the same text, so repeated IDLE states leave it stable.
     */
    @Override
    public void onStateChanged(ControllableAppBarLayout.AppBarState state) {
        switch (state) {
            case EXPANDED:
                mTxtPlaylistName.setText(playlistName);
                mCtlSinglePlaylist.setOnPausedCalled(false);
                break;
            case COLLAPSED:
                mCtlSinglePlaylist.setOnPausedCalled(true);
                break;
            case IDLE:
                mImgPlaylistCover.setVisibility(View.VISIBLE);
                mTxtPlaylistName.setVisibility(View.VISIBLE);
                if (mTxtPlaylistName.getText().length() > 14) {
                    mTxtPlaylistName.setText(mTxtPlaylistName.getText().subSequence(0, 14) + "...");
                }
                break;
        }
    }

    /**
     * Sets the collapsed title's left position on the collapsing layout to 0.
     */
    private void resetTitleLeft() {
        mCtlSinglePlaylist.setmTitleLeftCollapsed(0);
    }

    /**
     * Builds a vertical list backed by a fresh adapter from the provider and turns the adapter's
     * action stream into navigation.
     */
    private void setupTrackList() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = adapterProvider.get();
        mRvTracks.setLayoutManager(layoutManager);
        // Keeps up to 30 off-screen rows built, so short scrolls back reuse them without
        // rebinding.
        mRvTracks.setItemViewCacheSize(30);
        mRvTracks.setDrawingCacheEnabled(false);
        mRvTracks.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvTracks.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Worked out once when the decoration is created. At density 2.0, for example, 16 dp
            // gives 32 px and the first row's top offset is 16 px.
            final int verticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    VERTICAL_ITEM_SPACE, getResources().getDisplayMetrics());

            // only the first item gets a top offset of half the spacing
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = verticalSpace / 2;
                }
            }
        });
        mRvTracks.setAdapter(adapter);
        // hide() passes on only the stream, so this subscriber cannot reach the subject itself.
        Disposable subscription = adapter.getSubject().hide().subscribe(action -> {
            // Action 0 opens the player at the tapped position. Action 1 opens the track actions
            // dialog with the same list and position. Any other action code is ignored.
            switch (action.getAction()) {
                case 0:
                    Intent intent = new Intent(this, MusicPlayerActivity.class);
                    intent.putExtra("currentTrack", action.getPosition());
                    // The player gets a playlist id only when a playlist came in through the
                    // intent.
                    if (playlist != null) {
                        intent.putExtra("playlistId", (int) playlist.getId());
                    }
                    intent.putExtra("hasNext", false);
                    intent.putExtra("whoIs", SinglePlaylistOnlineActivity.class.getSimpleName());
                    intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) trackModels);
                    startActivity(intent);
                    break;
                case 1:
                    TrackActionsDialog actionsDialog = new TrackActionsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentTrack", action.getPosition());
                    bundle.putInt("playlistId", (int) playlist.getId());
                    bundle.putParcelableArrayList("tracks", (ArrayList<? extends Parcelable>) trackModels);
                    // The dialog is told it is working inside a playlist.
                    bundle.putBoolean("isPlaylist", true);
                    bundle.putString("whoIs", SinglePlaylistOnlineActivity.class.getSimpleName());
                    actionsDialog.setArguments(bundle);
                    if (getFragmentManager() != null) {
                        actionsDialog.show(getSupportFragmentManager(), actionsDialog.getTag());
                    }
                    break;
            }
        }, error -> {
            // An error ends the subscription, so the list stops reacting to taps after this.
            timber.log.Timber.e(error, "sending track list action failed");
        });
        // Stored so that onDestroy can dispose it.
        disposables.add(subscription);
    }

    /**
     * For relatedPLaylist, saves a setting keyed by the track id with "0" and marks the tracks for
     * refresh. Otherwise it saves the track under the playlist's name. In both cases the track
     * leaves the shown list, stored rows with the same id string are dropped, and the header is
     * redrawn from what remains.
     */
    public void removeFromPlaylist(TrackModel track, boolean relatedPLaylist) {
        if (track != null) {
            if (relatedPLaylist) {
                viewModel.saveSetting(String.valueOf(track.id()), "0");
                needRefreshTracks = true;
            } else {
                viewModel.saveTrack(track, playlist.getName());
            }
            // Removal uses the model's equals, so the object passed in must match an item in the
            // list.
            trackModels.remove(track);
            adapter.setItems(trackModels);
            adapter.notifyDataSetChanged();
            // Stored rows are matched by comparing their id string with the track's numeric id as
            // text.
            for (int i = 0; i < trackTableModels.size(); i++) {
                if (trackTableModels.get(i).getTrackId().equals(String.valueOf(track.id()))) {
                    trackTableModels.remove(trackTableModels.get(i));
                }
            }
            showToast(getString(R.string.successfully_deleted));
            // Redraws the header covers from the shortened stored list.
            updateViews();
            needRefresh = true;
        }
    }

    /**
     * Builds the arguments for the add-to-playlist dialog: the track, the allowed playlist count,
     * the login state and the caller tag. The playlists are added only when at least one exists.
     */
    public void addToPlaylist(TrackModel track) {
        if (track != null) {
            AddToPlaylistDialog playlistDialog = new AddToPlaylistDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track);
            bundle.putInt("allowedPlaylistsCount", viewModel.getAllowedPlaylistsCount());
            bundle.putBoolean("isLogin", viewModel.isUserLoggedIn());
            bundle.putString("whoIs", SinglePlaylistOnlineActivity.class.getSimpleName());
            if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                bundle.putParcelableArrayList("playlists", (ArrayList<? extends Parcelable>) viewModel.getPlaylists());
            }
            playlistDialog.setArguments(bundle);
            // A fragment dialog cannot be shown on a destroyed or finishing activity.
            if (!isDestroyed() && !isFinishing()) {
                playlistDialog.show(getSupportFragmentManager(), playlistDialog.getTag());
            }
        }
    }

    /**
     * position indexes the list returned by viewModel.getPlaylists(). The track row is written to
     * the track table before any checks. A playlist accepts a track only while it holds fewer than
     * 100: at 99 tracks it is added, at 100 the limit message is shown and nothing is written.
     */
    public void addTrackToPlaylist(int position, TrackModel currentTrack) {

        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(currentTrack.id()), "0", currentTrack.cover());
        PlaylistTableModel tableModel = new PlaylistTableModel();
        tableModel = viewModel.getPlaylists().get(position);
        viewModel.insertTrack(trackTableModel);
        if (tableModel.tracks.size() < 100) {
            if (!tableModel.tracks.isEmpty()) {
                boolean alreadyExist = false;
                for (int i = 0; i < tableModel.tracks.size(); i++) {
                    // A duplicate is a row with the same track id and the same offline flag. This
                    // path always builds rows with "0".
                    if (tableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId()) && tableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                        alreadyExist = true;
                        break;
                    }
                }
                if (!alreadyExist) {
                    tableModel.tracks.add(trackTableModel);
                    showToast(getString(R.string.successfully_added));
                } else {
                    showToast(getString(R.string.has_already_been_added));
                }
            } else {
                tableModel.tracks.add(trackTableModel);
                showToast(getString(R.string.successfully_added));
            }
            // Marks the playlist with offline flag "0" and saves it with a new timestamp. This
            // also happens when the track was already there.
            tableModel.setIsOffline("0");
            viewModel.updatePlaylistTimestamp(tableModel, tableModel.getId());
            needRefresh = true;
        } else {
            showToast(getString(R.string.playlist_limited_size));
        }
    }

    /**
     * Reuses an existing playlist with the same name and shows "already created". Otherwise it
     * inserts a new one with playlist id "1", user id "1" and offline flag "0". The track row is
     * inserted, then added unless it is a duplicate with the same id and offline flag or the
     * playlist already holds 100 or more tracks.
     */
    public void createPlaylistWithTrack(TrackModel currentTrack, String playlistName) {
        PlaylistTableModel playlistTableModel = new PlaylistTableModel();
        if (viewModel.getPlaylist(playlistName) != null) {
            playlistTableModel = viewModel.getPlaylist(playlistName);
            showToast(getString(R.string.has_already_been_created));
        } else {
            playlistTableModel.setName(playlistName);
            playlistTableModel.setPlaylistId("1");
            playlistTableModel.setUserId("1");
            playlistTableModel.setIsOffline("0");
            viewModel.insertPlaylist(playlistTableModel);
            showToastRes(R.string.create_successfully);
        }
        TrackTableModel trackTableModel = new TrackTableModel(String.valueOf(currentTrack.id()), "0", currentTrack.cover());
        viewModel.insertTrack(trackTableModel);
        // An empty playlist takes the track without the duplicate or size checks.
        if (playlistTableModel.tracks == null || playlistTableModel.tracks.isEmpty()) {
            playlistTableModel.tracks.add(trackTableModel);
        } else {
            boolean alreadyExist = false;
            for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                if (playlistTableModel.tracks.get(i).getTrackId().equals(trackTableModel.getTrackId())
                        && playlistTableModel.tracks.get(i).getIsOffline().equals(trackTableModel.getIsOffline())) {
                    alreadyExist = true;
                    break;
                }
            }
            // The duplicate check runs first, but a full playlist only shows the limit message,
            // whatever that check found.
            if (playlistTableModel.tracks.size() < 100) {
                if (!alreadyExist) {
                    playlistTableModel.tracks.add(trackTableModel);
                }
            } else {
                showToast(getString(R.string.playlist_limited_size));
            }
        }
        // The id is read back from the stored playlist with this name rather than from the local
        // model, which covers the newly inserted case.
        viewModel.updatePlaylistTimestamp(playlistTableModel, viewModel.getPlaylist(playlistTableModel.getName()).getId());
    }

    /**
     * Clearing the disposables stops the adapter's action subscription made in setupTrackList.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /**
     * needRefresh is set before onBackPressed so that the returned result carries true.
     */
    public void onPlaylistDeleted() {
        needRefresh = true;
        viewModel.deletePlaylist(playlist);
        showToast(getString(R.string.successfully_deleted));
        onBackPressed();
    }
}
