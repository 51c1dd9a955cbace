/*
 * Offline screen with two pager tabs, playlists at index 0 and tracks at index 1, plus toolbar
 * refresh and close buttons. onCreate sets up the view model, inflates and binds the layout, then
 * builds the pager, which opens on the tracks page. Selecting a tab by click or swipe makes its
 * title bold and the other title regular, in Persian or Roboto fonts depending on the view model.
 * Refresh waits 1.5 seconds and restarts the process if the connected flag is set. Back is handed
 * to the playlists fragment once it exists, and refresh timers live in the injected disposables,
 * which onDestroy clears.
 */
package com.zalsanix.android.activities.offline;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragment;
import com.zalsanix.android.views.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class OfflineActivity extends BaseActivity<OfflineActivityView, OfflineActivityViewModel> {

    @BindView(R.id.imgToolbarRefresh)
    AppCompatImageView mImgToolbarRefresh;
    @BindView(R.id.imgToolbarIcon)
    AppCompatImageView mImgToolbarIcon;
    @BindView(R.id.imgToolbarClose)
    AppCompatImageView mImgToolbarClose;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tlOffline)
    SmartTabLayout mTlOffline;
    @BindView(R.id.vpOffline)
    CustomViewPager mVpOffline;
    @BindView(R.id.pbarOffline)
    ProgressBar mPbarOffline;

    /**
     * Set by OfflineActivityInjector.injectDisposables. The refresh handler and onDestroy both
     * dereference it, so it must be injected before either runs.
     */
    CompositeDisposable disposables;

    /**
     * Null until setupViewPager runs in onCreate, so getPagerAdapter returns null before then.
     */
    OfflinePagerAdapter pagerAdapter;

    @Override
    public void renderState(OfflineActivityView presenter) {
    }

    public OfflinePagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupViewPager, because its final setCurrentItem triggers
        // updateTabTypeface, which reads viewModel.
        initViewModel(OfflineActivityViewModel.class);
        setContentView(R.layout.activity_offline);
        ButterKnife.bind(this);

        setupViewPager();

        observeViewModel();
    }

    private void setupViewPager() {
        pagerAdapter = new OfflinePagerAdapter(this, getSupportFragmentManager());
        mVpOffline.setAdapter(pagerAdapter);

        // setViewPager builds the tab views from getPageTitle. updateTabTypeface later reaches
        // them as the TextView children of the tab layout's first child.
        mTlOffline.setViewPager(mVpOffline);
        mVpOffline.setPagingEnabled(true);
        // pagerAdapter.getCount() returns 2, so both pages stay alive and neither fragment is recreated
        // when switching tabs.
        mVpOffline.setOffscreenPageLimit(pagerAdapter.getCount());

        // Tab clicks and page swipes both end in updateTabTypeface, so the fonts follow the
        // selection either way.
        mTlOffline.setOnTabClickListener(this::updateTabTypeface);
        mTlOffline.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabTypeface(position);
            }
        });

        // With two pages this selects index 1, the tracks page. Moving off page 0 fires
        // onPageSelected, which sets the starting fonts.
        mVpOffline.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending refresh timer, so its callback cannot touch views of a
        // destroyed activity.
        disposables.dispose();
    }

    @OnClick({R.id.imgToolbarClose, R.id.imgToolbarRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToolbarRefresh:
                mImgToolbarRefresh.setVisibility(View.INVISIBLE);
                mPbarOffline.setVisibility(View.VISIBLE);
                // Wait briefly, then restart the app if the connection is back
                Disposable disposable = Observable.timer(1500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                l -> {
                                    // connected is read when the timer fires on the main thread,
                                    // not at click time.
                                    if (connected) {
                                        // Restarts the whole app process, so none of this
                                        // activity's state survives.
                                        ProcessPhoenix.triggerRebirth(getApplicationContext());
                                    } else {
                                        // Without a connection the progress bar goes away, the
                                        // button returns and dialog_internet_title is shown as a
                                        // toast.
                                        mPbarOffline.setVisibility(View.GONE);
                                        mImgToolbarRefresh.setVisibility(View.VISIBLE);
                                        showToast(getString(R.string.dialog_internet_title));
                                    }
                                },
                                e -> Log.e("offline", "error")
                        );
                // Kept in disposables, the same container that onDestroy disposes.
                disposables.add(disposable);
                break;
            case R.id.imgToolbarClose:
                onBackPressed();
                break;
        }
    }

    /**
     * Selects the pager page and styles both tab titles: the title at index position gets the bold
     * font and the other gets the regular one. For example, position 1 in Persian gives child 1
     * shabnam_bold and child 0 shabnam_regular.
     */
    private void updateTabTypeface(int position) {
        switch (position) {
            case 0:
                mVpOffline.setCurrentItem(0);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            case 1:
                mVpOffline.setCurrentItem(1);
                if (viewModel.isPersianLanguage()) {
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_bold));
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.shabnam_regular));
                } else {
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(1)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_bold));
                    ((TextView) ((ViewGroup) mTlOffline.getChildAt(0)).getChildAt(0)).setTypeface(ResourcesCompat.getFont(this, R.font.roboto_regular));
                }
                break;
            // Any other index is ignored. The adapter has only positions 0 and 1.
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // getExistingFragment(0) stays null until the adapter has instantiated the playlists page.
        // Once that page exists, back is passed to that fragment and the activity does not finish
        // here.
        if (((OfflinePagerAdapter) mVpOffline.getAdapter()).getExistingFragment(0) != null) {
            ((OfflinePlaylistsFragment) ((OfflinePagerAdapter) mVpOffline.getAdapter()).getExistingFragment(0)).onBackPressed();
        } else {
            // With no playlists fragment yet, back simply closes the activity.
            finish();
        }
    }
}
