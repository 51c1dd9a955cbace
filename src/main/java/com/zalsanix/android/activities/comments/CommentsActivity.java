/*
 * Shows a track's comments and lets the user post, like and dislike them. onCreate reads the
 * "type" and "track" extras and shows either the compose bar or the login prompt. It then asks the
 * view model for comments and wires up the toolbar, the list and state observation. Results come
 * back through renderState, which hands lists to the adapter taken from adapterProvider. Input
 * flows the other way: the send button and the adapter's like and dislike clicks call the view
 * model, and logged-out users are sent to LoginActivity. Every later load, send and page request
 * reuses the type string and track id captured in onCreate.
 */
package com.zalsanix.android.activities.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.EndlessRecyclerOnScrollListener;
import com.zalsanix.android.viewholders.comment.CommentVH;

public class CommentsActivity extends BaseActivity<CommentsResult, CommentsActivityViewModel> {

    @BindView(R.id.imgBackground) SimpleDraweeView mImgBackground;
    @BindView(R.id.imgToolbarBack) ImageView mImgToolbarBack;
    @BindView(R.id.imgToolbarAvatar) SimpleDraweeView mImgToolbarAvatar;
    @BindView(R.id.txtToolbarTitle) AppCompatTextView mTxtToolbarTitle;
    @BindView(R.id.txtToolbarSubTitle) AppCompatTextView mTxtToolbarSubTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.viewDivider) View mViewDivider;
    @BindView(R.id.rvComments) RecyclerView mRvComments;
    @BindView(R.id.imgSendComment) AppCompatImageView mImgSendComment;
    @BindView(R.id.edtComment) AppCompatEditText mEdtComment;
    @BindView(R.id.rlSendComment) RelativeLayout mRlSendComment;
    @BindView(R.id.pBarLoading) ProgressBar mPBarLoading;
    @BindView(R.id.rlSendCommentView) RelativeLayout mRlSendCommentView;
    @BindView(R.id.llNeedLogin) LinearLayout mLlNeedLogin;
    private TrackModel track;
    /**
     * Copied from track in onCreate and passed as the id to every comment load, send and page
     * request.
     */
    private int trackId;
    /**
     * Created in setupRecyclerView, which onCreate runs before observeViewModel, so the manager
     * exists before any result is observed; appendComment and the click handlers rely on it to
     * scroll and to find rows.
     */
    private LinearLayoutManager layoutManager;
    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The "track" default lasts only until onCreate, which replaces it with the intent's "type"
     * extra (null when that extra is absent).
     */
    private String type = "track";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        initViewModel(CommentsActivityViewModel.class);
        // This string is forwarded unchanged to loadComments, sendComment and loadNextPage.
        type = getIntent().getStringExtra("type");
        track = getIntent().getParcelableExtra("track");
        // The launching intent must carry a "track" parcelable, because id() is called on it right
        // away.
        trackId = track.id();
        // Shows the compose bar to logged-in users and the login prompt to everyone else; onResume
        // repeats the check.
        if(viewModel.isLoggedIn()){
            mRlSendCommentView.setVisibility(View.VISIBLE);
            mLlNeedLogin.setVisibility(View.GONE);
        }else{
            mRlSendCommentView.setVisibility(View.GONE);
            mLlNeedLogin.setVisibility(View.VISIBLE);
        }
        // With reset false this goes through the view model's refreshComments, which fetches
        // whatever page the view model currently holds (1 on a fresh view model).
        viewModel.loadComments(type, trackId, false);
        loadBackground(track.cover());
        bindToolbar();
        setupRecyclerView();
        observeViewModel();
        // The interstitial is requested only when canSendComments returns false.
        if(!viewModel.canSendComments()) {
            loadInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(CommentsActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdLoaded does anything; the other callbacks are empty, so a failed load or a
        // closed ad leaves the screen unchanged.
        interstitialAd.setAdListener(new AdListener() {
            // shows the ad as soon as it has been loaded
            @Override
            public void onAdLoaded() {
                // Checks isLoaded again before show, so show is only called on an ad that reports
                // itself ready.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }


        });
    }

    @SuppressLint("ClickableViewAccessibility") private void bindToolbar() {
        if (track != null) {
            mTxtToolbarTitle.setText(track.mainArtistName());
            mTxtToolbarSubTitle.setText(track.name());
            // Requests the cover resized to 150 by 150 for the small toolbar avatar, while
            // loadBackground uses the same cover URL blurred.
            AppUtils.loadResizedImage(mImgToolbarAvatar, Uri.parse(track.cover()), 150, 150);
        }
        // Focuses the comment field so typing can start at once.
        mEdtComment.requestFocus();
    }

    private void loadBackground(String url) {
        AppUtils.loadBlurredImage(this, mImgBackground, url);
    }

    /**
     * Only codes 1001 and 1003 change the list; every other code just falls through to the reset
     * below.
     */
    @Override public void renderState(CommentsResult state) {
        switch (state.code) {
            case 1001:

                // An empty or missing list is skipped, so the rows already shown stay on screen.
                if(state.comments != null && !state.comments.isEmpty()) {
                    showComments(state);
                }
                break;
            case 1003: {
                if (state.comment != null) {
                    appendComment(state);
                }
                break;
            }
        }
        // Runs for every code, including failures, so the send button always comes back after the
        // spinner that onViewClicked showed.
        mPBarLoading.setVisibility(View.GONE);
        mImgSendComment.setVisibility(View.VISIBLE);
    }

    private void showComments(CommentsResult state) {
        // The timestamp is handed over before the list is submitted.
        adapter.setLastSeen(state.timestamp);
        adapter.submitList(state.comments);
    }

    private void appendComment(CommentsResult state) {
        // The repository puts a newly sent comment at index 0 of the list, so scrolling to
        // position 0 brings it into view.
        adapter.submitList(state.comments);
        layoutManager.scrollToPosition(0);
    }

    @OnClick({R.id.imgSendComment, R.id.imgToolbarBack}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToolbarBack:
                onBackPressed();
                break;
            case R.id.imgSendComment:
                // Logged-out users are sent to LoginActivity instead of having their text
                // validated.
                if(viewModel.isLoggedIn()) {

                    // Text is accepted when its trimmed length is at least 3. For example, "  ab
                    // " is not empty but trims to length 2, so it falls to the
                    // "search_less_character" error below.
                    if(!TextUtils.isEmpty(mEdtComment.getText().toString()) &&mEdtComment.getText().toString().trim().length() >= 3) {
                        mImgSendComment.setVisibility(View.INVISIBLE);
                        mPBarLoading.setVisibility(View.VISIBLE);
                        // The text is read before the field is cleared on the next line, so the
                        // content sent is what the user typed.
                        viewModel.sendComment(type, trackId, mEdtComment.getText().toString());
                        mEdtComment.getText().clear();
                        hideKeyboard();
                    } else if(TextUtils.isEmpty(mEdtComment.getText().toString())){
                        // An empty field gets the "search_insert_your_query" error, and nothing is
                        // sent.
                        mEdtComment.setError(getString(R.string.search_insert_your_query));
                    }else if(mEdtComment.getText().toString().trim().length() < 3){
                        mEdtComment.setError(getString(R.string.search_less_character));
                    }else{
                        mEdtComment.setError(getString(R.string.unauthorized_character));
                    }
                }else{
                    startActivity(new Intent(CommentsActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Closes the soft keyboard using the window token of the currently focused view; it does
     * nothing if no view has focus.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Filled once in setupRecyclerView from adapterProvider; showComments and appendComment submit
     * lists to it.
     */
    CommentsAdapter adapter;

    javax.inject.Provider<CommentsAdapter> adapterProvider;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = adapterProvider.get();
        mRvComments.setLayoutManager(layoutManager);
        // Keeps up to 150 off-screen item views before they go back to the recycled pool.
        mRvComments.setItemViewCacheSize(150);
        mRvComments.setDrawingCacheEnabled(false);
        mRvComments.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvComments.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts 16dp to pixels for the current display. For example, at density 2.0 spacing
            // is 32px, so the first row gets a 16px top offset.
            final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());

            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the adapter's first item gets a top offset; every other row keeps the
                // decoration's zero offsets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing / 2;
                }
            }
        });
        mRvComments.setAdapter(adapter);

        // Each time the scroll listener asks for more, the view model advances its page counter
        // and fetches only if the last load reported another page.
        mRvComments.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
                viewModel.loadNextPage(type, trackId);
            }
        });

        // Adapter click events carry an action code and an adapter position; 0 and 1 are handled
        // below, and any other code is ignored.
        io.reactivex.disposables.Disposable albumTracksDisposable = adapter.clicks()
                .share()
                .subscribe(actionEvent -> {
                            switch (actionEvent.getAction()) {
                                case 0: // like
                                    if(viewModel.isLoggedIn()) {
                                        // findViewByPosition returns null for rows that are not
                                        // laid out, so only a visible row whose holder is a
                                        // CommentVH is updated; clicks on anything else are
                                        // dropped.
                                        if(mRvComments != null && mRvComments.getParent() != null && layoutManager != null && layoutManager
                                                .findViewByPosition(actionEvent.getPosition()) != null && mRvComments.getChildViewHolder(layoutManager.findViewByPosition(actionEvent.getPosition())) != null &&
                                                layoutManager.findViewByPosition(actionEvent.getPosition()) != null && mRvComments.getChildViewHolder(layoutManager.findViewByPosition(actionEvent.getPosition())) instanceof CommentVH){
                                            CommentVH vh = (CommentVH) mRvComments.getChildViewHolder(layoutManager.findViewByPosition(
                                                    actionEvent.getPosition()));
                                            if(vh != null){
                                                // The vote is applied only while the comment's
                                                // likeStatus is 0, so a second tap on an already
                                                // voted comment does nothing.
                                                if(vh.getValueHolder().getValue().likeStatus() == 0) {
                                                    vh.getValueHolder().updateLikeState(1);
                                                    // Locally the holder is marked with 1, while the
                                                    // view model is sent status 2. The like icon and
                                                    // text get the like colour, and the unlike pair is
                                                    // reset to white.
                                                    viewModel.likeComment(vh.getValueHolder().getValue().id(), 2);
                                                    vh.getImgLike().setColorFilter(android.support.v4.content.ContextCompat.getColor(
                                                            this, R.color.colorCommentLike), PorterDuff.Mode.SRC_IN);
                                                    vh.getTxtLike().setTextColor(getResources().getColor(R.color.colorCommentLike));
                                                    vh.getImgUnlike().setColorFilter(android.support.v4.content.ContextCompat.getColor(
                                                            this, android.R.color.white), PorterDuff.Mode.SRC_IN);
                                                    vh.getTxtUnlike().setTextColor(getResources().getColor(android.R.color.white));
                                                    vh.displayLikedState();
                                                }
                                            }
                                        }

                                        break;
                                    }else{
                                        startActivity(new Intent(CommentsActivity.this, LoginActivity.class));
                                        break;
                                    }
                                // Dislike mirrors the like branch: the holder is marked with 2 and
                                // status 0 is sent, with the colours swapped.
                                case 1: // dislike
                                    if(viewModel.isLoggedIn()) {
                                        if(mRvComments != null && mRvComments.getParent() != null && layoutManager != null && layoutManager
                                                .findViewByPosition(actionEvent.getPosition()) != null && mRvComments.getChildViewHolder(layoutManager.findViewByPosition(actionEvent.getPosition())) != null &&
                                                layoutManager.findViewByPosition(actionEvent.getPosition()) != null && mRvComments.getChildViewHolder(layoutManager.findViewByPosition(actionEvent.getPosition())) instanceof CommentVH){
                                            CommentVH vh = (CommentVH) mRvComments.getChildViewHolder(layoutManager.findViewByPosition(
                                                    actionEvent.getPosition()));
                                            if(vh != null){
                                                if(vh.getValueHolder().getValue().likeStatus() == 0) {
                                                    vh.getValueHolder().updateLikeState(2);
                                                    viewModel.likeComment(vh.getValueHolder().getValue().id(), 0);
                                                    vh.getImgUnlike().setColorFilter(android.support.v4.content.ContextCompat.getColor(
                                                            this, R.color.colorCommentDisLike), PorterDuff.Mode.SRC_IN);
                                                    vh.getTxtUnlike().setTextColor(getResources().getColor(R.color.colorCommentDisLike));
                                                    vh.getImgLike().setColorFilter(android.support.v4.content.ContextCompat.getColor(
                                                            this, android.R.color.white), PorterDuff.Mode.SRC_IN);
                                                    vh.getTxtLike().setTextColor(getResources().getColor(android.R.color.white));
                                                    vh.displayUnlikedState();
                                                }
                                            }
                                        }
                                        break;
                                    }else{
                                        startActivity(new Intent(CommentsActivity.this, LoginActivity.class));
                                        break;
                                    }
                                default:

                            }
                        },
                        throwable -> {
                            // An error from the clicks stream is only logged; after it, the stream
                            // delivers no more clicks.
                            timber.log.Timber.e(throwable, "sending track list action failed");
                        }
                );
        // Added to disposables so the subscription can be disposed together with the others.
        disposables.add(albumTracksDisposable);
    }

    /**
     * The login prompt row opens LoginActivity only while the user is still logged out.
     */
    @OnClick(R.id.llNeedLogin) public void onViewClicked() {
        if(!viewModel.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Repeats the login-visibility check from onCreate, so a user coming back from LoginActivity
     * sees the compose bar without recreating the activity.
     */
    @Override protected void onResume() {
        super.onResume();
        if(viewModel.isLoggedIn()){
            mRlSendCommentView.setVisibility(View.VISIBLE);
            mLlNeedLogin.setVisibility(View.GONE);
        }else{
            mRlSendCommentView.setVisibility(View.GONE);
            mLlNeedLogin.setVisibility(View.VISIBLE);
        }
    }
}
