/*
 * Shows the lyrics and description of a track in two WebViews over a blurred cover, lets the user
 * copy the lyrics or send new ones, and mirrors the background player in a MediaPlayerView.
 * onCreate reads the track from the intent and asks the view model for its info, and the result
 * comes back later through renderState, which fills both panels. onResume binds to
 * PlayerBackgroundService when App.getMode() is not -1. The connection callback syncs the player
 * view, sets a playback listener that reloads lyrics when the playing index changes, and
 * subscribes to the service's event stream. onPause drops that subscription and unbinds, and
 * onBackPressed returns the current track index and a finished flag to the caller.
 */
package com.zalsanix.android.activities.lyric;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.servermodel.TrackInfoModel;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.views.MediaPlayerView;

import io.reactivex.disposables.Disposable;

/**
 * The viewModel field used throughout is usable only after initViewModel runs in onCreate, so no
 * view model call may come before that line.
 */
public class LyricActivity extends BaseActivity<LyricResult, LyricActivityViewModel> {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through LyricActivity_ViewBinding,
     * which throws if the layout lacks any of these ids; they are null before bind.
     */
    @BindView(R.id.imgBack)
    AppCompatImageView mImgBack;
    @BindView(R.id.imgCopy)
    AppCompatImageView mImgCopy;
    @BindView(R.id.imgLyrics)
    AppCompatImageView mImgLyrics;
    @BindView(R.id.rlToolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.llDetails)
    LinearLayout mLlDetails;
    @BindView(R.id.wvDetails)
    WebView mWvDetails;
    @BindView(R.id.wvLyric)
    WebView mWvLyric;
    @BindView(R.id.llLyricsAvailable)
    LinearLayout mLlLyricsAvailable;
    @BindView(R.id.edtLyrics)
    AppCompatEditText mEdtLyrics;
    @BindView(R.id.txtSendLyric)
    AppCompatTextView mTxtSendLyric;
    @BindView(R.id.llEmptyLyric)
    LinearLayout mLlEmptyLyric;
    @BindView(R.id.llLyrics)
    LinearLayout mLlLyrics;
    @BindView(R.id.mediaPlayerView)
    MediaPlayerView mMediaPlayerView;
    @BindView(R.id.rlContent)
    RelativeLayout mRlContent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.nsvLyric)
    NestedScrollView mNsvLyric;
    @BindView(R.id.imgLyric)
    AppCompatImageView mImgLyric;
    @BindView(R.id.imgDetail)
    AppCompatImageView mImgDetail;
    /**
     * Set from the binder in onServiceConnected; null until the first connection.
     */
    private PlayerBackgroundService playerService;

    /**
     * Set true by the bindService call in onResume, before the connection arrives, and cleared by
     * onPause, stopPlaybackService or onServiceDisconnected; both unbind paths check it so
     * unbindService is not called twice.
     */
    private boolean serviceBound = false;

    /**
     * Subscription to the service's eventSubject, made on each connection and disposed in onPause.
     */
    Disposable disposable;
    /**
     * Created in onResume and reused by stopPlaybackService so it stops the same service that was
     * bound.
     */
    private Intent serviceIntent;

    /**
     * Latest track info from a success result; null until renderState receives code 1001, which is
     * why copy and send check it.
     */
    private TrackInfoModel trackInfo;
    /**
     * Starts as the intent's track and is replaced when the service reports a different playing
     * index.
     */
    private TrackModel track;
    /**
     * Index of track in the service's track list; compared with TrackPage.getPage() so lyrics
     * reload only on a real change, and sent back to the caller on back.
     */
    private int currentTrackIndex;
    /**
     * Set true in onPrepared and not reset anywhere in this class; returned to the caller as
     * isServiceFinished.
     */
    private boolean serviceFinished;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast requires the binder to be the service's LocalBinder, which holds only when
            // the service runs in this process.
            PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) service;
            serviceBound = true;
            playerService = binder.getService();

            // Syncs the player view with what the service is already playing before any listener
            // callback arrives.
            mMediaPlayerView.setTrackModel(new TrackPage(playerService.getCurrentIndex(), playerService.getTracks()));
            mMediaPlayerView.setAlbumId(playerService.getAlbumId());
            mMediaPlayerView.setPlayPauseStatus(playerService.getPlayerState());

            playerService.setListener(new PlaybackListener() {

                @Override
                public void onPrepared() {
                    // Records that onPrepared fired and hides the player bar; onBackPressed
                    // reports the flag.
                    serviceFinished = true;
                    mMediaPlayerView.hide();
                }

                @Override
                public void onSongChanged(TrackPage trackPage) {
                    mMediaPlayerView.setTrackModel(trackPage);
                    mMediaPlayerView.setAlbumId(playerService.getAlbumId());
                    mMediaPlayerView.setPlaylistId(playerService.getPlaylistId());
                    // The cover is reloaded on every song change, but lyrics only when the page
                    // differs. For example, with currentTrackIndex 2 and a new page 3, track
                    // becomes the track at index 3 and loadLyric runs with its id; a repeated page
                    // 2 only refreshes the cover.
                    loadCover(trackPage.getTracks().get(trackPage.getPage()).cover());
                    if (currentTrackIndex != trackPage.getPage()) {
                        currentTrackIndex = trackPage.getPage();
                        track = trackPage.getTracks().get(trackPage.getPage());
                        viewModel.loadLyric(track.id());
                    }
                }

                @Override
                public void onProgress(int state) {
                    mMediaPlayerView.setPlayPauseStatus(state);
                }
            });
            // Stops and unbinds the service when an event has action 1002 and value 2000, the same
            // number checked against getPlayerState below.
            disposable = playerService.eventSubject.subscribe(bundle -> {
                if (bundle.getInt("action") == 1002) {
                    if (serviceBound) {
                        if (bundle.getInt("value") == 2000) {
                            stopPlaybackService();
                        }
                    }
                }
            });

            // Applies the same stop rule to the state the service is in at connection time, not
            // only to later events.
            if (playerService.getPlayerState() == 2000) {
                stopPlaybackService();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The platform calls this when the connection is lost; clearing the flag keeps onPause
            // from unbinding again.
            serviceBound = false;
        }
    };

    /**
     * Holds the settings of whichever WebView was set up last; showDetails and showLyrics both
     * overwrite it.
     */
    public WebSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Exceptions from setup are caught here; a toast is shown only when the message contains
        // "webview", and any other failure is dropped without a message.
        try {

            // Sets a full-screen layout before any content exists; adjustToolbarPadding later
            // pushes the toolbar below the status bar to match.
            setupTransparentStatusBar();
            super.onCreate(savedInstanceState);
            initViewModel(LyricActivityViewModel.class);
            setContentView(R.layout.activity_lyric);


            // Views are usable only after this line, so loadCover and adjustToolbarPadding come
            // after it.
            ButterKnife.bind(this);


            // The caller must supply a "track" parcelable; without it track is null, track.cover()
            // throws, and the catch block swallows the error.
            track = getIntent().getParcelableExtra("track");
            // Defaults to 0 when the caller omits the index.
            currentTrackIndex = getIntent().getIntExtra("currentTrack", 0);
            loadCover(track.cover());

            adjustToolbarPadding();

            // The lookup result reaches renderState asynchronously.
            viewModel.loadLyric(track.id());
            observeViewModel();
            // The interstitial is requested only when viewModel.shouldShowAd() returns false.
            if (!viewModel.shouldShowAd()) {
                showInterstitialAd();
            }

        } catch (Exception e) {
            if (e.getMessage() != null) {
                if (e.getMessage().contains("webview")) {
                    showToastRes(0);
                }
            }
        }
    }

    /**
     * Builds a new InterstitialAd on each call and shows it as soon as it loads. The other
     * callbacks do nothing, so a failed load leaves the screen unchanged.
     */
    private void showInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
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
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    @Override
    public void renderState(LyricResult result) {
        if (result != null) {
            if (result.code == 1001) {
                trackInfo = result.trackInfo;
                showDetails();
                showLyrics();
            }
        }
    }

    /**
     * The background shows a blurred copy of the track cover through AppUtils.
     */
    private void loadCover(String imageUrl) {
        AppUtils.loadBlurredImage(this, mImgBackground, imageUrl);
    }

    /**
     * Shows the description panel only when trackInfo has a non-empty description, and hides it
     * otherwise; the header icon follows the language the view model reports.
     */
    private void showDetails() {
        if (trackInfo != null && !TextUtils.isEmpty(trackInfo.description())) {
            if (viewModel.isPersian()) {
                mImgDetail.setImageResource(R.drawable.ic_details_fa);
            } else {
                mImgDetail.setImageResource(R.drawable.ic_details_en);
            }
            mLlDetails.setVisibility(View.VISIBLE);
            mWvDetails.setBackgroundColor(Color.TRANSPARENT);
            String styledContent = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
                    + trackInfo.description();
            mWvDetails.loadDataWithBaseURL("file:///android_asset/",
                    styledContent, "text/html",
                    "UTF-8", null);

            // Same settings as the lyric WebView in showLyrics, so a change here usually needs the
            // same change there.
            settings = mWvDetails.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAppCacheEnabled(false);
            settings.setBlockNetworkImage(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setGeolocationEnabled(false);
            settings.setNeedInitialFocus(false);
            settings.setSaveFormData(false);
            settings.setDefaultFontSize(12);
        } else {
            mLlDetails.setVisibility(View.GONE);
        }
    }

    /**
     * With lyrics, the lyric view and copy button are shown and mLlEmptyLyric is hidden; with no
     * or empty lyrics it is the reverse.
     */
    private void showLyrics() {
        if (trackInfo != null && !TextUtils.isEmpty(trackInfo.lyrics())) {
            if (viewModel.isPersian()) {
                mImgLyric.setImageResource(R.drawable.ic_poetry_fa);
            } else {
                mImgLyric.setImageResource(R.drawable.ic_poetry_en);
            }
            mImgCopy.setVisibility(View.VISIBLE);
            mLlEmptyLyric.setVisibility(View.GONE);
            mLlLyricsAvailable.setVisibility(View.VISIBLE);
            mWvLyric.setBackgroundColor(Color.TRANSPARENT);
            // Uses the same stylesheet prefix and asset base URL as the description panel.
            String styledContent = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
                    + trackInfo.lyrics();
            mWvLyric.loadDataWithBaseURL("file:///android_asset/",
                    styledContent, "text/html",
                    "UTF-8", null);
            settings = mWvLyric.getSettings();
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setAppCacheEnabled(false);
            settings.setBlockNetworkImage(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setGeolocationEnabled(false);
            settings.setNeedInitialFocus(false);
            settings.setSaveFormData(false);
            settings.setDefaultFontSize(12);
        } else {
            mLlLyricsAvailable.setVisibility(View.GONE);
            mLlEmptyLyric.setVisibility(View.VISIBLE);
            mImgCopy.setVisibility(View.GONE);
        }
    }


    /**
     * Receives the three clicks wired in LyricActivity_ViewBinding, each through a debouncing
     * listener.
     */
    @OnClick({R.id.imgBack, R.id.imgCopy, R.id.txtSendLyric})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgCopy:
                if (trackInfo != null && !TextUtils.isEmpty(trackInfo.lyrics())) {
                    // Html.fromHtml strips the markup, so the clipboard receives the plain text of
                    // the lyrics.
                    copyToClipboard(Html.fromHtml(trackInfo.lyrics()).toString());
                } else {
                    AppUtils.showToast(getApplicationContext(), "Nothing to copy.");
                }
                break;
            case R.id.txtSendLyric:

                // Nothing is sent until trackInfo has loaded, but the keyboard is still hidden
                // below.
                if (trackInfo != null) {

                    // Input must be non-empty and at least 150 characters, with one toast for
                    // empty text and another for short text. For example, 149 characters gets the
                    // second toast, while 150 goes on to the line-break check.
                    if (TextUtils.isEmpty(mEdtLyrics.getText().toString()) ||
                            mEdtLyrics.getText().length() < 150) {

                        if (TextUtils.isEmpty(mEdtLyrics.getText().toString())) {
                            showToast("\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u0634\u0639\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                        } else {
                            showToast("\u0645\u062a\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u06a9\u0648\u062a\u0627\u0647 \u0627\u0633\u062a.");
                        }

                    } else {
                        // The text must also contain a line break. Only then is it sent and
                        // cleared, and the confirmation toast appears at once, not after the
                        // server answers.
                        if (mEdtLyrics.getText().toString().contains("\n")) {
                            viewModel.sendLyric(trackInfo.id(), mEdtLyrics.getText().toString());
                            mEdtLyrics.getText().clear();
                            showToast(getString(R.string.lyric_confirmation));
                        } else {
                            showToast("\u0644\u0637\u0641\u0627 \u0645\u0635\u0631\u0639 \u0647\u0627 \u0631\u0627 \u0628\u0627 \u0632\u062f\u0646 \u06a9\u0644\u06cc\u062f Enter \u0627\u0632 \u0647\u0645 \u062c\u062f\u0627 \u06a9\u0646\u06cc\u062f.");
                        }
                    }
                }
                // Runs after every send tap, whatever the outcome.
                hideKeyboard();
                break;
        }
    }

    /**
     * On API 21 and later, gives the toolbar a top margin equal to the system dimen
     * status_bar_height, or 0 if that resource is not found.
     */
    private void adjustToolbarPadding() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast requires the toolbar's parent to be a RelativeLayout; any other parent type
            // throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            params.setMargins(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(params);
        }


    }

    /**
     * On API 21 and later, lets the layout extend under the status bar with stable insets and has
     * the window draw the bar itself in colorTransparent85. Earlier versions keep the default
     * status bar.
     */
    private void setupTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            WindowManager.LayoutParams winParams = w.getAttributes();
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            w.setAttributes(winParams);

            View decorView = w.getDecorView();
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(flags);

            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    /**
     * Pairs with the bind in onResume, so each resume gets a fresh connection and subscription.
     * bindService and unbindService both go through the application context, which must match.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (disposable != null) {
            disposable.dispose();
        }
        if (serviceBound) {
            getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * With mode -1, the player bar is hidden and no connection is made. Otherwise serviceBound is
     * set before the connection callback, so onPause unbinds even if onServiceConnected never ran.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        if (App.getMode() != -1) {
            serviceIntent = new Intent(LyricActivity.this, PlayerBackgroundService.class);
            getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
            serviceBound = true;
            mMediaPlayerView.show();
        } else {
            mMediaPlayerView.hide();
        }
    }

    /**
     * runOnUiThread lets the eventSubject subscriber call this from any thread. The serviceBound
     * check inside the posted block keeps a second call from unbinding or stopping twice.
     */
    private void stopPlaybackService() {
        runOnUiThread(() -> {
            if (serviceBound) {
                getApplicationContext().unbindService(serviceConnection);
                getApplicationContext().stopService(serviceIntent);
                serviceBound = false;
            }
        });
    }

    /**
     * Stores the text as a plain-text clip labelled "lyric"; the toast appears only when the
     * clipboard service exists.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("lyric", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            AppUtils.showToast(this, "Copied.");
        }

    }

    /**
     * setResult must come before super.onBackPressed, which finishes the activity, so the caller
     * receives the index and the finished flag.
     */
    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent(this, MusicPlayerActivity.class);
        resultIntent.putExtra("currentTrack", currentTrackIndex);
        resultIntent.putExtra("isServiceFinished", serviceFinished);
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }


    /**
     * Uses the focused view's window token; with no focused view, nothing happens.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
