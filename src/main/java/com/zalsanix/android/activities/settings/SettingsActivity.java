/*
 * Shows and edits the app's playback, notification and language settings, and keeps the mini
 * player in step with the background player service. bindSettingValues copies stored values from
 * the view model into the switches and labels, and onViewClicked lets the user change the
 * on-screen values. Only a submit tap writes the differences back; it then either restarts the
 * process after a language change or syncs the profile and closes. onResume binds to
 * PlayerBackgroundService unless App.getMode() is -1. The connection wires the player view to the
 * service's listener and event stream, and onPause disposes the subscription and unbinds.
 */
package com.zalsanix.android.activities.settings;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsanix.android.R;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.views.MediaPlayerView;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class SettingsActivity extends BaseActivity<SettingsResult, SettingsActivityViewModel>
{
    @BindView(R.id.imgBack)
    AppCompatImageView mImgBack;
    @BindView(R.id.txtToolbarTitle)
    AppCompatTextView mTxtToolbarTitle;
    @BindView(R.id.rlToolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.txtSettingLanguage)
    AppCompatTextView mTxtSettingLanguage;
    @BindView(R.id.imgSettingLanguage)
    AppCompatImageView mImgSettingLanguage;
    @BindView(R.id.rlSettingChangeLanguage)
    RelativeLayout mRlSettingChangeLanguage;
    @BindView(R.id.txtSettingSongQuality)
    AppCompatTextView mTxtSettingSongQuality;
    @BindView(R.id.imgSettingSongQuality)
    AppCompatImageView mImgSettingSongQuality;
    @BindView(R.id.rlSettingSongQuality)
    RelativeLayout mRlSettingSongQuality;
    @BindView(R.id.imgSettingAutoPlay)
    AppCompatImageView mImgSettingAutoPlay;
    @BindView(R.id.swSettingAutoPlay)
    SwitchCompat mSwSettingAutoPlay;
    @BindView(R.id.rlSettingAutoPlay)
    RelativeLayout mRlSettingAutoPlay;
    @BindView(R.id.imgSettingNotification)
    AppCompatImageView mImgSettingNotification;
    @BindView(R.id.swSettingNotification)
    SwitchCompat mSwSettingNotification;
    @BindView(R.id.rlSettingNotification)
    RelativeLayout mRlSettingNotification;
    @BindView(R.id.imgSettingCover)
    AppCompatImageView mImgSettingCover;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.imgSettingCache)
    AppCompatImageView mImgSettingCache;
    @BindView(R.id.rlSettingClearCache)
    RelativeLayout mRlSettingClearCache;
    @BindView(R.id.imgSettingClearCache)
    AppCompatImageView mImgSettingClearCache;
    @BindView(R.id.llSubmit)
    LinearLayout mLlSubmit;
    @BindView(R.id.txtQuality64)
    AppCompatTextView mTxtQuality64;
    @BindView(R.id.txtQuality128)
    AppCompatTextView mTxtQuality128;
    @BindView(R.id.txtQuality320)
    AppCompatTextView mTxtQuality320;
    @BindView(R.id.llSongQuality)
    LinearLayout mLlSongQuality;
    @BindView(R.id.slSongQuality)
    SwipeLayout mSlSongQuality;
    @BindView(R.id.llLanguage)
    LinearLayout mLlLanguage;
    @BindView(R.id.slLanguage)
    SwipeLayout mSlLanguage;
    @BindView(R.id.mediaPlayerView)
    MediaPlayerView mMediaPlayerView;
    @BindView(R.id.toolbarDivider)
    View mToolbarDivider;
    @BindView(R.id.llSettings)
    LinearLayout mLlSettings;
    @BindView(R.id.txtLanguageFa)
    AppCompatTextView mTxtLanguageFa;
    @BindView(R.id.txtLanguageEn)
    AppCompatTextView mTxtLanguageEn;

    /**
     * Subscription to the service's eventSubject; it is replaced on each connection and disposed
     * in onPause.
     */
    Disposable disposable;
    private PlayerBackgroundService playerService;
    /**
     * Set in onResume before binding, so unbindAndStopService, which can only run after a
     * connection, has an intent to stop.
     */
    private Intent serviceIntent;
    /**
     * Set to true in onResume as soon as bindService is called, before onServiceConnected runs, so
     * onPause unbinds even if the connection never completed. It is cleared on unbind or
     * disconnect.
     */
    private boolean serviceBound = false;

    /**
     * ServiceConnection callbacks arrive on the main thread, so they can update views directly.
     */
    private ServiceConnection serviceConnection = new ServiceConnection()
    {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            PlayerBackgroundService.LocalBinder myBinder = (PlayerBackgroundService.LocalBinder) service;
            serviceBound = true;
            playerService = myBinder.getService();
            // The view copies the current track list, index, play state and album from the service
            // before the listener is attached, so it starts on what is already playing.
            mMediaPlayerView.setTrackModel(new TrackPage(playerService.getCurrentIndex(), playerService.getTracks()));
            mMediaPlayerView.setPlayPauseStatus(playerService.getPlayerState());
            mMediaPlayerView.setAlbumId(playerService.getAlbumId());
            // Later song changes update the track, playlist id and album id on the view, and
            // progress values are passed straight to setPlayPauseStatus.
            playerService.setListener(new PlaybackListener()
            {
                @Override
                public void onPrepared()
                {
                    mMediaPlayerView.hide();
                }

                @Override
                public void onSongChanged(TrackPage album)
                {
                    mMediaPlayerView.setTrackModel(album);
                    mMediaPlayerView.setPlaylistId(playerService.getPlaylistId());
                    mMediaPlayerView.setAlbumId(playerService.getAlbumId());
                }

                @Override
                public void onProgress(int progress)
                {
                    mMediaPlayerView.setPlayPauseStatus(progress);
                }
            });
            disposable = playerService.eventSubject.subscribe(bundle ->
            {
                // Only an event whose action is 1002 and whose value is 2000 triggers
                // unbindAndStopService, and only while serviceBound is still true.
                if (bundle.getInt("action") == 1002 && serviceBound)
                {
                    if (bundle.getInt("value") == 2000)
                        unbindAndStopService();
                }
            });
            // Applies the same stop rule to the state read at connect time, not only to later
            // events.
            if (playerService.getPlayerState() == 2000)
                unbindAndStopService();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0)
        {
            // Only clears the flag; the event subscription stays until onPause disposes it.
            serviceBound = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // ButterKnife.bind must run before bindSettingValues writes into the bound views, and
        // initViewModel must set viewModel before bindSettingValues reads it.
        ButterKnife.bind(this);

        initViewModel(SettingsActivityViewModel.class);
        bindSettingValues();
    }

    @Override
    public void renderState(SettingsResult state)
    {

    }

    private void bindSettingValues()
    {
        // The language label follows isPersianLanguage(): true shows Farsi, false shows English.
        if (viewModel.isPersianLanguage())
            mTxtSettingLanguage.setText(getString(R.string.settings_language_fa));
        else
            mTxtSettingLanguage.setText(getString(R.string.settings_language_en));

        // Uses the same index mapping as the profile upload: 0, 1 and 2 pick the 64, 128 and 320
        // labels, and any other index shows 128.
        switch (viewModel.getSongQuality())
        {
            case 0:
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_64kb));
                break;
            case 1:
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_128kb));
                break;
            case 2:
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_320kb));
                break;
            default:
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_128kb));
                break;
        }

        // The switch text mirrors the checked state; the click handler in onViewClicked keeps it
        // in step afterwards.
        if (viewModel.isAutoPlayEnabled())
        {
            mSwSettingAutoPlay.setChecked(true);
            mSwSettingAutoPlay.setText(getString(R.string.settings_on));
        } else
        {
            mSwSettingAutoPlay.setChecked(false);
            mSwSettingAutoPlay.setText(getString(R.string.settings_off));
        }

        if (viewModel.isNotificationEnabled())
        {
            mSwSettingNotification.setChecked(true);
            mSwSettingNotification.setText(getString(R.string.settings_on));
        } else
        {
            mSwSettingNotification.setChecked(false);
            mSwSettingNotification.setText(getString(R.string.settings_off));
        }

        // PullOut slides each row's option panel in from the right edge beside the surface;
        // llSongQuality and llLanguage hold the choices handled in onViewClicked.
        mSlSongQuality.setShowMode(SwipeLayout.ShowMode.PullOut);
        mSlLanguage.setShowMode(SwipeLayout.ShowMode.PullOut);
        mSlSongQuality.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.llSongQuality));
        mSlLanguage.addDrag(SwipeLayout.DragEdge.Right, findViewById(R.id.llLanguage));

        // setOnClickListener in these callbacks replaces the click binding that ButterKnife made
        // for slLanguage and slSongQuality. After a row first opens or closes, its onViewClicked
        // case no longer runs.
        mSlLanguage.addSwipeListener(new SwipeLayout.SwipeListener()
        {
            @Override
            public void onClose(SwipeLayout layout)
            {
                // Each callback swaps the row's click handler. After onClose, a tap calls open(true,
                // Right); after onOpen, a tap calls close(true).
                mTxtSettingLanguage.setVisibility(View.VISIBLE);
                mSlLanguage.setOnClickListener(view -> mSlLanguage.open(true, SwipeLayout.DragEdge.Right));
            }

            @Override
            public void onStartOpen(SwipeLayout layout)
            {
                // The current-value label is hidden while the row opens and shown again in
                // onClose; the option handlers in onViewClicked also show it.
                mTxtSettingLanguage.setVisibility(View.GONE);
            }

            @Override
            public void onOpen(SwipeLayout layout)
            {
                mSlLanguage.setOnClickListener(view -> mSlLanguage.close(true));
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset)
            {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int surfaceLeft, int surfaceTop)
            {

            }

            @Override
            public void onStartClose(SwipeLayout layout)
            {

            }
        });

        // Same open and close handling as the language row, applied to the quality row.
        mSlSongQuality.addSwipeListener(new SwipeLayout.SwipeListener()
        {
            @Override
            public void onClose(SwipeLayout layout)
            {
                mTxtSettingSongQuality.setVisibility(View.VISIBLE);
                mSlSongQuality.setOnClickListener(view -> mSlSongQuality.open(true, SwipeLayout.DragEdge.Right));
            }

            @Override
            public void onStartOpen(SwipeLayout layout)
            {
                mTxtSettingSongQuality.setVisibility(View.GONE);
            }

            @Override
            public void onOpen(SwipeLayout layout)
            {
                mSlSongQuality.setOnClickListener(view -> mSlSongQuality.close(true));
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float leftOffset, float topOffset)
            {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int surfaceLeft, int surfaceTop)
            {

            }

            @Override
            public void onStartClose(SwipeLayout layout)
            {

            }
        });
    }

    private void clearCache(Context context)
    {
        try
        {
            // deleteRecursive receives the cache directory itself, not just its contents. Its
            // result is ignored and any exception is dropped, so the caller's success toast
            // appears even when deletion stopped early.
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e)
        {
        }
    }

    private boolean settingsChanged;

    private boolean deleteRecursive(File fileOrDirectory)
    {
        // Works depth first: children are deleted before their directory, because File.delete
        // fails on a non-empty directory. The first child that fails stops the walk and returns
        // false, leaving the remaining entries in place.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
        {
            // list() returns null when the directory cannot be read, which throws here;
            // clearCache's catch absorbs the exception.
            for (String child : fileOrDirectory.list())
            {
                boolean first = deleteRecursive(new File(fileOrDirectory, child));
                if (!first)
                    return false;
            }
            return fileOrDirectory.delete();
        }
        // A null argument, or a path that is neither a file nor a directory, returns false.
        return fileOrDirectory != null && fileOrDirectory.isFile() && fileOrDirectory.delete();
    }

    @OnClick({R.id.swSettingAutoPlay, R.id.swSettingNotification, R.id.rlSettingClearCache,
            R.id.imgBack, R.id.slSongQuality, R.id.slLanguage, R.id.txtQuality64, R.id.txtQuality128,
            R.id.txtQuality320, R.id.txtLanguageEn, R.id.txtLanguageFa, R.id.llSubmit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Option taps only change the on-screen label and highlight the submit button; nothing
            // is stored until llSubmit is tapped.
            case R.id.txtQuality64:
                mSlSongQuality.close(true);
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_64kb));
                mTxtSettingSongQuality.setVisibility(View.VISIBLE);
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
            case R.id.txtQuality128:
                mSlSongQuality.close(true);
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_128kb));
                mTxtSettingSongQuality.setVisibility(View.VISIBLE);
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
            case R.id.txtQuality320:
                mSlSongQuality.close(true);
                mTxtSettingSongQuality.setText(getString(R.string.settings_quality_320kb));
                mTxtSettingSongQuality.setVisibility(View.VISIBLE);
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
            case R.id.txtLanguageEn:
                mSlLanguage.close(true);
                mTxtSettingLanguage.setText(getString(R.string.settings_language_en));
                mTxtSettingLanguage.setVisibility(View.VISIBLE);
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
            case R.id.txtLanguageFa:
                mSlLanguage.close(true);
                mTxtSettingLanguage.setText(getString(R.string.settings_language_fa));
                mTxtSettingLanguage.setVisibility(View.VISIBLE);
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
            case R.id.llSubmit:
                // Stays at index 1 if the label matches none of the three literals in the switch
                // below.
                int quality = 1;
                // Each setting is compared with its stored value and written only when it differs;
                // every write sets settingsChanged.
                if (mSwSettingAutoPlay.isChecked() != viewModel.isAutoPlayEnabled())
                {
                    viewModel.setAutoplay(mSwSettingAutoPlay.isChecked());
                    settingsChanged = true;
                }
                // The topic subscription follows the switch; it runs before the stored value is
                // updated, so the check below then finds nothing left to change.
                if (mSwSettingNotification.isChecked() != viewModel.isNotificationEnabled())
                {
                    if (mSwSettingNotification.isChecked())
                        FirebaseMessaging.getInstance().subscribeToTopic(AppConstants.newTrackKey);
                    else
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(AppConstants.newTrackKey);
                    viewModel.setAllowNotification(mSwSettingNotification.isChecked());
                    settingsChanged = true;
                }
                if (mSwSettingNotification.isChecked() != viewModel.isNotificationEnabled())
                {
                    viewModel.setAllowNotification(mSwSettingNotification.isChecked());
                    settingsChanged = true;
                }

                // map the displayed quality label back to its stored index
                switch (mTxtSettingSongQuality.getText().toString())
                {
                    case "64 KB":
                        quality = 0;
                        break;
                    case "128 KB":
                        quality = 1;
                        break;
                    case "320 KB":
                        quality = 2;
                        break;
                }
                // Example: the label "320 KB" gives 2; with 1 stored, setSongQuality(2) runs and
                // settingsChanged becomes true.
                if (quality != viewModel.getSongQuality())
                {
                    viewModel.setSongQuality(quality);
                    settingsChanged = true;
                }

                // The language choice is read back from the label text by comparing it with the fa
                // string resource; any other text counts as English.
                boolean farsi = mTxtSettingLanguage.getText().toString().equals(getString(R.string.settings_language_fa));
                if (viewModel.isPersianLanguage() != farsi)
                {
                    // Both branches set the same user-change flag and profile-update flag and
                    // differ only in the language value written.
                    if (farsi)
                    {
                        viewModel.setUserChangeLanguage(true);
                        viewModel.setPersianLanguage(true);
                        if (viewModel.isUserLoggedIn())
                            viewModel.setNeedToUpdateProfile(true);
                    } else
                    {
                        viewModel.setUserChangeLanguage(true);
                        viewModel.setPersianLanguage(false);
                        if (viewModel.isUserLoggedIn())
                            viewModel.setNeedToUpdateProfile(true);
                    }
                    // The autoplay, notification and quality writes above have already reached the
                    // view model before the restart. This path neither calls syncProfile nor
                    // finishes; logged-in users are only flagged for a profile update.
                    ProcessPhoenix.triggerRebirth(getApplicationContext());
                } else
                {
                    // With no written difference the screen stays open and only a toast is shown.
                    if (settingsChanged)
                    {
                        // syncProfile runs only when isUserLoggedIn() is true.
                        if (viewModel.isUserLoggedIn())
                            viewModel.syncProfile();
                        // finish runs whether or not syncProfile was called, so a logged-out user
                        // simply leaves the screen.
                        finish();
                    } else
                        showToastRes(R.string.settings_not_changed);
                }
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.rlSettingClearCache:
                clearCache(this);
                showToastRes(R.string.settings_clear_cache_successfully);
                break;
            case R.id.slLanguage:
                mSlLanguage.open(true, SwipeLayout.DragEdge.Right);
                break;
            case R.id.slSongQuality:
                mSlSongQuality.open(true, SwipeLayout.DragEdge.Right);
                break;
            // Switch taps update the on/off text and highlight submit; the stored value changes
            // only on submit.
            case R.id.swSettingAutoPlay:
                if (mSwSettingAutoPlay.isChecked())
                    mSwSettingAutoPlay.setText(getString(R.string.settings_on));
                else
                    mSwSettingAutoPlay.setText(getString(R.string.settings_off));
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
            case R.id.swSettingNotification:
                if (mSwSettingNotification.isChecked())
                    mSwSettingNotification.setText(getString(R.string.settings_on));
                else
                    mSwSettingNotification.setText(getString(R.string.settings_off));
                mLlSubmit.setBackground(getResources().getDrawable(R.drawable.bg_gr_settings_submit_active));
                break;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Disposing first stops eventSubject callbacks from reaching an activity that is being
        // paused and unbound.
        if (disposable != null)
            disposable.dispose();
        if (serviceBound)
        {
            // Unbinds through the application context, the same context that bindService used in
            // onResume.
            getApplicationContext().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume()
    {
        super.onResume();
        // When App.getMode() is -1, no service is bound and the player view is hidden. Otherwise
        // the binding is redone on every resume, matching the unbind in onPause.
        if (App.getMode() != -1)
        {
            serviceIntent = new Intent(this, PlayerBackgroundService.class);
            getApplicationContext().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            serviceBound = true;
            mMediaPlayerView.show();
        } else
            mMediaPlayerView.hide();
    }


    private void unbindAndStopService()
    {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread. The serviceBound check inside makes a second call do nothing.
        runOnUiThread(() ->
        {
            if (serviceBound)
            {
                getApplicationContext().unbindService(serviceConnection);
                getApplicationContext().stopService(serviceIntent);
                serviceBound = false;
            }
        });
    }
}
