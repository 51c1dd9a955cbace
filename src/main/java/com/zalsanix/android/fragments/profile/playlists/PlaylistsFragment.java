/*
 * Shows the user's offline and online playlists as two three-column grids and lets the user add a
 * playlist through a slide-in name form. onCreateView binds the views, sets up spacing, adapters
 * and click subscriptions, then fills each grid from PlaylistsFragmentViewModel, which asks its
 * repository again on every call. Tapping a playlist opens its detail screen for a result, and the
 * returned extras decide whether a grid, or the downloads page of the host ProfileActivity,
 * reloads. Creating a playlist checks the name, the playlist limit and the login state before
 * saving through the view model, then redraws the online grid and closes the form.
 */
package com.zalsanix.android.fragments.profile.playlists;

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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsAdapter;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsAdapter;
import com.zalsanix.android.fragments.profile.downloads.DownloadsFragment;
import com.zalsanix.android.utils.KeyboardVisibilityListener;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVHFactory;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOnlineVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlaylistsFragment extends BaseFragment<PlaylistsSectionAdapter, PlaylistsFragmentViewModel> {

    @BindView(R.id.imgCancel)
    AppCompatImageView mImgCancel;
    @BindView(R.id.imgConfirm)
    AppCompatImageView mImgConfirm;
    @BindView(R.id.edtPlaylistName)
    AppCompatEditText mEdtPlaylistName;
    @BindView(R.id.rlNewPlaylist)
    RelativeLayout mRlNewPlaylist;
    @BindView(R.id.imgCreatePlaylist)
    AppCompatImageView mImgCreatePlaylist;
    @BindView(R.id.rlCreatePlaylist)
    RelativeLayout mRlCreatePlaylist;
    @BindView(R.id.rlCreatePlaylistParent)
    RelativeLayout mRlCreatePlaylistParent;
    @BindView(R.id.txtOnlinePlaylistsTitle)
    AppCompatTextView mTxtOnlinePlaylistsTitle;
    @BindView(R.id.rlOnline)
    RelativeLayout mRlOnline;
    @BindView(R.id.txtEmptyStateOnline)
    AppCompatTextView mTxtEmptyStateOnline;
    @BindView(R.id.rvOnlinePlaylists)
    RecyclerView mRvOnlinePlaylists;
    @BindView(R.id.rlOnlinePlaylists)
    RelativeLayout mRlOnlinePlaylists;
    @BindView(R.id.txtOfflinePlaylistsTitle)
    AppCompatTextView mTxtOfflinePlaylistsTitle;
    @BindView(R.id.rlOffline)
    RelativeLayout mRlOffline;
    @BindView(R.id.txtEmptyStateOffline)
    AppCompatTextView mTxtEmptyStateOffline;
    @BindView(R.id.rvOfflinePlaylists)
    RecyclerView mRvOfflinePlaylists;
    @BindView(R.id.rlOfflinePlaylists)
    RelativeLayout mRlOfflinePlaylists;
    @BindView(R.id.view)
    View mView;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null every bound
     * view field.
     */
    Unbinder unbinder;
    /**
     * Collects the subscriptions to both adapters' click streams.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Set true by showNewPlaylistForm and false by hideNewPlaylistForm, so it tracks whether the
     * name form is open.
     */
    public boolean isNewPlaylistFormVisible = false;
    public boolean isLoggedIn;
    /**
     * Created in setupOfflineList and fed with getOfflinePlaylists() through submitList.
     */
    OfflinePlaylistsAdapter offlineAdapter;
    /**
     * Created in setupOnlineList and fed with getOnlinePlaylists() through submitList, both here
     * and after a playlist is created.
     */
    MyPlaylistsAdapter onlineAdapter;

    /**
     * The arguments bundle is empty, because the fragment reads all its data from the view model.
     */
    public static PlaylistsFragment newInstance() {
        PlaylistsFragment fragment = new PlaylistsFragment();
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
        // The view is inflated without attaching it, and ButterKnife fills the @BindView fields
        // before any of them are used below.
        View view = inflater.inflate(R.layout.fragment_playlists, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The view model must exist before the grids are filled below; the decorations and click
        // handlers also read it later, when they run.
        initViewModel(PlaylistsFragmentViewModel.class);

        // The setup methods create the adapters, so they must run before the submitList calls that
        // follow.
        setupRecyclerDecorations();
        setupOfflineList();
        setupOnlineList();

        // This only shows the empty-state text; hiding it again is left to the refresh methods and
        // createPlaylist.
        if (viewModel.getOfflinePlaylists() != null && !viewModel.getOfflinePlaylists()
                .isEmpty()) {
            offlineAdapter.submitList(viewModel.getOfflinePlaylists());
        } else {
            mTxtEmptyStateOffline.setVisibility(View.VISIBLE);
        }

        if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists()
                .isEmpty()) {
            onlineAdapter.submitList(viewModel.getOnlinePlaylists());
        } else {
            mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
        }

        observeViewModel();


        return view;
    }

    private void setupRecyclerDecorations() {
        KeyboardVisibilityListener.register(getActivity(), isVisible -> isLoggedIn = isVisible);

        // 16dp converted to pixels. At a density of 2.0 this is 32px, which gives the 8, 16 and
        // 24px offsets below.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources()
                .getDisplayMetrics());
        // Three columns per row, so position % 3 picks the column. With 32px spacing in LTR, the
        // first column gets 24px on its outer side and 8px inside, the middle column gets 16px on
        // each side, and the last gets 8px inside and 24px outside. Every item then has 32px of
        // horizontal offset, so the columns keep equal widths, and each gap between items is 8+16
        // = 24px, the same as both outer margins.
        mRvOfflinePlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // When the view model reports RTL, column 0 is treated as the right-hand column,
                // so its larger 3/4 share moves to the right side.
                if (viewModel.isRtlLayout()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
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
                    // Top and bottom are half the spacing each, so rows sit a full spacing apart
                    // and the top and bottom edges of the grid get half of it.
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
        // The online grid gets the same offsets as the offline grid and has the same three
        // columns.
        mRvOnlinePlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (viewModel.isRtlLayout()) {
                    if (parent.getChildAdapterPosition(view) % 3 == 0) {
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

    private void setupOfflineList() {
        // Three spans, laid out vertically; the % 3 column logic in the decoration depends on this
        // count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        offlineAdapter = new OfflinePlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOfflineVHFactory());
        mRvOfflinePlaylists.setLayoutManager(layoutManager);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        mRvOfflinePlaylists.setNestedScrollingEnabled(false);
        // Keeps up to 30 off-screen item views ready for reuse without rebinding them.
        mRvOfflinePlaylists.setItemViewCacheSize(30);
        mRvOfflinePlaylists.setDrawingCacheEnabled(false);
        mRvOfflinePlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvOfflinePlaylists.setAdapter(offlineAdapter);

        // Only action 0 is handled. Its position is an index into a fresh getOfflinePlaylists()
        // call, so that list must still match what was last submitted to the adapter.
        Disposable disposable = offlineAdapter.getClickSubject().share().subscribe(action -> {
            if (action.getAction() == 0) {
                // The tracks are copied into a new ArrayList so that putParcelableArrayListExtra
                // receives an ArrayList. A null or empty track list sends an empty one.
                List mTracks = new ArrayList<>();
                if (viewModel.getOfflinePlaylists().get(action.getPosition()).tracks != null && !viewModel
                        .getOfflinePlaylists().get(action.getPosition()).tracks.isEmpty()) {
                    mTracks.addAll(viewModel.getOfflinePlaylists().get(action.getPosition()).tracks);
                }
                Intent intent = new Intent(getContext(), SinglePlaylistOfflineActivity.class);
                intent.putExtra("playlist", (Parcelable) viewModel.getOfflinePlaylists().get(action.getPosition()));
                intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) mTracks);
                // Request code 5001 sends the result to the offline branch of onActivityResult.
                startActivityForResult(intent, 5001);
            }
        }, error -> {
            // An error ends the subscription, so later taps on this grid are no longer handled.
            timber.log.Timber.e(error, "sending track list action failed");
        });

        compositeDisposable.add(disposable);

    }

    /**
     * Works like setupOfflineList for the online grid, but opens SinglePlaylistOnlineActivity with
     * request code 6001.
     */
    private void setupOnlineList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
        onlineAdapter = new MyPlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOnlineVHFactory());
        mRvOnlinePlaylists.setLayoutManager(layoutManager);
        mRvOnlinePlaylists.setNestedScrollingEnabled(false);
        mRvOnlinePlaylists.setItemViewCacheSize(30);
        mRvOnlinePlaylists.setDrawingCacheEnabled(false);
        mRvOnlinePlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvOnlinePlaylists.setAdapter(onlineAdapter);

        Disposable disposable = onlineAdapter.getClickSubject().share().subscribe(action -> {
            if (action.getAction() == 0) {
                List mTracks = new ArrayList<>();
                if (viewModel.getOnlinePlaylists().get(action.getPosition()).tracks != null && !viewModel
                        .getOnlinePlaylists().get(action.getPosition()).tracks.isEmpty()) {
                    mTracks.addAll(viewModel.getOnlinePlaylists().get(action.getPosition()).tracks);
                }
                Intent intent = new Intent(getContext(), SinglePlaylistOnlineActivity.class);
                intent.putExtra("playlist", (Parcelable) viewModel.getOnlinePlaylists().get(action.getPosition()));
                intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) mTracks);
                startActivityForResult(intent, 6001);
            }
        }, error -> {
            timber.log.Timber.e(error, "sending track list action failed");
        });

        compositeDisposable.add(disposable);

    }

    /**
     * Unlike the first fill in onCreateView, this submits the list even when it is empty, so
     * removed playlists leave the grid, and it hides or shows the empty text both ways. A null
     * list leaves the grid unchanged but still shows the empty text.
     */
    public void refreshOfflinePlaylists() {
        if (viewModel.getOfflinePlaylists() != null) {
            offlineAdapter.submitList(viewModel.getOfflinePlaylists());
        }
        if (viewModel.getOfflinePlaylists() != null && !viewModel.getOfflinePlaylists()
                .isEmpty()) {
            mTxtEmptyStateOffline.setVisibility(View.GONE);
        } else {
            mTxtEmptyStateOffline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rules as refreshOfflinePlaylists, applied to the online grid and its empty text.
     */
    public void refreshOnlinePlaylists() {
        if (viewModel.getOnlinePlaylists() != null) {
            onlineAdapter.submitList(viewModel.getOnlinePlaylists());
        }
        if (viewModel.getOnlinePlaylists() != null && !viewModel.getOnlinePlaylists()
                .isEmpty()) {
            mTxtEmptyStateOnline.setVisibility(View.GONE);
        } else {
            mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderState(PlaylistsSectionAdapter injector) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only if it carries needRefresh, whose value decides the grid refresh;
        // needRefreshTracks is read only inside this branch. The downloads reload casts the host
        // to ProfileActivity and pager page 0 to DownloadsFragment, so it throws
        // ClassCastException unless the screen is built that way.
        if (requestCode == 5001 && data != null && data
                .hasExtra("needRefresh")) {
            if (data.getBooleanExtra("needRefresh", false)) {
                refreshOfflinePlaylists();
            }
            if (data.hasExtra("needRefreshTracks") && data.getBooleanExtra("needRefreshTracks", false)) {
                ((DownloadsFragment) ((ProfileActivity) getActivity()).getPagerAdapter().getFragment(0)).checkPermissionAndLoad();
            }
        }
        // Handles results from SinglePlaylistOnlineActivity, started with 6001, in the same way
        // but refreshes the online grid.
        if (requestCode == 6001 && data != null && data
                .hasExtra("needRefresh")) {
            if (data.getBooleanExtra("needRefresh", false)) {
                refreshOnlinePlaylists();
            }
            if (data.hasExtra("needRefreshTracks") && data.getBooleanExtra("needRefreshTracks", false)) {
                ((DownloadsFragment) ((ProfileActivity) getActivity()).getPagerAdapter().getFragment(0)).checkPermissionAndLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, which hideKeyboard guards against.
        unbinder.unbind();
    }

    /**
     * PlaylistsFragment_ViewBinding attaches this handler to three views, and the clicked view's
     * id picks the action.
     */
    @OnClick({R.id.rlCreatePlaylist, R.id.imgConfirm, R.id.imgCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCreatePlaylist:
                showNewPlaylistForm();
                break;
            case R.id.imgCancel:
                hideNewPlaylistForm();
                break;
            case R.id.imgConfirm:
                // A name needs at least 3 characters after trimming. For example, "  ab " is not
                // empty but trims to "ab" (length 2), so it gets the less_character error. The
                // untrimmed text is what gets saved.
                if (!TextUtils.isEmpty(mEdtPlaylistName.getText().toString()) && mEdtPlaylistName
                        .getText().toString().trim().length() >= 3) {
                    createPlaylist(mEdtPlaylistName.getText().toString());
                } else {
                    if (TextUtils.isEmpty(mEdtPlaylistName.getText().toString())) {
                        mEdtPlaylistName.setError(getString(R.string.insert_name));
                    } else if (mEdtPlaylistName.getText().toString().trim().length() < 3) {
                        mEdtPlaylistName.setError(getString(R.string.less_character));
                    } else {
                        mEdtPlaylistName.setError(getString(R.string.unauthorized_character));
                    }
                }
                break;
        }
    }

    /**
     * Saves a new playlist when the user has fewer online playlists than the limit, or, at or past
     * the limit, only when logged in; a logged-out user at the limit is sent to LoginActivity
     * instead. Example: with a limit of 3, three online playlists and no login, the user sees the
     * login toast and nothing is saved.
     */
    public void createPlaylist(String name) {
        List<PlaylistTableModel> playlistTableModels = new ArrayList<>();
        // A null or empty online list counts as zero playlists.
        if (viewModel.getOnlinePlaylists() != null && !viewModel
                .getOnlinePlaylists().isEmpty()) {
            playlistTableModels = viewModel.getOnlinePlaylists();
        }
        // The limit is read from the repository each time this runs.
        if (playlistTableModels.size() < viewModel.getPlaylistLimit()) {
            PlaylistTableModel model = new PlaylistTableModel();
            // A non-null lookup means the name already exists, so nothing is saved and only a
            // toast is shown. The lookup gets the name as typed, untrimmed.
            if (viewModel.findPlaylistByName(name) != null) {
                viewModel.findPlaylistByName(name);
                showToast(getString(R.string.has_already_been_created));
            } else {
                model.setName(name);
                // Every playlist created here gets playlist id "1", user id "1" and isOffline "0".
                model.setPlaylistId("1");
                model.setUserId("1");
                model.setIsOffline("0");
                viewModel.savePlaylist(model);
                showToastRes(R.string.create_successfully);
            }
            // Reads the online list again after the save and redraws the grid and the empty text
            // from it.
            if (viewModel.getOnlinePlaylists() != null && !viewModel
                    .getOnlinePlaylists().isEmpty()) {
                mTxtEmptyStateOnline.setVisibility(View.GONE);
                onlineAdapter.submitList(viewModel.getOnlinePlaylists());
            } else {
                mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
            }
        } else {
            // At or over the limit, a logged-in user still creates the playlist in the same way as
            // above.
            if (viewModel.isUserLoggedIn()) {
                PlaylistTableModel model = new PlaylistTableModel();
                if (viewModel.findPlaylistByName(name) != null) {
                    viewModel.findPlaylistByName(name);
                    showToast(getString(R.string.has_already_been_created));
                } else {
                    model.setName(name);
                    model.setPlaylistId("1");
                    model.setUserId("1");
                    model.setIsOffline("0");
                    viewModel.savePlaylist(model);
                    showToastRes(R.string.create_successfully);
                }
                if (viewModel.getOnlinePlaylists() != null && !viewModel
                        .getOnlinePlaylists().isEmpty()) {
                    mTxtEmptyStateOnline.setVisibility(View.GONE);
                    onlineAdapter.submitList(viewModel.getOnlinePlaylists());
                } else {
                    mTxtEmptyStateOnline.setVisibility(View.VISIBLE);
                }
            } else {
                showToast(getString(R.string.create_more_playlist_need_login));
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
        // The form closes on every path, including the duplicate-name and login cases.
        hideNewPlaylistForm();
    }

    /**
     * Besides building the animation, this makes mView visible so the slide can be drawn. mView
     * moves from one parent width to the right into its place over 200ms.
     */
    private Animation getShowAnimation() {
        mView.setVisibility(View.VISIBLE);
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        slide.setDuration(200);
        slide.setInterpolator(new AccelerateDecelerateInterpolator());
        return slide;
    }

    /**
     * Moves mView one parent width to the right over 200ms, then sets it GONE when the animation
     * ends.
     */
    private Animation getHideAnimation() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        slide.setDuration(200);
        slide.setInterpolator(new AccelerateDecelerateInterpolator());
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return slide;
    }

    private void hideKeyboard() {
        // The null check covers calls made after onDestroyView has cleared the bound views.
        if (mEdtPlaylistName != null) {
            InputMethodManager imm = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEdtPlaylistName.getWindowToken(), 0);
            }
        }
    }

    private void showKeyboard() {
        InputMethodManager imm;
        // Focus is requested first so the soft keyboard has a focused field to open for.
        mEdtPlaylistName.requestFocus();
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEdtPlaylistName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Swaps the create row for the name input row, clears any earlier text and slides mView in.
     */
    private void showNewPlaylistForm() {
        showKeyboard();
        mRlCreatePlaylist.setVisibility(View.GONE);
        mRlNewPlaylist.setVisibility(View.VISIBLE);
        mEdtPlaylistName.getText().clear();
        mView.startAnimation(getShowAnimation());
        isNewPlaylistFormVisible = true;
    }

    /**
     * Does the reverse of showNewPlaylistForm. The typed text stays until the form is opened
     * again, which clears it.
     */
    private void hideNewPlaylistForm() {
        mRlCreatePlaylist.setVisibility(View.VISIBLE);
        mRlNewPlaylist.setVisibility(View.GONE);
        mView.startAnimation(getHideAnimation());
        hideKeyboard();
        isNewPlaylistFormVisible = false;
    }
}
