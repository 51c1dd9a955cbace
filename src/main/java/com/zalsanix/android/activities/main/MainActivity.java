/*
 * Hosts the app's main screen: a toolbar, a navigation drawer, a bottom bar that switches a
 * non-swipeable ViewPager, and a mini player view. The player view is driven by a bound
 * PlayerBackgroundService. The activity binds to it in onResume and unbinds in onPause. Once
 * connected, it copies the service's queue into the view and listens for song changes, progress,
 * and events that stop the service. Push payloads arrive as JSON strings in intent extras, either
 * at creation or through onNewIntent. handlePushPayload turns them into screen launches or
 * dialogs. Settings such as login state and first launch come through MainActivityViewModel.
 */
package com.zalsanix.android.activities.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.batch.android.Batch;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.base.EventBusUtils;
import com.zalsanix.android.dialogs.CustomPushDialog;
import com.zalsanix.android.dialogs.CustomPushUpdateDialog;
import com.zalsanix.android.dialogs.RecentChangesDialog;
import com.zalsanix.android.fragments.artists.ArtistsFragment;
import com.zalsanix.android.fragments.home.HomeFragment;
import com.zalsanix.android.fragments.playlist.PlaylistFragment;
import com.zalsanix.android.fragments.thebest.TheBestFragment;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.model.StatusMessage;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.navigation.NavigationDrawerFragment;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.views.CustomViewPager;
import com.zalsanix.android.views.MediaPlayerView;
import com.roughike.bottombar.BottomBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ForceUpdateResult, MainActivityViewModel> {

    @BindView(R.id.imgToolbarDrawer)
    ImageView mImgToolbarDrawer;
    @BindView(R.id.imgToolbarIcon)
    ImageView mImgToolbarIcon;
    @BindView(R.id.imgToolbarProfile)
    ImageView mImgToolbarProfile;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;

    /*
        BottomNavigation bar
     */
    @BindView(R.id.navBar)
    BottomBar mBottomNavigationBar;

    /*
        Main ViewPager
     */
    @BindView(R.id.vpMain)
    CustomViewPager mVpMain;

    @BindView(R.id.mediaPlayerView)
    MediaPlayerView mMediaPlayerView;

    /*
        MediaPlayer
     */
    private Intent playerIntent;
    /**
     * Set to true as soon as onResume asks for a bind, before the connection completes. It is
     * cleared by onPause, stopPlayerService or a disconnect. Every unbind checks it first, so the
     * same connection is not unbound twice.
     */
    private boolean serviceBound = false;
    /**
     * Set only in onServiceConnected from the LocalBinder. It stays null until the first
     * connection.
     */
    private PlayerBackgroundService playerService;
    /**
     * Subscription to the service's eventSubject, made in onServiceConnected and disposed in
     * onPause so no stop requests arrive while paused.
     */
    io.reactivex.disposables.Disposable playerDisposable;
    private NavigationDrawerFragment navigationDrawer;
    io.reactivex.disposables.CompositeDisposable disposables;
    MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration here is paired with the unregister in onDestroy. It lets onMessageEvent
        // receive StatusMessage posts.
        EventBusUtils.registerEventBus(this);
        // Binding must come before the setup calls below, because they all use the injected views.
        ButterKnife.bind(this);
        initViewModel(MainActivityViewModel.class);
        setupNavigationDrawer();
        setupBottomBar();
        setupViewPager();
        handleIntentNotification();
        // The ad is requested only when the store's download-enabled flag, read here as
        // isTutorialShown, is false.
        if (!viewModel.isTutorialShown()) {

            setupInterstitialAd();
        }
        //Show the recent changes dialog once
        if (!viewModel.isFirstLaunch()) {
            new RecentChangesDialog(this).show();
            // Storing true makes isFirstLaunch return true on later launches, so the dialog
            // appears only while the preference is still false.
            viewModel.setFirstLaunch(true);
        }
        observeViewModel();
    }

    /**
     * Builds a new interstitial on every call and shows it the moment onAdLoaded fires. The other
     * callbacks are empty, so a failed load just shows nothing.
     */
    private void setupInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                if (interstitialAd.isLoaded())
                    interstitialAd.show();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Checks the launch intent for a push payload. "notifData" wins if both extras are present.
     * Malformed JSON in either extra is silently ignored.
     */
    private void handleIntentNotification() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("notifData")) {
                try {
                    handlePushPayload(getIntent().getStringExtra("notifData"));
                } catch (JSONException ignored) {
                }
            } else if (getIntent().hasExtra("notif")) {
                // PopupActivity opens this screen with the payload under "notif".
                try {
                    handlePushPayload(getIntent().getStringExtra("notif"));
                } catch (JSONException ignored) {
                }
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item opens the drawer from the left; all other items go to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The toolbar must be set as the support action bar before getSupportActionBar can return
     * non-null. The drawer fragment must be declared in activity_main under
     * R.id.navigation_drawer, because the cast result is used without a null check.
     */
    private void setupNavigationDrawer() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        navigationDrawer = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawer.setupDrawer(R.id.navigation_drawer, mDrawerLayout, mToolbar);
    }

    /**
     * pagerAdapter must already be set when this runs, since it is used directly here and in
     * setupBottomBar.
     */
    private void setupViewPager() {

        mVpMain.setAdapter(pagerAdapter);
        // Swiping is turned off, so pages change only through the bottom-bar listeners below.
        mVpMain.setPagingEnabled(false);
        // This opens on the last page. With five pages, that is index 4, the page the home tab
        // selects.
        mVpMain.setCurrentItem(pagerAdapter.getCount() - 1);
        // Keeps up to five pages on each side of the current one, so switching tabs does not
        // recreate the page fragments.
        mVpMain.setOffscreenPageLimit(5);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBottomNavigationBar.onSaveInstanceState();
    }

    /**
     * Setup BottomNavigation bar
     */
    private void setupBottomBar() {

        // Maps each tab to a fixed page index: playlist 0, bests 1, search 2, artists 3, home 4.
        // These indexes must match the page order in MainPagerAdapter.
        mBottomNavigationBar.setOnTabSelectListener(tabId -> {
            switch (tabId) {

                case R.id.tab_home:
                    mVpMain.setCurrentItem(4);
                    break;
                case R.id.tab_bests:
                    mVpMain.setCurrentItem(1);
                    break;
                case R.id.tab_playlist:
                    mVpMain.setCurrentItem(0);
                    break;
                case R.id.tab_artist:
                    mVpMain.setCurrentItem(3);
                    break;
                case R.id.tab_search:
                    mVpMain.setCurrentItem(2);
                    break;
            }
        });

        // Reselecting a tab acts on the live fragment at that tab's index. Each cast assumes the
        // fragment type at that position, so reordering the pages would throw ClassCastException
        // here. Search just reselects page 2.
        mBottomNavigationBar.setOnTabReselectListener(tabId -> {

            switch (tabId) {

                case R.id.tab_home:
                    ((HomeFragment) pagerAdapter.getCachedFragment(4)).scrollToTopIfNeeded();
                    break;
                case R.id.tab_bests:
                    ((TheBestFragment) pagerAdapter.getCachedFragment(1)).reloadChildren();
                    break;
                case R.id.tab_playlist:
                    ((PlaylistFragment) pagerAdapter.getCachedFragment(0)).scrollToTop();
                    break;
                case R.id.tab_artist:
                    ((ArtistsFragment) pagerAdapter.getCachedFragment(3)).resetScroll();

                    break;
                case R.id.tab_search:
                    mVpMain.setCurrentItem(2);
                    break;
            }
        });
        // This is a tab position in the bar, not a page id. It relies on the bar's tab order
        // lining up with getCount() - 1.
        mBottomNavigationBar.setDefaultTabPosition(pagerAdapter.getCount() - 1);

    }

    @OnClick(R.id.imgToolbarProfile)
    public void onViewClicked() {

        // Sends signed-in users to their profile and everyone else to the login screen.
        if (viewModel.isLoggedIn()) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @OnClick({R.id.imgToolbarIcon})
    public void onToolbarIconClicked() {


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes what onResume and onServiceConnected set up. It disposes the event subscription
        // first, then unbinds only if a bind is still recorded.
        if (playerDisposable != null) {
            playerDisposable.dispose();
        }
        if (serviceBound) {
            getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // The player is bound and the mini player shown only when App.getMode() is anything other
        // than -1. Otherwise the view is hidden and no bind is made.
        if (App.getMode() != -1) {
            //bind service to activity
            playerIntent = new Intent(this, PlayerBackgroundService.class);
            // The bind goes through the application context, so every unbind and stopService also
            // uses getApplicationContext(). Android requires the same context for both.
            getApplicationContext().bindService(playerIntent, serviceConnection, BIND_AUTO_CREATE);
            serviceBound = true;
            mMediaPlayerView.show();
        } else {
            mMediaPlayerView.hide();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast only works because the service runs in this process and returns its
            // LocalBinder.
            PlayerBackgroundService.LocalBinder binder = (PlayerBackgroundService.LocalBinder) iBinder;
            serviceBound = true;
            playerService = binder.getService();
            // The view is restored only when the service already holds a non-empty queue.
            // Otherwise it keeps whatever it showed before.
            if (playerService != null && playerService.getTracks() != null && !playerService.getTracks().isEmpty()) {
                mMediaPlayerView.setTrackModel(new TrackPage(playerService.getCurrentIndex(), playerService.getTracks()));

                mMediaPlayerView.setPlayPauseStatus(playerService.getPlayerState());

                mMediaPlayerView.setAlbumId(playerService.getAlbumId());
            }
            // Service callbacks update the mini player. onPrepared hides it. onSongChanged ignores
            // pages with no tracks. onProgress passes the status straight to the play/pause
            // control.
            playerService.setListener(new PlaybackListener() {
                @Override
                public void onPrepared() {
                    mMediaPlayerView.hide();
                }

                @Override
                public void onSongChanged(TrackPage trackPage) {
                    if (trackPage == null || trackPage.getTracks() == null || trackPage.getTracks().isEmpty())
                        return;
                    mMediaPlayerView.setTrackModel(trackPage);
                    mMediaPlayerView.setAlbumId(playerService.getAlbumId());
                    mMediaPlayerView.setPlaylistId(playerService.getPlaylistId());
                }

                @Override
                public void onProgress(int status) {
                    mMediaPlayerView.setPlayPauseStatus(status);
                }
            });
            // Watches the service's event stream. An action of 1002 with a value of 2000 stops the
            // service, but only while this activity is still bound.
            playerDisposable = playerService.eventSubject.subscribe(bundle -> {

                if (bundle.getInt("action") == 1002 && serviceBound) {
                    switch (bundle.getInt("value")) {
                        case 2000:
                            stopPlayerService();
                            break;
                    }
                }
            });
            // Applies the same stop rule to the state the service is in at connection time, so a
            // stop that happened before binding is not missed.
            switch (playerService.getPlayerState()) {
                case 2000:
                    stopPlayerService();
                    break;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is cleared here. playerService and the listener stay set until the
            // next connection replaces them.
            serviceBound = false;
        }
    };

    private void stopPlayerService() {
        // The work is posted to the UI thread, so flag checks and unbinding happen on the same
        // thread as onPause and onResume. The serviceBound guard makes repeated calls no-ops.
        // playerIntent is the one created in onResume.
        runOnUiThread(() -> {
            if (serviceBound) {
                getApplicationContext().unbindService(serviceConnection);
                getApplicationContext().stopService(playerIntent);
                serviceBound = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. It is forwarded only while the drawer has an options dialog
     * open to show the timer state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusMessage statusMessage) {
        if (navigationDrawer != null && navigationDrawer.getOptionsDialog() != null && statusMessage != null)
            navigationDrawer.getOptionsDialog().applyTimerState(statusMessage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the "notif" extra is read here, not "notifData". Every new intent is then passed on
        // to Batch, whether or not it held a payload.
        if (intent.hasExtra("notif")) {
            try {
                handlePushPayload(intent.getExtras().getString("notif"));
            } catch (JSONException ignored) {
            }
        }

        //forward the intent to Batch
        Batch.onNewIntent(this, intent);
    }

    /**
     * Parses a push payload and acts on its "type". Artist, album, playlist, track and genre open
     * the matching screen using the numeric "id". "native" shows a custom dialog. "update" may
     * show an update dialog. "link" opens WebActivity. Unknown types and payloads without "type"
     * do nothing. The method returns early once the activity is destroyed.
     */
    private void handlePushPayload(String pushData) throws JSONException {
        if (isDestroyed())
            return;
        if (pushData != null) {
            Log.e("Additional Data is", pushData);
            // A string that is not a JSON object throws here. That happens outside the inner try,
            // so the exception goes to the caller, and every caller ignores it.
            JSONObject jsonObject = new JSONObject(pushData);
            try {
                if (jsonObject.has("type")) {
                    String messageType = jsonObject.getString("type");
                    switch (messageType) {

                        case "artist":
                            Log.e("Message:", "Type is artist");
                            // "id" is read as a string and parsed to int. For example,
                            // {"type":"artist","id":"42"} opens SingleArtistActivity with artistId
                            // 42. A missing id throws JSONException, which the outer catch logs.
                            String artistId = jsonObject.getString("id");
                            Intent artistIntent = new Intent(getApplicationContext(), SingleArtistActivity.class);
                            artistIntent.putExtra("artistId", Integer.parseInt(artistId));
                            // NEW_TASK is needed because the intent is built on the application
                            // context. CLEAR_TOP and REORDER_TO_FRONT reuse an existing instance
                            // of the target screen instead of stacking another.
                            artistIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(artistIntent);
                            break;
                        case "album":
                            Log.e("Message:", "Type is album");
                            String albumId = jsonObject.getString("id");

                            Intent albumIntent = new Intent(getApplicationContext(), SingleAlbumActivity.class);
                            albumIntent.putExtra("albumId", Integer.parseInt(albumId));
                            albumIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(albumIntent);
                            break;
                        case "playlist":
                            Log.e("Message:", "Type is playlist");
                            String playlistId = jsonObject.getString("id");
                            Intent playlistIntent = new Intent(getApplicationContext(), SinglePlaylistActivity.class);
                            playlistIntent.putExtra("playlistId", Integer.parseInt(playlistId));
                            playlistIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(playlistIntent);
                            break;
                        case "track":
                            Log.e("Message:", "Type is track");
                            String trackId = jsonObject.getString("id");
                            Intent trackIntent = new Intent(getApplicationContext(), MusicPlayerActivity.class);
                            trackIntent.putExtra("trackId", Integer.parseInt(trackId));
                            // The track screen is opened at position 0 with hasNext set to true.
                            trackIntent.putExtra("currentTrack", 0);
                            trackIntent.putExtra("hasNext", true);
                            trackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(trackIntent);
                            break;
                        case "genre":
                            Log.e("Message:", "Type is genre");
                            String genreId = jsonObject.getString("id");
                            Intent genreIntent = new Intent(getApplicationContext(), SingleGenreActivity.class);
                            genreIntent.putExtra("genreId", Integer.parseInt(genreId));
                            genreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(genreIntent);
                            break;

                        case "native":
                            try {
                                Log.e("Message:", "Type is native");

                                // Every field is optional. Absent keys become null and are passed
                                // that way to CustomPushDialog.
                                String image = jsonObject.has("picture") ? jsonObject.getString("picture") : null;
                                String title = jsonObject.has("title") ? jsonObject.getString("title") : null;
                                String message = jsonObject.has("description") ? jsonObject.getString("description") : null;
                                String url = jsonObject.has("url") ? jsonObject.getString("url") : null;
                                String buttonText = jsonObject.has("btn_text") ? jsonObject.getString("btn_text") : null;

                                CustomPushDialog dialog = new CustomPushDialog(this, title, message, image, buttonText, url);
                                dialog.show();
                                // This break sits inside the try. Only a NullPointerException
                                // skips it and falls through to the update case below.
                                break;

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            // a failed native message is handled like an update message
                        case "update":
                            try {
                                Log.e("Message:", "Type is update");

                                String image = jsonObject.has("picture") ? jsonObject.getString("picture") : null;
                                String title = jsonObject.has("title") ? jsonObject.getString("title") : null;
                                String message = jsonObject.has("description") ? jsonObject.getString("description") : null;
                                String url = jsonObject.has("url") ? jsonObject.getString("url") : null;
                                String playStoreUrl = jsonObject.has("play_store_url") ? jsonObject.getString("play_store_url") : null;
                                String versionCode = jsonObject.has("version_code") ? jsonObject.getString("version_code") : null;

                                int currentVersion = AppUtils.getVersionCode(getApplicationContext());
                                // The dialog appears only when version_code is present and above
                                // the installed version. For example, installed 30 with "31" shows
                                // it, while "30" or an empty value shows nothing.
                                if (!TextUtils.isEmpty(versionCode) && currentVersion < Integer.parseInt(versionCode)) {
                                    CustomPushUpdateDialog dialog = new CustomPushUpdateDialog(this, title, message, image, url, playStoreUrl, viewModel.isPersianLanguage());
                                    dialog.show();
                                }
                                break;

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            // a failed update message falls back to opening the link
                        case "link":
                            try {
                                // Unlike the dialog cases, "url" is required here. If it is
                                // missing, a stack trace is printed and nothing opens.
                                String url = jsonObject.getString("url");
                                Intent browserIntent = new Intent(this, WebActivity.class);
                                browserIntent.putExtra("webAddress", url);
                                startActivity(browserIntent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            } catch (JSONException ex) {
                // Catches JSONException from reading "type" or "id" in any case. It logs the error
                // instead of passing it to the caller.
                Log.e("Push Exception : ", String.valueOf(ex));
            }
        }
    }

    @Override
    public void renderState(ForceUpdateResult result) {

    }
}
