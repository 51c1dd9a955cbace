/*
 * Shows two three-column grids of playlists, one filled from the view model's getOfflinePlaylists
 * and one from getOnlinePlaylists, and lets the user open a playlist or create a new one. onCreate
 * builds both grids with their spacing decorations and fills each one, or shows its empty-state
 * text, and then calls observeViewModel. Tapping a grid item starts a detail screen for a result,
 * passing the playlist and a copy of its tracks. A returned needRefresh flag reloads that grid. A
 * create panel slides in over the screen, and the isKeyboardOpen and isCreatingPlaylist flags
 * decide what the back action closes first.
 */
package com.zalsanix.android.activities.playlists;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsAdapter;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsAdapter;
import com.zalsanix.android.utils.KeyboardVisibilityListener;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVHFactory;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOnlineVHFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound views are set by ButterKnife.bind in onCreate, so none of them may be used before that
 * call.
 */
public class PlaylistsActivity extends BaseActivity<PlaylistsBase, PlaylistsActivityViewModel> {

    @BindView(R.id.imgBack)
    AppCompatImageView mImgBack;
    @BindView(R.id.tvWebTitle)
    AppCompatTextView mTvWebTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.txtOfflinePlaylistsTitle)
    AppCompatTextView mTxtOfflinePlaylistsTitle;
    @BindView(R.id.rvOfflinePlaylists)
    RecyclerView mRvOfflinePlaylists;
    @BindView(R.id.txtOnlinePlaylistsTitle)
    AppCompatTextView mTxtOnlinePlaylistsTitle;
    @BindView(R.id.rvOnlinePlaylists)
    RecyclerView mRvOnlinePlaylists;
    @BindView(R.id.imgCreatePlaylist)
    AppCompatImageView mImgCreatePlaylist;
    @BindView(R.id.rlCreatePlaylist)
    RelativeLayout mRlCreatePlaylist;
    @BindView(R.id.edtPlaylistName)
    AppCompatEditText mEdtPlaylistName;
    @BindView(R.id.imgCancel)
    AppCompatImageView mImgCancel;
    @BindView(R.id.imgConfirm)
    AppCompatImageView mImgConfirm;
    @BindView(R.id.rlNewPlaylist)
    RelativeLayout mRlNewPlaylist;
    @BindView(R.id.rlCreatePlaylistParent)
    RelativeLayout mRlCreatePlaylistParent;
    @BindView(R.id.txtEmptyStateOffline)
    AppCompatTextView mTxtEmptyStateOffline;
    @BindView(R.id.txtEmptyStateOnline)
    AppCompatTextView mTxtEmptyStateOnline;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.rlOffline)
    RelativeLayout mRlOffline;
    @BindView(R.id.rlOnline)
    RelativeLayout mRlOnline;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.rlOfflinePlaylists)
    RelativeLayout mRlOfflinePlaylists;
    @BindView(R.id.rlOnlinePlaylists)
    RelativeLayout mRlOnlinePlaylists;

    /**
     * Holds the grid click subscriptions that the two setup methods add.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsAdapter offlinePlaylistsAdapter;
    com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsAdapter onlinePlaylistsAdapter;

    /**
     * Set by the keyboard visibility listener registered in setupDecorations. onBackPressed reads
     * it so that back hides the keyboard before doing anything else.
     */
    public boolean isKeyboardOpen;

    /**
     * True from openCreatePlaylist until closeCreatePlaylist, so back closes the create panel
     * instead of finishing the activity.
     */
    public boolean isCreatingPlaylist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlists);
        // initViewModel must run before the setup methods because the item decorations and click
        // handlers read viewModel. ButterKnife.bind must follow setContentView so the bound ids
        // exist in the view tree.
        initViewModel(PlaylistsActivityViewModel.class);
        ButterKnife.bind(this);
        setupDecorations();
        setupOfflinePlaylists();
        setupOnlinePlaylists();
        // A null or empty list leaves the adapter without items and shows the empty-state text.
        // onCreate only ever makes that text visible; the refresh methods and createPlaylist hide
        // it again.
        if (viewModel.getOfflinePlaylists() != null && !viewModel.getOfflinePlaylists().isEmpty()) {
            offlinePlaylistsAdapter.submitList(viewModel.getOfflinePlaylists());
        } else {
            mTxtEmptyStateOffline.setVisibility(View.VISIBLE);
        }
        if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists().isEmpty()) {
            onlinePlaylistsAdapter.submitList(viewModel.getOnlinePlaylists());
        } else {
            mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
        }

        observeViewModel();
    }

    private void setupDecorations() {
        KeyboardVisibilityListener.register(this, (isOpen) -> isKeyboardOpen = isOpen);
        // 16dp converted to pixels. At a density of 2.0 this gives 32 px, so an edge column gets
        // 24 px on its outer side and 8 px on its inner side, the middle column gets 16 px on each
        // side, and every item gets 16 px top and bottom.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Offsets for the three-column grid; left and right insets are swapped by layout direction
        mRvOfflinePlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column comes from the adapter position mod 3, which matches the span count
                // of 3 set in setupOfflinePlaylists; these branches must change if the span count
                // does. A view with no adapter position (-1) gives -1 here and falls into the
                // middle-column branch.
                if (viewModel.isRtlLayout()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = (spacing * 3) / 4;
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
                    // In left-to-right order, column 0 gets the wide 3/4 inset on its outer left
                    // side and column 2 mirrors it. Each gap between columns is 1/4 + 1/2 = 3/4 of
                    // spacing, which equals the outer margins: 24 px each at 32 px spacing.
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

        // Same offsets as the offline grid. isRtlLayout is read for every item on every layout
        // pass, so a change in direction takes effect the next time the grid lays out.
        mRvOnlinePlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isRtlLayout()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
                        outRect.left = spacing / 4;
                        outRect.right = (spacing * 3) / 4;
                        outRect.bottom = spacing / 2;
                        outRect.top = spacing / 2;
                    } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
                        outRect.left = (spacing * 3) / 4;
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

    private void setupOfflinePlaylists() {
        // Three spans, which the item decorations assume when they take the position mod 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        offlinePlaylistsAdapter = new OfflinePlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOfflineVHFactory());
        mRvOfflinePlaylists.setLayoutManager(gridLayoutManager);
        mRvOfflinePlaylists.setNestedScrollingEnabled(false);
        // Keeps up to 30 off-screen item views for their positions, so scrolling back to them does
        // not need a rebind.
        mRvOfflinePlaylists.setItemViewCacheSize(30);
        mRvOfflinePlaylists.setDrawingCacheEnabled(false);
        mRvOfflinePlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvOfflinePlaylists.setAdapter(this.offlinePlaylistsAdapter);
        // share() multicasts the adapter's click subject, and the subscription is added to
        // disposables. Only action 0 is handled; any other action is ignored.
        io.reactivex.disposables.Disposable disposable = offlinePlaylistsAdapter.getClickSubject().share().subscribe(clickEvent -> {
            if (clickEvent.getAction() == 0) {
                // Tracks are copied into a new list so that a null track list is sent as an empty
                // list instead of being left out. Every track and the playlist itself must be
                // Parcelable, or the cast or the parceling of the extras fails.
                List tracks = new ArrayList<>();
                if (viewModel.getOfflinePlaylists().get(clickEvent.getPosition()).tracks != null && !viewModel.getOfflinePlaylists().get(clickEvent.getPosition()).tracks.isEmpty()) {
                    tracks.addAll(viewModel.getOfflinePlaylists().get(clickEvent.getPosition()).tracks);
                }
                Intent intent = new Intent(this, SinglePlaylistOfflineActivity.class);
                intent.putExtra("playlist", (Parcelable) viewModel.getOfflinePlaylists().get(clickEvent.getPosition()));
                intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracks);
                // Request code 5001 ties the result back to refreshOfflinePlaylists in
                // onActivityResult.
                startActivityForResult(intent, 5001);
            }
        }, (throwable) -> {
            // Also reached if the handler above throws, for example when the clicked position is
            // past the end of the list the view model now returns. After that the subscription is
            // terminated and further taps are not handled.
            timber.log.Timber.e(throwable, "sending track list action failed");
        });
        disposables.add(disposable);
    }

    private void setupOnlinePlaylists() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Same wiring as the offline grid, but with the online adapter and view holder factory. It
        // opens the online detail screen with request code 6001.
        onlinePlaylistsAdapter = new MyPlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOnlineVHFactory());
        mRvOnlinePlaylists.setLayoutManager(gridLayoutManager);
        mRvOnlinePlaylists.setNestedScrollingEnabled(false);
        mRvOnlinePlaylists.setItemViewCacheSize(30);
        mRvOnlinePlaylists.setDrawingCacheEnabled(false);
        mRvOnlinePlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvOnlinePlaylists.setAdapter(this.onlinePlaylistsAdapter);
        io.reactivex.disposables.Disposable disposable = onlinePlaylistsAdapter.getClickSubject().share().subscribe(clickEvent -> {
            if (clickEvent.getAction() == 0) {
                List tracks = new ArrayList<>();
                if (viewModel.getOnlinePlaylists().get(clickEvent.getPosition()).tracks != null && !viewModel.getOnlinePlaylists().get(clickEvent.getPosition()).tracks.isEmpty()) {
                    tracks.addAll(viewModel.getOnlinePlaylists().get(clickEvent.getPosition()).tracks);
                }
                Intent intent = new Intent(this, SinglePlaylistOnlineActivity.class);
                intent.putExtra("playlist", (Parcelable) viewModel.getOnlinePlaylists().get(clickEvent.getPosition()));
                intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) tracks);
                startActivityForResult(intent, 6001);
            }
        }, (throwable) -> {
            timber.log.Timber.e(throwable, "sending track list action failed");
        });
        disposables.add(disposable);
    }

    /**
     * Re-reads the list from the view model each time. A non-null empty list is still submitted,
     * which clears the grid; null leaves the old items in place. In both of those cases the
     * empty-state text is shown.
     */
    public void refreshOfflinePlaylists() {
        if (viewModel.getOfflinePlaylists() != null) {
            offlinePlaylistsAdapter.submitList(viewModel.getOfflinePlaylists());
        }
        if (viewModel.getOfflinePlaylists() != null && !viewModel.getOfflinePlaylists().isEmpty()) {
            mTxtEmptyStateOffline.setVisibility(View.GONE);
        } else {
            mTxtEmptyStateOffline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resubmits the online list from the view model. The online empty-state text is shown when
     * that list is null or empty.
     */
    public void refreshOnlinePlaylists() {
        if (viewModel.getOfflinePlaylists() != null) {
            onlinePlaylistsAdapter.submitList(viewModel.getOnlinePlaylists());
        }
        if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists().isEmpty()) {
            mTxtEmptyStateOnline.setVisibility(View.GONE);
        } else {
            mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never consulted. Only a needRefresh extra set to true reloads a grid, and
        // a result with no data or no flag changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5001) {
            if (data != null) {
                if (data.hasExtra("needRefresh")) {
                    boolean needRefresh = data.getBooleanExtra("needRefresh", false);
                    if (needRefresh) {
                        refreshOfflinePlaylists();
                    }
                }
            }
        }
        // 6001 pairs with the launch from the online grid.
        if (requestCode == 6001) {
            if (data != null) {
                if (data.hasExtra("needRefresh")) {
                    boolean needRefresh = data.getBooleanExtra("needRefresh", false);
                    if (needRefresh) {
                        refreshOnlinePlaylists();
                    }
                }
            }
        }
    }

    @OnClick({R.id.imgBack, R.id.rlCreatePlaylist, R.id.imgConfirm, R.id.imgCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.rlCreatePlaylist:
                openCreatePlaylist();
                break;
            case R.id.imgCancel:
                closeCreatePlaylist();
                break;
            case R.id.imgConfirm:
                // A name is accepted when its trimmed length is at least 3. For example, "  ab "
                // gets the too-short error, while " abc" passes and is saved untrimmed, leading
                // space included.
                if (!TextUtils.isEmpty(mEdtPlaylistName.getText().toString()) && mEdtPlaylistName.getText().toString().trim().length() >= 3) {
                    createPlaylist(mEdtPlaylistName.getText().toString());
                } else {
                    if (TextUtils.isEmpty(mEdtPlaylistName.getText().toString())) {
                        mEdtPlaylistName.setError(getString(R.string.insert_name));
                    } else if (mEdtPlaylistName.getText().toString().trim().length() < 3) {
                        mEdtPlaylistName.setError(getString(R.string.less_character));
                    } else
                        mEdtPlaylistName.setError(getString(R.string.unauthorized_character));

                }
                break;
        }
    }

    @Override
    public void renderState(PlaylistsBase state) {

    }

    /**
     * Creates the playlist while the online list holds fewer than the allowed count. At or above
     * that count, only a logged-in user can still create one; a guest is shown a message and sent
     * to the login screen. For example, with an allowed count of 3 and 3 online playlists, a guest
     * gets the login prompt and nothing is saved.
     */
    public void createPlaylist(String playlistName) {
        List<PlaylistTableModel> playlists = new ArrayList<>();
        // A null online list counts as size 0 against the limit.
        if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists().isEmpty()) {
            playlists = viewModel.getOnlinePlaylists();
        }
        if (playlists.size() < viewModel.getMaxPlaylistCount()) {
            PlaylistTableModel playlistTableModel = new PlaylistTableModel();
            // An existing playlist with this name, as matched by the repository, blocks the save
            // and shows the already-created message.
            if (viewModel.findPlaylistByName(playlistName) != null) {
                viewModel.findPlaylistByName(playlistName);
                showToast(getString(R.string.has_already_been_created));
            } else {
                playlistTableModel.setName(playlistName);
                // Playlist id, user id and offline flag are the same fixed strings for every
                // playlist created here; only the name differs.
                playlistTableModel.setPlaylistId("1");
                playlistTableModel.setUserId("1");
                playlistTableModel.setIsOffline("0");
                viewModel.savePlaylist(playlistTableModel);
                showToastRes(R.string.create_successfully);
            }
            // The list is read again after the save so that a new playlist appears in the online
            // grid.
            if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists().isEmpty()) {
                mTxtEmptyStateOnline.setVisibility(View.GONE);
                onlinePlaylistsAdapter.submitList(viewModel.getOnlinePlaylists());
            } else {
                mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
            }
        } else {
            // Past the limit, a logged-in user goes through the same duplicate check and save as
            // below it.
            if (viewModel.isUserLoggedIn()) {
                PlaylistTableModel playlistTableModel = new PlaylistTableModel();
                if (viewModel.findPlaylistByName(playlistName) != null) {
                    viewModel.findPlaylistByName(playlistName);
                    showToast(getString(R.string.has_already_been_created));
                } else {
                    playlistTableModel.setName(playlistName);
                    playlistTableModel.setPlaylistId("1");
                    playlistTableModel.setUserId("1");
                    playlistTableModel.setIsOffline("0");
                    viewModel.savePlaylist(playlistTableModel);
                    showToastRes(R.string.create_successfully);
                }
                if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists().isEmpty()) {
                    mTxtEmptyStateOnline.setVisibility(View.GONE);
                    onlinePlaylistsAdapter.submitList(viewModel.getOnlinePlaylists());
                } else {
                    mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
                }
            } else {
                showToast(getString(R.string.create_more_playlist_need_login));
                startActivity(new Intent(this, LoginActivity.class));
            }
        }

        // Runs on every path, including the login redirect, so the keyboard is hidden and
        // isCreatingPlaylist is reset.
        closeCreatePlaylist();
    }

    /**
     * Makes the overlay visible before returning the animation. The overlay slides in from one
     * parent width to the right (x fraction 1.0 to 0.0) over 200 ms.
     */
    private Animation createShowAnimation() {
        mView.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );

        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());

        return anim;
    }

    /**
     * Slides the overlay one parent width to the right over 200 ms. It is hidden only when the
     * animation ends, so it stays visible while it moves.
     */
    private Animation createHideAnimation() {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );

        anim.setDuration(200);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // no op
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // no op
            }

        });

        return anim;
    }

    private void hideKeyboard() {
        // Guards calls made while the field is not bound.
        if (mEdtPlaylistName != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEdtPlaylistName.getWindowToken(), 0);
            }
        }
    }

    private void showKeyboard() {
        // Focus is requested first because showSoftInput works on the focused view. SHOW_IMPLICIT
        // lets the system decline to show the keyboard.
        mEdtPlaylistName.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(mEdtPlaylistName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onBackPressed() {
        if (isKeyboardOpen) {
            hideKeyboard();
        } else {
            if (isCreatingPlaylist) {
                closeCreatePlaylist();
            } else {
                ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.getRunningTasks(10);
                finish();
            }
        }
    }

    private void openCreatePlaylist() {
        showKeyboard();
        mRlCreatePlaylist.setVisibility(View.GONE);
        mRlNewPlaylist.setVisibility(View.VISIBLE);
        // Clears any earlier text so each opening of the panel starts empty.
        mEdtPlaylistName.getText().clear();
        mView.startAnimation(createShowAnimation());
        isCreatingPlaylist = true;

    }

    private void closeCreatePlaylist() {
        mRlCreatePlaylist.setVisibility(View.VISIBLE);
        mRlNewPlaylist.setVisibility(View.GONE);
        // The hide animation sets the overlay to GONE when it ends, which undoes the visibility
        // set by createShowAnimation.
        mView.startAnimation(createHideAnimation());
        hideKeyboard();
        isCreatingPlaylist = false;
    }
}
