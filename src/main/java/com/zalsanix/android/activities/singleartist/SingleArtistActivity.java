/*
 * Shows one artist's page: it reads the artist id from the launching intent, asks
 * SingleArtistActivityViewModel to load the artist, and turns each ArtistResult code handed to
 * renderState into view changes such as header images, follower count, the tab pager and the
 * follow or unfollow button. Follow state lives in the following field, which is set both from
 * server answers and from the user's taps, and each change also joins or leaves the artist's
 * Firebase messaging topic. App bar state callbacks enable the follow button on EXPANDED and
 * disable it otherwise, and tab selection swaps bold and regular fonts per locale.
 */
package com.zalsanix.android.activities.singleartist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.ArtistCollapsingImageLayout;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.views.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Registers itself with ControllableAppBarLayout for EXPANDED, COLLAPSED and IDLE changes; the
 * AppBarLayout offset callback is implemented but left empty.
 */
public class SingleArtistActivity extends BaseActivity<ArtistResult, SingleArtistActivityViewModel> implements
        AppBarLayout.OnOffsetChangedListener, ControllableAppBarLayout.OnStateChangeListener {
    @BindView (R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView (R.id.imgBack)
    ImageView mImgBack;
    @BindView (R.id.toolbar)
    Toolbar mToolbar;
    @BindView (R.id.imgAvatar)
    SimpleDraweeView mImgAvatar;
    @BindView (R.id.txtArtistName)
    TextView mTxtArtistName;
    @BindView (R.id.tlArtist)
    SmartTabLayout mTlArtist;
    @BindView (R.id.appBar)
    ControllableAppBarLayout mAppBar;
    @BindView (R.id.vpArtist)
    CustomViewPager mVpArtist;
    @BindView (R.id.ctlSingleArtist)
    ArtistCollapsingImageLayout mCtlSingleArtist;
    @BindView (R.id.txtFollow)
    AppCompatImageView mTxtFollow;
    @BindView (R.id.txtFollowCount)
    AppCompatTextView mTxtFollowCount;
    @BindView(R.id.rlFollow)
    RelativeLayout mRlFollow;
    @BindView(R.id.txtArtistFollow)
    AppCompatTextView mTxtArtistFollow;
    @BindView(R.id.llArtistFollow)
    LinearLayout mLlArtistFollow;
    @BindView(R.id.llArtistUnFollow)
    LinearLayout mLlArtistUnFollow;
    @BindView(R.id.rlArtistFollow)
    RelativeLayout mRlArtistFollow;

    ArtistPagerAdapter artistPagerAdapter;
    /**
     * Holds the full name from the last bind so the EXPANDED state can restore it after IDLE has
     * cut the shown text to 14 characters.
     */
    String artistName;
    /**
     * artistId comes from the intent extra and keys every load, follow call and messaging topic;
     * both ids default to 0 when the extra is absent.
     */
    private int artistId, playlistId;
    /**
     * Mirrors whether the user follows this artist; set by server checks in renderState and
     * flipped by each follow tap, it decides whether the next tap follows or unfollows.
     */
    private boolean following;
    /**
     * Holds the current re-enable timer so its own callback can dispose it after the sixth tick.
     */
    private Disposable followTimerDisposable;
    CompositeDisposable compositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel(SingleArtistActivityViewModel.class);
        setContentView(R.layout.activity_single_artist);
        // Binding must follow setContentView, since ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        artistId = getIntent().getIntExtra("artistId", 0);
        playlistId = getIntent().getIntExtra("playlistId", 0);
        setupToolbar();
        setupAppBarListener();
        // Starts the artist fetch; the view model hands the outcome back as an ArtistResult whose
        // code renderState switches on.
        viewModel.loadArtist(artistId);
        observeViewModel();
        // isAdFree reports the repository's download-enabled flag; when it is true no interstitial
        // is requested.
        if (!viewModel.isAdFree()) {
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        // Builds, loads and shows an interstitial in one go: nothing appears until onAdLoaded
        // fires, and the failure, open, close and leave callbacks do nothing.
        final InterstitialAd interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                // show the interstitial as soon as it is ready
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void renderState(ArtistResult state) {
        // Code 1001 binds the artist, 1002 reloads, 1003 applies a follow check, 1004 resets to
        // not following, 1005 updates the follower count and 1006 only logs; any other code is
        // ignored.
        switch (state.code) {
            case 1001:
                // A 1001 without an artist is ignored; with one, the page is bound and, for a
                // logged-in user, likeTrack runs repository.checkFollow so the follow button can
                // reflect the server.
                if (state.artist != null) {
                    bindArtist(state.artist);
                    if (viewModel.isUserLoggedIn()) {
                        viewModel.likeTrack(artistId);
                    }
                }
                break;
            case 1002:
                viewModel.loadArtist(artistId);
                break;
            case 1003:
                if (state.checkFollowLike != null) {
                    // A check value of 2 means following, the same action number followArtist
                    // sends to follow; any other value shows the follow button. The topic name is
                    // artist_ plus the id, for example artist_42.
                    if (state.checkFollowLike.value() == 2) {
                        FirebaseMessaging.getInstance().subscribeToTopic("artist_" + artistId);
                        mLlArtistFollow.setVisibility(View.GONE);
                        mLlArtistUnFollow.setVisibility(View.VISIBLE);
                        following = true;

                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("artist_" + artistId);
                        mLlArtistFollow.setVisibility(View.VISIBLE);
                        mLlArtistUnFollow.setVisibility(View.GONE);
                        following = false;

                    }
                }
                break;
            case 1004:
                mLlArtistFollow.setVisibility(View.VISIBLE);
                mLlArtistUnFollow.setVisibility(View.GONE);
                following = false;
                break;
            case 1005:
                if (state.action != null) {
                    // The count is only replaced once bindArtist has filled the view, since
                    // bindArtist always writes either a count or 0; before that, an empty view is
                    // left empty.
                    if (mTxtFollowCount != null) {
                        if (!TextUtils.isEmpty(mTxtFollowCount.getText().toString()))
                            mTxtFollowCount.setText(AppUtils.humanReadableCount(state.action.likeCount()));
                    }
                }
                break;
            case 1006:
                // A failed follow call only logs here; the button and the following flag keep the
                // change made when it was tapped.
                Log.d("action follow", "failed");
                break;
        }
    }

    private void bindArtist(ArtistModel artist) {
        // Each image and the name are only applied when non-empty, so a missing value leaves what
        // the view already shows.
        if (!TextUtils.isEmpty((artist.wallpaper()))) {
            mImgBackground.setImageURI(Uri.parse(artist.wallpaper()));
        }
        if (!TextUtils.isEmpty(artist.image())) {
            mImgAvatar.setImageURI(Uri.parse(artist.image()));
        }
        if (!TextUtils.isEmpty(artist.name())) {
            artistName = artist.name();
        }
        if (!TextUtils.isEmpty(artist.name())) {
            mTxtArtistName.setText(artist.name());
        }
        // followerCount is a string; Integer.parseInt throws NumberFormatException if it is not a
        // plain integer, and a null count shows 0.
        if (artist.followerCount() != null) {
            mTxtFollowCount.setText(AppUtils.humanReadableCount(Integer.parseInt(artist.followerCount())));
        } else {
            mTxtFollowCount.setText("0");
        }
        resetCollapsedTitle();
        // The pager is rebuilt from this model on every bind, replacing the previous adapter.
        setupViewPager(artist);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setupViewPager(final ArtistModel model) {
        artistPagerAdapter = new ArtistPagerAdapter(this,
                getSupportFragmentManager(), artistId, model);
        mVpArtist.setAdapter(artistPagerAdapter);
        mTlArtist.setViewPager(mVpArtist);
        mVpArtist.setPagingEnabled(true);
        // With the limit equal to the tab count, every tab's page stays created, so switching tabs
        // does not rebuild a fragment.
        mVpArtist.setOffscreenPageLimit(artistPagerAdapter.getCount());
        // An isPodcast value of exactly 1 means two tabs, otherwise three; the same test picks the
        // font handler for taps here and for swipes in onPageSelected.
        if (!TextUtils.isEmpty(model.isPodcast()) && model.isPodcast().equals("1")) {
            mTlArtist.setOnTabClickListener(this::selectTwoTabFonts);
        }else {
            mTlArtist.setOnTabClickListener(this::selectThreeTabFonts);
        }

        mTlArtist.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                if (!TextUtils.isEmpty(model.isPodcast()) && model.isPodcast().equals("1")) {
                    selectTwoTabFonts(i);
                }else {
                    selectThreeTabFonts(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });

        // Opens on the last tab, e.g. index 2 when there are three tabs.
        mVpArtist.setCurrentItem(artistPagerAdapter.getCount() - 1);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }

    private void setupAppBarListener() {
        // setOnStateChangeListener here and addOnStateChangeListener in onResume both register
        // this activity; onPause removes it.
        mAppBar.setOnStateChangeListener(this);

    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    public void onResume() {
        super.onResume();
        mAppBar.addOnStateChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the collapsing layout paused before dropping the state listener; EXPANDED clears
        // this mark again.
        mCtlSingleArtist.setOnPausedCalled(true);
        mAppBar.removeOnStateChangeListener(this);
    }

    private void resetCollapsedTitle() {
        mCtlSingleArtist.setmTitleLeftCollapsed(0);
    }


    @Override
    public void onStateChanged(ControllableAppBarLayout.AppBarState state) {
        // Follow taps are enabled only while the bar is EXPANDED; COLLAPSED and IDLE disable the
        // button.
        switch (state) {
            case EXPANDED:
                // Restores the full name saved in bindArtist, undoing the IDLE cut.
                mTxtArtistName.setText(artistName);
                mRlArtistFollow.setEnabled(true);
                mCtlSingleArtist.setOnPausedCalled(false);
                break;
            case COLLAPSED:
                mCtlSingleArtist.setOnPausedCalled(true);
                mRlArtistFollow.setEnabled(false);

                break;
            case IDLE:
                mImgAvatar.setVisibility(View.VISIBLE);
                mRlArtistFollow.setEnabled(false);
                mTxtArtistName.setVisibility(View.VISIBLE);
                // Names longer than 14 characters keep their first 14 plus three dots, so a
                // 20-character name shows as 17 characters.
                if (mTxtArtistName.getText().length() > 14) {
                    mTxtArtistName.setText(mTxtArtistName.getText().subSequence(0, 14) + "...");
                }
                break;
        }
    }


    @OnClick({R.id.rlFollow, R.id.rlArtistFollow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlArtistFollow:
                // Logged-out users are sent to LoginActivity instead of toggling.
                if (viewModel.isUserLoggedIn()) {
                    mRlArtistFollow.setEnabled(false);
                    // keep the follow button disabled for six seconds
                    followTimerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Long tick) -> {
                                // interval emits 0 at once and then 1, 2 and so on each second, so
                                // tick 6 arrives about six seconds after the tap, re-enables the
                                // button and stops the timer.
                                if (tick == 6) {
                                    mRlArtistFollow.setEnabled(true);
                                    followTimerDisposable.dispose();
                                }
                            });
                    // Adding the timer to compositeDisposable ties it to onDestroy, whose clear()
                    // disposes it if the six seconds have not passed.
                    compositeDisposable.add(followTimerDisposable);
                    // The view and the following flag switch before the server answers;
                    // followArtist sends action 2 to follow and 0 to unfollow.
                    if (!following) {
                        FirebaseMessaging.getInstance().subscribeToTopic("artist_" + artistId);
                        viewModel.followArtist(artistId, 2);
                        mLlArtistFollow.setVisibility(View.GONE);
                        mLlArtistUnFollow.setVisibility(View.VISIBLE);
                        following = true;

                    } else {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic("artist_" + artistId);
                        viewModel.followArtist(artistId, 0);
                        mLlArtistFollow.setVisibility(View.VISIBLE);
                        mLlArtistUnFollow.setVisibility(View.GONE);
                        following = false;
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    /**
     * The tab strip's first child holds one TextView per tab; the chosen index gets the bold face
     * and the other two the regular one, Shabnam for Persian and Roboto otherwise, and indexes
     * outside 0 to 2 change nothing.
     */
    private void selectThreeTabFonts(int i) {
        switch (i) {
            case 0:
                mVpArtist.setCurrentItem(0);
                if (viewModel.isPersianLocale()) {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(2)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(2)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            case 1:
                mVpArtist.setCurrentItem(1);
                if (viewModel.isPersianLocale()) {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(2)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(2)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            case 2:
                mVpArtist.setCurrentItem(2);
                if (viewModel.isPersianLocale()) {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(2)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(2)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));

                }
                break;
        }
    }

    /**
     * Two-tab variant for podcasts: the same bold and regular swap over indexes 0 and 1 only.
     */
    private void selectTwoTabFonts(int i) {
        switch (i) {
            case 0:
                mVpArtist.setCurrentItem(0);
                if (viewModel.isPersianLocale()) {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            case 1:
                mVpArtist.setCurrentItem(1);
                if (viewModel.isPersianLocale()) {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlArtist.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
        }
    }
}
