/*
 * Lists locally stored playlists in a three-column grid and lets the user add one through a
 * slide-in name form. onCreateView binds the views, gets the view model, sets up the decoration
 * and adapter, then either fills the list or shows the empty-state text. Tapping a row opens a
 * single-playlist screen for request code 5001, and that screen's reply may reload the list or ask
 * the tracks tab to check storage permission. createPlaylist checks the count limit, login state
 * and duplicate names before saving through the view model and resubmitting the list. The
 * creatingPlaylist and keyboardVisible flags decide what onBackPressed closes first.
 */
package com.zalsanix.android.fragments.offline.playlists;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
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
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment;
import com.zalsanix.android.utils.KeyboardVisibilityListener;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVHFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OfflinePlaylistsFragment extends BaseFragment<OfflinePlaylistsPresenter, OfflinePlaylistsFragmentViewModel> {


    @BindView(R.id.imgCreatePlaylist)
    AppCompatImageView mImgCreatePlaylist;
    @BindView(R.id.rlCreatePlaylist)
    RelativeLayout mRlCreatePlaylist;
    @BindView(R.id.rvPlaylists)
    RecyclerView mRvPlaylists;
    @BindView(R.id.imgCancel)
    AppCompatImageView mImgCancel;
    @BindView(R.id.imgConfirm)
    AppCompatImageView mImgConfirm;
    @BindView(R.id.edtPlaylistName)
    AppCompatEditText mEdtPlaylistName;
    @BindView(R.id.rlNewPlaylist)
    RelativeLayout mRlNewPlaylist;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that every
     * bound view field is null, so later code must not touch them.
     */
    Unbinder unbinder;
    /**
     * Created in setupAdapter; onCreateView, refreshPlaylists and createPlaylist submit the view
     * model's current list to it.
     */
    OfflinePlaylistsAdapter adapter;
    /**
     * Set from outside by OfflinePlaylistsMembersInjector; it must be in place before
     * onCreateView, because setupAdapter adds the click subscription to it.
     */
    CompositeDisposable disposables;

    /**
     * True while the name form is open; set by showCreatePlaylistForm and cleared by
     * hideCreatePlaylistForm.
     */
    public boolean creatingPlaylist = false;
    /**
     * Kept current by the keyboard listener registered in setupViews and read by onBackPressed.
     */
    public boolean keyboardVisible;

    /**
     * Builds the fragment with an empty argument bundle; nothing in this class reads arguments.
     */
    public static OfflinePlaylistsFragment newInstance() {
        OfflinePlaylistsFragment fragment = new OfflinePlaylistsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_offline_playlists, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // viewModel must be set here, before the list check below reads it.
        initViewModel(OfflinePlaylistsFragmentViewModel.class);

        setupViews();
        setupAdapter();

        // getPlaylists reaches the repository's DAO on each call; a null or empty result leaves
        // the adapter empty and shows the empty-state text instead.
        if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())
            adapter.submitList(viewModel.getPlaylists());
        else
            mTxtEmptyState.setVisibility(View.VISIBLE);

        observeViewModel();
        return rootView;
    }

    /**
     * Resubmits the view model's list and syncs the empty-state text; a null list leaves the
     * adapter's current items in place but still shows the empty text.
     */
    public void refreshPlaylists() {
        if (viewModel.getPlaylists() != null)
            adapter.submitList(viewModel.getPlaylists());

        if (viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())
            mTxtEmptyState.setVisibility(View.GONE);
        else
            mTxtEmptyState.setVisibility(View.VISIBLE);
    }

    /**
     * Init views and ui elements
     */
    private void setupViews()
    {
        // The callback only records the state; onBackPressed uses it to close the keyboard before
        // anything else.
        KeyboardVisibilityListener.register(getActivity(), isVisible -> keyboardVisible = isVisible);

        // 16dp converted to pixels for this display; at density 2 this is 32px, so the quarter,
        // half and three-quarter splits below give 8, 16 and 24px.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        // spreads the spacing over the three grid columns, mirrored between the two modes
        mRvPlaylists.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column is position % 3. With 32px spacing the non-Persian branch gives
                // columns 0, 1 and 2 left/right insets of 24/8, 16/16 and 8/24, so with column 0
                // at the left edge both outer margins and both gutters come to 24px; the Persian
                // branch swaps each pair, which gives the same even result when column 0 is at the
                // right edge. A view with no adapter position yields -1, and -1 % 3 is -1 in Java,
                // so it takes the middle-column case.
                if(viewModel.isPersianLanguage()) {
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
                }else{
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

    /**
     * Init adapter and related subject to emit click actions
     */
    private void setupAdapter() {

        // Three columns, matching the % 3 arithmetic in the item decoration; changing one means
        // changing the other.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);

        adapter = new OfflinePlaylistsAdapter(new PlaylistTableDiffCallback(), new PlaylistUserOfflineVHFactory());
        mRvPlaylists.setLayoutManager(mLayoutManager);
        // Keeps up to 30 off-screen items, ten grid rows, bound and ready before they fall back to
        // the recycled pool.
        mRvPlaylists.setItemViewCacheSize(30);
        mRvPlaylists.setDrawingCacheEnabled(false);
        mRvPlaylists.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPlaylists.setAdapter(adapter);

        // Each click item carries an action and a position. The position indexes a freshly read
        // getPlaylists() result, so the stored list must come back in the same order the adapter
        // shows.
        Disposable disposable = adapter.getClickSubject().share().subscribe(item -> {

                    // action 0 opens the clicked playlist together with its tracks
                    if(item.getAction() == 0) {

                        // Always a new list, so a playlist whose tracks field is null or empty
                        // still sends an empty track list extra.
                        List tracks = new ArrayList<>();

                        if(viewModel.getPlaylists().get(item.getPosition()).tracks != null && !viewModel.getPlaylists().get(item.getPosition()).tracks.isEmpty())
                        tracks.addAll(viewModel.getPlaylists().get(item.getPosition()).tracks);

                        Intent i = new Intent(getContext(), SinglePlaylistOfflineActivity.class);
                        // The cast requires PlaylistTableModel to implement Parcelable; otherwise
                        // it throws ClassCastException when a row is clicked.
                        i.putExtra("playlist", (Parcelable) viewModel.getPlaylists().get(item.getPosition()));
                        i.putParcelableArrayListExtra("tracks", (ArrayList) tracks);
                        // 5001 is the request code that onActivityResult matches to handle this
                        // screen's reply.
                        startActivityForResult(i , 5001);
                    }

                }, throwable ->
                        timber.log.Timber.e(throwable, "sending track list action failed"));

        // The click subscription is disposed together with the rest of the shared composite.
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only replies to the single-playlist screen are handled. A reply without needRefresh is
        // ignored entirely, even if it carries needRefreshTracks.
        if(requestCode == 5001) {

            if(data != null && data.hasExtra("needRefresh")) {

                if(data.getBooleanExtra("needRefresh", false)) {
                    refreshPlaylists();
                }

                // Reaches the tracks tab through the hosting OfflineActivity's pager at index 1;
                // both casts require this fragment to sit in that activity and page 1 to be an
                // OfflineTracksFragment.
                if(data.hasExtra("needRefreshTracks")
                        && data.getBooleanExtra("needRefreshTracks", false)) {
                    ((OfflineTracksFragment)
                            ((OfflineActivity) getActivity())
                                    .getPagerAdapter()
                                    .getExistingFragment(1))
                            .checkStoragePermission();

                }
            }
        }
    }

    /**
     * Nothing is drawn from presenter state; the screen reads the view model directly.
     */
    @Override
    public void renderState(OfflinePlaylistsPresenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view and click listener, so nothing may touch the view fields once
        // this has run.
        unbinder.unbind();
    }

    @OnClick(R.id.rlCreatePlaylist)
    public void onViewClicked() {
        // Tapping the create row opens the name form.
        showCreatePlaylistForm();
    }

    @OnClick({R.id.imgCancel, R.id.imgConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCancel:
                hideCreatePlaylistForm();
                break;
            case R.id.imgConfirm:

                // A name passes when its trimmed length is at least 3: "  ab " fails because it
                // trims to 2, while "abc" passes. The untrimmed text is what gets saved.
                if(!TextUtils.isEmpty(mEdtPlaylistName.getText().toString()) && mEdtPlaylistName.getText().toString().trim().length() >= 3) {
                    createPlaylist(mEdtPlaylistName.getText().toString());
                }else{
                    // Empty text gets the insert-name error; otherwise a name shorter than 3 after
                    // trimming gets the too-short error.
                    if(TextUtils.isEmpty(mEdtPlaylistName.getText().toString()))
                    mEdtPlaylistName.setError(getString(R.string.insert_name));
                    else if(mEdtPlaylistName.getText().toString().trim().length() < 3) {
                        mEdtPlaylistName.setError(getString(R.string.less_character));
                    }else{
                        mEdtPlaylistName.setError(getString(R.string.unauthorized_character));
                    }
                }

                break;
        }
    }

    public void createPlaylist(String playlistName) {

        // Starts from an empty list, so a null or empty result counts as 0 existing playlists
        // against the limit.
        List<PlaylistTableModel> playlistList = new ArrayList<>();

        if((viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty())) {
            playlistList = viewModel.getPlaylists();
        }

        // With a limit of 3 and 2 stored playlists, the first branch saves. With 3 or more stored,
        // the save happens only if the user is logged in; otherwise the login screen opens.
        int allowedPlaylistCount =  viewModel.getPlaylistLimit();

        // beyond the limit only a logged-in user may create more playlists
        if(playlistList.size() < allowedPlaylistCount) {
            PlaylistTableModel playlistEntity = new PlaylistTableModel();

            // A name that findPlaylistByName already matches is not saved again; only a toast is
            // shown.
            if(viewModel.findPlaylistByName(playlistName) != null) {
                PlaylistTableModel result = viewModel.findPlaylistByName(playlistName);
                showToast( getString(R.string.has_already_been_created));
            }else {
                playlistEntity.setName(playlistName);
                // Every playlist created here gets playlist id "1", user id "1" and the offline
                // flag "1".
                playlistEntity.setPlaylistId("1");
                playlistEntity.setUserId("1");
                playlistEntity.setIsOffline("1");

                viewModel.savePlaylist(playlistEntity);
                showToastRes(R.string.create_successfully);
            }

            // The list is read again after the save so the new row appears and the empty-state
            // text hides.
            if(viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                mTxtEmptyState.setVisibility(View.GONE);
                adapter.submitList(viewModel.getPlaylists());
            }
            else
                mTxtEmptyState.setVisibility(View.VISIBLE);

        }else if(viewModel.isUserLoggedIn()) {

            // Same steps as the first branch, reached once the limit is met or exceeded and the
            // user is logged in; a change to one branch must be mirrored in the other.
            PlaylistTableModel playlistEntity = new PlaylistTableModel();

            if(viewModel.findPlaylistByName(playlistName) != null) {
                PlaylistTableModel result = viewModel.findPlaylistByName(playlistName);
                showToast( getString(R.string.has_already_been_created));
            }else {
                playlistEntity.setName(playlistName);
                playlistEntity.setPlaylistId("1");
                playlistEntity.setUserId("1");
                playlistEntity.setIsOffline("1");

                viewModel.savePlaylist(playlistEntity);
                showToastRes(R.string.create_successfully);
            }

            if(viewModel.getPlaylists() != null && !viewModel.getPlaylists().isEmpty()) {
                mTxtEmptyState.setVisibility(View.GONE);
                adapter.submitList(viewModel.getPlaylists());
            }
            else
                mTxtEmptyState.setVisibility(View.VISIBLE);

        }else {
            // Nothing is saved. The login screen starts without a request code, so its return
            // never reaches onActivityResult.
            showToast(getString(R.string.create_more_playlist_need_login));
            startActivity(new Intent(getContext(), LoginActivity.class));
        }

        // The form closes in every branch, including duplicate names and the login redirect, so a
        // rejected name must be typed again.
        hideCreatePlaylistForm();
    }

    /**
     * Makes mView visible and returns a 200 ms slide that moves it from one parent width to the
     * right into place; the caller starts it.
     */
    private Animation getShowAnimation() {
        mView.setVisibility(View.VISIBLE);
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        slide.setDuration(200);
        slide.setInterpolator(new AccelerateDecelerateInterpolator());
        return slide;
    }

    /**
     * The reverse slide, out to the right. mView is hidden only in onAnimationEnd, so it stays
     * drawn until the slide finishes.
     */
    private Animation getHideAnimation() {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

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

    /**
     * Hides the soft keyboard for whichever view in the activity has focus; with no focused view
     * it does nothing.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Focuses the name field first, because showSoftInput works on a focused view; SHOW_IMPLICIT
     * lets the system decline to show it.
     */
    private void showKeyboard() {
        mEdtPlaylistName.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEdtPlaylistName, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Handles one back step per call: close the keyboard first, then the name form, and only then
     * finish the activity.
     */
    public void onBackPressed() {

        if(keyboardVisible)
            hideKeyboard();
        else if (creatingPlaylist)
            hideCreatePlaylistForm();
        else {
            ActivityManager mngr = (ActivityManager)getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);

            getActivity().finish();
        }
    }

    /**
     * Clears earlier text so the form always opens empty, and raises the flag that onBackPressed
     * checks.
     */
    private void showCreatePlaylistForm() {

        showKeyboard();

        mRlCreatePlaylist.setVisibility(View.GONE);
        mRlNewPlaylist.setVisibility(View.VISIBLE);
        mEdtPlaylistName.getText().clear();
        mView.startAnimation(getShowAnimation());
        creatingPlaylist = true;
    }

    /**
     * Restores the create row, slides the overlay out and drops the keyboard; cancel, back and
     * every createPlaylist call end here.
     */
    private void hideCreatePlaylistForm() {
        mRlCreatePlaylist.setVisibility(View.VISIBLE);
        mRlNewPlaylist.setVisibility(View.GONE);
        mView.startAnimation(getHideAnimation());
        hideKeyboard();
        creatingPlaylist = false;
    }


}
