/*
 * Runs music playback as a long-lived Android service. It holds the track list and the current
 * index, drives a PlayerManager, and keeps a foreground notification, lockscreen or media-session
 * metadata and media-button handling in step with it. Playback is started by intents to
 * onStartCommand, by bound clients through LocalBinder, or through the static instance. Each path
 * moves currentIndex according to the RepeatMode and then loads that track, taking a matching
 * MediaStore file over the remote URL when one is found. Player callbacks set playerState and push
 * progress, position, state events and track changes to RxJava PublishSubjects and the
 * PlaybackListener. Audio focus and call state pause and resume playback, and stop() tears all of
 * it down and ends the service.
 */
package com.zalsanix.android.services;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.base.BaseService;
import com.zalsanix.android.notification.MediaNotificationBuilder;
import com.zalsanix.android.player.PlaybackListener;
import com.zalsanix.android.player.PlayerEventListener;
import com.zalsanix.android.player.PlayerManager;
import com.zalsanix.android.player.RepeatMode;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.receiver.HardButtonReceiver;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.ImageLoader;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * onCreate stores the running object in the static instance field, and stop and onDestroy clear it
 * to null, so static callers such as the media-button code must null-check getInstance().
 */
public class PlayerBackgroundService extends BaseService<PlayerEvent, PlayerBackgroundServiceViewModel> {

    /**
     * Index into tracks of the playing track. playCurrent and onTracksChanged check it against the
     * list size, but loadCurrentTrack, notifyTrackChanged and the "startforeground" branch index
     * the list directly, so it must be valid before they run.
     */
    public int currentIndex = 0;
    // 2000 idle, 2001 playing, 2002 paused
    int playerState = 2000;
    /**
     * Emits the elapsed-seconds counter once per second from startProgressTimer while playerState
     * is 2001.
     */
    public io.reactivex.subjects.PublishSubject<Integer> progressSubject;
    public io.reactivex.subjects.PublishSubject<TrackPage> trackChangeSubject;
    /**
     * Emits player.getPosition() once per second from startDownloadTimer.
     */
    public io.reactivex.subjects.PublishSubject<Integer> downloadSubject;
    /**
     * Carries Bundles from buildBundle with "action" and "value" keys, plus "duration" for the
     * playing event; emitted on each state change, on onPlaying and on stop.
     */
    public io.reactivex.subjects.PublishSubject<Bundle> eventSubject;
    /**
     * Seconds counter that the progress timer increments; seekTo writes the same value it passes
     * to the player, and stop resets it to 0.
     */
    int position;
    private PlayerManager player;
    private final IBinder binder = new LocalBinder();
    /**
     * Hold the running interval subscriptions; a timer is started only when its field is null or
     * disposed, so at most one of each runs at a time.
     */
    private io.reactivex.disposables.Disposable progressDisposable, downloadDisposable;
    private List<TrackModel> tracks;
    /**
     * LOOP is the default, so next() wraps from the last track to the first until another mode is
     * set.
     */
    private RepeatMode playMode = RepeatMode.LOOP;
    private MediaNotificationBuilder notificationFactory;
    private PlaybackListener callback;
    private AudioManager audioManager;
    /**
     * A nonzero albumId switches play reporting to the album variant; both ids are forwarded to
     * the player activity.
     */
    private int playlistId, albumId;
    /**
     * Set only when a transient focus loss paused active playback, so that a later focus gain
     * resumes that case alone.
     */
    private boolean pausedByFocus;

    // running service instance
    public static PlayerBackgroundService instance;

    // RemoteControlClient for lockscreen controls
    private RemoteControlClient remoteClient;
    /**
     * Registered with AudioManager on every SDK level in setupMediaSession and unregistered in
     * onDestroy.
     */
    private ComponentName mediaButtonReceiver;
    /**
     * Created only on Lollipop and above, while remoteClient is created only below it;
     * updateMetadata and onDestroy branch on the same SDK check.
     */
    private MediaSessionCompat mediaSession;

    // volume settings
    private final float fullVolume = 1.0f;
    /**
     * Applied on a duckable focus loss; fullVolume is restored on a later gain only when playback
     * is running and was not paused by focus.
     */
    private final float duckVolume = 0.2f;

    @Override
    public void onCreate() {
        super.onCreate();
        initViewModel(PlayerBackgroundServiceViewModel.class);
        instance = this;
        notificationFactory = new MediaNotificationBuilder();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setupMediaSession();
        setupPlayer();
    }

    private void setupMediaSession() {
        // The component is built on both branches because AudioManager registers it at the end of
        // the method for either SDK path.
        mediaButtonReceiver = new ComponentName(this, HardButtonReceiver.class);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (remoteClient == null) {
                Intent si = new Intent(Intent.ACTION_MEDIA_BUTTON);
                // The lockscreen client sends ACTION_MEDIA_BUTTON broadcasts through a
                // PendingIntent with request code 0 and no flags.
                remoteClient = new RemoteControlClient(PendingIntent.getBroadcast(this, 0, si, 0));
                audioManager.registerRemoteControlClient(remoteClient);
            }
        } else {
            if (mediaSession == null) {
                // The null checks make repeated calls keep the existing session or client instead
                // of creating another.
                mediaSession = new MediaSessionCompat(this, "PlayerServiceMediaSession");
                mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
                mediaSession.setActive(true);
                // Handle Media Button for Lollipop
                mediaSession.setCallback(new MediaSessionCompat.Callback() {
                    @Override
                    public boolean onMediaButtonEvent(Intent evtIntent) {
                        // Every media button intent the session receives is routed here, and
                        // returning true marks it as handled.
                        handleMediaButton(evtIntent);
                        return true;
                    }
                });
            }
        }

        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    }

    /**
     * Handle the incoming Media Button Event from the media session
     *
     * @param evtIntent the intent
     */
    private void handleMediaButton(Intent evtIntent) {
        // Click timing is kept in static AppConstants fields, so it survives across separate key
        // events.
        KeyEvent event = evtIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // record event time timestamp
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The press time is stored so that the release can tell a tap from a hold.
            AppConstants.lastUpdateTime = System.currentTimeMillis();
        }
        // all event must be processed separately after an ACTION_UP
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // remove all pending runnables
            handler.removeCallbacksAndMessages(null);
            // Clearing the handler first cancels a pending delayed next() from a double click when
            // another release arrives, so a third click yields only previous().
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_MEDIA_NEXT) {
                // Skips act on the static instance, which is this service while running and null
                // after stop.
                if (getInstance() != null)
                    getInstance().next();
            } else if (code == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                if (getInstance() != null)
                    getInstance().previous();
            } else if (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (getInstance() != null) {
                    // Only states 2001 and 2002 toggle; in 2000, 2003 or any other state the press
                    // does nothing.
                    if (getInstance().getPlayerState() == 2001)
                        getInstance().pause();
                    else if (getInstance().getPlayerState() == 2002)
                        getInstance().play();
                }
            } else if (code == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (getInstance() != null) {
                    // A PLAY key is treated as a toggle too, so pressing it while playing pauses.
                    if (getInstance().getPlayerState() == 2001)
                        getInstance().pause();
                    else if (getInstance().getPlayerState() == 2002)
                        getInstance().play();
                }
            } else if (code == KeyEvent.KEYCODE_HEADSETHOOK) {
                if (getInstance() != null) {
                    // Each headset click toggles play/pause first and is only then counted, so a
                    // double click toggles twice before the skip happens.
                    if (getInstance().getPlayerState() == 2001)
                        getInstance().pause();
                    else if (getInstance().getPlayerState() == 2002)
                        getInstance().play();


                    // A hold longer than the tap timeout resets the click sequence.
                    long timestamp = System.currentTimeMillis();
                    // if the key was held longer than a tap, reset the click count
                    if (timestamp - AppConstants.lastUpdateTime > ViewConfiguration.getTapTimeout()) {
                        AppConstants.sessionFlag = 0;
                        AppConstants.lastTimestamp = 0;
                    }

                    // A click within the double-tap timeout of the previous one extends the count,
                    // otherwise the count restarts at 1; with a 300 ms timeout, clicks at 0, 200
                    // and 400 ms give counts 1, 2 and 3.
                    if (AppConstants.sessionFlag > 0 &&
                            System.currentTimeMillis() - AppConstants.lastTimestamp < ViewConfiguration.getDoubleTapTimeout())
                        AppConstants.sessionFlag++;
                    else AppConstants.sessionFlag = 1;

                    AppConstants.lastTimestamp = System.currentTimeMillis();

                    // Three clicks go to the previous track at once, while two clicks schedule
                    // next() after the double-tap timeout so a third click can still replace it.
                    if (AppConstants.sessionFlag == 3) {
                        // triple click
                        getInstance().previous();
                    } else if (AppConstants.sessionFlag == 2)
                        handler.postDelayed(() -> {
                            // The count is checked again when the delayed task runs, so next()
                            // fires only if no further click changed it.
                            if (AppConstants.sessionFlag == 2)
                                getInstance().next();
                        }, ViewConfiguration.getDoubleTapTimeout());
                }
            }
        }
    }

    private void updateMetadata(String title, String artist, long duration, Bitmap art) {
        // Below Lollipop the RemoteControlClient editor gets title, artist and a fixed album
        // string without artwork; on Lollipop and above the session also gets the bitmap as both
        // art and display icon.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Update the remote controls
            RemoteControlClient.MetadataEditor editor = remoteClient.editMetadata(true);
            editor.putString(MediaMetadataRetriever.METADATA_KEY_TITLE, title);
            editor.putString(MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
            editor.putString(MediaMetadataRetriever.METADATA_KEY_ALBUM, "ZalsaNix");
            editor.apply();
            // The three-argument setPlaybackState overload only exists from JELLY_BEAN_MR2, so
            // older versions skip the state update.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                remoteClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING, duration, 1.0f);
        }
        else {
            // update media session on lollipop or above
            MediaMetadataCompat meta = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "ZalsaNix")
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, art)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, art).build();
            mediaSession.setMetadata(meta);

            // The session always reports STATE_PLAYING at speed 1 with only ACTION_PLAY enabled,
            // stamped with the current elapsedRealtime.
            PlaybackStateCompat playState = new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY)
                    .setState(PlaybackStateCompat.STATE_PLAYING, duration, 1.0f, SystemClock.elapsedRealtime())
                    .build();
            mediaSession.setPlaybackState(playState);
        }
    }

    public RepeatMode getPlayMode() {
        return playMode;
    }

    /**
     * The new mode takes effect on the next advance or retreat; switching to SHUFFLE does not
     * rebuild shuffleOrder.
     */
    public void setPlayMode(RepeatMode mode) {
        playMode = mode;
    }

    /**
     * Each track index appears once in random order. When its size no longer equals the track
     * count, shuffle steps rebuild it first.
     */
    ArrayList<Integer> shuffleOrder = new ArrayList<>();
    /**
     * Position within shuffleOrder; in SHUFFLE mode currentIndex is the track index stored at this
     * position.
     */
    private int shuffleIndex;

    /**
     * Returns track 0 when there are no tracks. An order that no longer matches the track count,
     * e.g. after setTracks, is rebuilt first. Steps forward through the order and wraps: with 4
     * tracks, position 3 goes to 0.
     */
    private int nextShuffleIndex() {
        if (shuffleOrder == null || shuffleOrder.isEmpty() || tracks == null || tracks.isEmpty())
            return 0;
        if (shuffleOrder.size() != tracks.size()) reshuffle();
        // The position is incremented before reading, so the entry after the current one is
        // returned.
        shuffleIndex++;
        if (shuffleIndex < shuffleOrder.size()) {
            return shuffleOrder.get(shuffleIndex);
        } else {
            shuffleIndex = 0;
            return shuffleOrder.get(shuffleIndex);
        }
    }

    /**
     * Mirrors nextShuffleIndex in reverse: it returns 0 when there are no tracks, and with 4
     * entries, position 0 steps back to position 3.
     */
    private int previousShuffleIndex() {
        if (shuffleOrder == null || shuffleOrder.isEmpty() || tracks == null || tracks.isEmpty())
            return 0;
        if (shuffleOrder.size() != tracks.size()) reshuffle();
        shuffleIndex--;
        if (shuffleIndex == -1) {
            // Stepping back from the first entry wraps to the last.
            shuffleIndex = shuffleOrder.size() - 1;
            return shuffleOrder.get(shuffleIndex);
        } else return shuffleOrder.get(shuffleIndex);
    }

    private void reshuffle() {
        // Builds a fresh order that holds each track index once, then shuffles it. It is rebuilt
        // on startforeground with a new list, in playTrackAt, and by a shuffle step after the
        // list's size changed.
        shuffleOrder = new ArrayList<>();
        if (tracks != null && !tracks.isEmpty()) {
            for (int i = 0; i < tracks.size(); i++)
                shuffleOrder.add(i);
        }
        Collections.shuffle(shuffleOrder);
        shuffleIndex = shuffleOrder.get(currentIndex);
    }

    private void setupPlayer() {

        // rx subjects
        progressSubject = io.reactivex.subjects.PublishSubject.create();
        trackChangeSubject = io.reactivex.subjects.PublishSubject.create();
        downloadSubject = io.reactivex.subjects.PublishSubject.create();
        eventSubject = io.reactivex.subjects.PublishSubject.create();

        // The player is created only here, from onCreate, and stop() releases it without
        // recreating it.
        player = new PlayerManager(getApplicationContext());
        player.setListener(new PlayerEventListener() {
            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                // The index guard keeps tracks.get from running on an empty list or a stale index.
                if (tracks != null &&
                        !tracks.isEmpty() && tracks.size() - 1 >= currentIndex) {

                    // The view model's position is counted down by one per track change and stops
                    // at zero.
                    if (viewModel.getPosition() != 0)
                        viewModel.setPosition(viewModel.getPosition() - 1);

                    // The playing track's id is recorded through App.setMode; stop() resets it to
                    // -1.
                    App.setMode(tracks.get(currentIndex).id());
                    player.setPlaying(true);


                    // A fresh notification is posted, then updateNotification swaps in the playing
                    // or idle variant, and loadCoverAndNotify later replaces it again with artwork
                    // once the bitmap arrives.
                    startForegroundNotification(notificationFactory.createNotification(PlayerBackgroundService.this,
                            tracks.get(currentIndex).mainArtistName(), tracks.get(currentIndex).name()));
                    updateNotification();
                    loadCoverAndNotify(tracks.get(currentIndex).cover());
                    notifyTrackChanged();
                }
            }

            @Override
            public void onError(ExoPlaybackException error) {
                // Both timers are cancelled but playerState is left as it was.
                player.setPlaying(false);
                disposeProgress();
                disposeDownload();
            }

            @Override
            public void onPlaying() {
                // called when the player has started playing
                if (!player.isEnded()) {
                    // The playing event carries the duration, and then 2001 is fed through
                    // onBufferingChanged so that all state handling runs in one place; an ended
                    // player is ignored.
                    eventSubject.onNext(buildBundle(1002, 2004, player.getDuration()));
                    player.setPlaying(true);
                    onBufferingChanged(2001);
                }
            }

            @Override
            public void onPaused() {
                // called when the player is paused or stopped
                player.setPlaying(false);
                // A pause or stop from the player becomes state 2003, which keeps the current
                // notification.
                onBufferingChanged(2003);
            }

            @Override
            public void onLoadStarted(com.google.android.exoplayer2.upstream.DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
                // called when the player has just started loading content
                player.setPlaying(true);
            }

            @Override
            public void onEnded() {
                // called when the player has ended the content
                seekTo(0);
                PlayerBackgroundService.this.next();
            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onBufferingChanged(int state) {
                // called when the player has changed its state

                // common status replace here
                playerState = state;
                // The listener is told about the state before timers and notifications change.
                notifyStateChanged();

                // The position timer is started on any state change if it is not already running.
                if (downloadDisposable == null || downloadDisposable.isDisposed())
                    startDownloadTimer();

                // send the current state with rx
                eventSubject.onNext(buildBundle(1002, playerState));

                // stop temporarily
                if (playerState == 2003)
                    player.setPlaying(false);

                // play
                if (playerState == 2001 && (progressDisposable == null || progressDisposable.isDisposed()))
                    startProgressTimer();

                // update notification state
                if (playerState == 2001)
                    startForegroundNotification(notificationFactory.getNotification(PlayerBackgroundService.this));
                else if (playerState == 2002)
                    startForegroundNotification(notificationFactory.getIdleNotification(PlayerBackgroundService.this));
                else if (playerState == 2000)
                    stop();
            }
        });
    }

    /**
     * Builds an event Bundle with the key under "action" and the state code under "value".
     */
    Bundle buildBundle(final int key, final int value) {
        Bundle b = new Bundle();
        b.putInt("action", key);
        b.putInt("value", value);
        return b;
    }

    /**
     * Same as the two-argument form, with the duration added as a long under "duration".
     */
    Bundle buildBundle(final int key, final int value, long duration) {
        Bundle b = new Bundle();
        b.putInt("action", key);
        b.putInt("value", value);
        b.putLong("duration", duration);
        return b;
    }

    /**
     * Unlike playCurrent, this path neither stops the current playback nor checks the index, and
     * it notifies listeners before playback starts.
     */
    public void loadCurrentTrack() {
        //set cache size for player
        player.setCacheSize(viewModel.getCacheSize());

        // Resets both the seconds counter and the player position before the new track loads.
        seekTo(0);
        notifyTrackChanged();

        String trackPath = null;


        //check for local files
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // The search key runs from the last '/' (inclusive) to four characters before the end,
            // so "a/b/song.mp3" gives "/song"; the URL must contain '/', or lastIndexOf returns -1
            // and substring throws.
            String track = AppUtils.getTrackUrlForQuality(tracks.get(currentIndex));
            String fileName = track.substring(AppUtils.getTrackUrlForQuality(tracks.get(currentIndex))
                            .lastIndexOf("/"),
                    AppUtils.getTrackUrlForQuality(tracks.get(currentIndex)).length() - 4);
            // MediaStore is queried again for every track load.
            List<TrackModel> list = loadLocalTracks(getApplicationContext());
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    String t = list.get(i).quality128k();
                    // The first match wins, and since the list is ordered newest first, the most
                    // recently added matching file is played; its path is read from the local
                    // model's quality128k().
                    if (t.contains(fileName)) {
                        trackPath = list.get(i).quality128k();
                        break;
                    }
                }
            }
        }

        // A null or empty local path falls back to the streamed URL at the chosen quality.
        if (!TextUtils.isEmpty(trackPath))
            player.play(trackPath);
        else
            player.play(AppUtils.getTrackUrlForQuality(tracks.get(currentIndex)));


        // reporting data
        if (albumId == 0)
            viewModel.reportTrackPlay(tracks.get(currentIndex).id());
        else
            viewModel.reportAlbumTrackPlay(tracks.get(currentIndex).id(), albumId);
    }

    /**
     * On M and above the runtime grant is checked on the service itself; ContextCompat covers
     * older versions.
     */
    public boolean hasPermission(final String perm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
        } else
            return android.support.v4.content.ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED;
    }

    public List<TrackModel> loadLocalTracks(Context context) {
        // Returns a new list, which is empty when the query yields a null cursor or no rows.
        List<TrackModel> tracks = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ALBUM_ID};
        ContentResolver cr = context.getContentResolver();
        String selection = MediaStore.Audio.Media.DATA + " like ? ";
        String[] args = new String[1];
        // The LIKE pattern matches the folder name anywhere in the stored path.
        args[0] = "%ZalsaNix%";
        // Only MediaStore entries whose path contains "ZalsaNix" are listed, newest first by
        // DATE_ADDED.
        Cursor cursor = cr.query(uri, projection, selection, args, MediaStore.Audio.Media.DATE_ADDED + " DESC");

        if (cursor != null) {

            while (cursor.moveToNext()) {
                // Columns are read by position, so these indices must follow the projection order.
                String filename = cursor.getString(0);
                String songName = cursor.getString(1);
                String albumName = cursor.getString(2);
                String artistName = cursor.getString(3);
                int duration = cursor.getInt(4);
                int id = cursor.getInt(5);

                // The local models get an empty string in the slot after the album name.
                TrackModel model = TrackModel.create(id, filename, songName, artistName, albumName, "", duration);
                tracks.add(model);

            }
            cursor.close();
        }
        return tracks;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same LocalBinder, which hands out this service object directly.
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    /**
     * The notification switches to the idle variant while the service stays in the foreground;
     * playerState changes only through the player callbacks.
     */
    public void pause() {
        player.pause();
        startForegroundNotification(notificationFactory.getIdleNotification(this));
    }

    public void play() {
        player.resume();
        startForegroundNotification(notificationFactory.getNotification(this));
    }

    /**
     * LOOP, SINGLE and SHUFFLE always advance and play, while LIST stops the service at the last
     * track; with 5 tracks, index 4 leads to stop(). In SINGLE, advanceIndex leaves the index
     * alone, so the same track restarts.
     */
    public void next() {
        switch (playMode) {
            case LOOP:
                advanceIndex();
                playCurrent();
                break;
            case LIST:
                // A null or empty list also falls through to stop() in LIST mode.
                if (tracks != null && !tracks.isEmpty() && currentIndex != tracks.size() - 1) {
                    advanceIndex();
                    playCurrent();
                } else stop();
                break;
            case SINGLE:
                advanceIndex();
                playCurrent();
                break;
            case SHUFFLE:
                advanceIndex();
                playCurrent();
                break;
        }
    }

    /**
     * Used for skips; it stops the current playback first and catches null and illegal-state
     * errors, which loadCurrentTrack does neither of.
     */
    private void playCurrent() {
        //set cache size player
        player.setCacheSize(viewModel.getCacheSize());
        seekTo(0);




        // startProgressTimer only starts when the player is still playing, so this mostly keeps an
        // already-playing counter alive across a skip.
        if (progressDisposable == null || progressDisposable.isDisposed())
            startProgressTimer();

        // The old track is stopped before the new source is played.
        if (player != null && player.isPlaying())
            player.stop();
        try {
            if (tracks !=
                    null && !tracks.isEmpty() && tracks.size() - 1 >= currentIndex) {


                String trackPath = null;

                //check for local files
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    String track = AppUtils.getTrackUrlForQuality(tracks.get(currentIndex));
                    String fileName = track.substring(AppUtils.getTrackUrlForQuality(tracks.get(currentIndex)).
                                    lastIndexOf("/"),
                            AppUtils.getTrackUrlForQuality(tracks.get(currentIndex)).length() - 4);
                    List<TrackModel> list = loadLocalTracks(getApplicationContext());
                    if (list != null && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            String t = list.get(i).quality128k();
                            if (t.contains(fileName)) {
                                trackPath = list.get(i).quality128k();
                                break;
                            }
                        }
                    }
                }

                // Same local-file lookup and fallback as in loadCurrentTrack.
                if (!TextUtils.isEmpty(trackPath))
                    player.play(trackPath);
                else
                    player.play(AppUtils.getTrackUrlForQuality(tracks.get(currentIndex)));


                if (albumId == 0)
                    viewModel.reportTrackPlay(tracks.get(currentIndex).id());
                else
                    viewModel.reportAlbumTrackPlay(tracks.get(currentIndex).id(), albumId);

                // The player is rewound again after play so that the new source starts from the
                // beginning.
                player.seekTo(0);
            }
        } catch (NullPointerException | IllegalStateException e) {
            // Either exception ends in a fixed toast, and the index stays where advanceIndex or
            // retreatIndex left it.
            showToast("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u067e\u062e\u0634 \u0641\u0627\u06cc\u0644");
        }
    }

    private void advanceIndex() {
        // A null list leaves the index unchanged in every mode.
        if (tracks == null) return;
        switch (playMode) {
            case LOOP:
                // LOOP and LIST both wrap from the last track to the first; with 3 tracks, index 2
                // becomes 0. next() has already stopped before this point in LIST mode.
                if (!tracks.isEmpty() && currentIndex == tracks.size() - 1)
                    currentIndex = 0;
                else currentIndex++;
                break;
            case LIST:
                if (!tracks.isEmpty() && currentIndex == tracks.size() - 1)
                    currentIndex = 0;
                else currentIndex++;
                break;
            case SINGLE:
                break;
            case SHUFFLE:
                // In SHUFFLE the index comes from the shuffle order, which is rebuilt first if the
                // list size changed.
                currentIndex = nextShuffleIndex();
                break;
        }
    }

    private void retreatIndex() {
        switch (playMode) {
            case LOOP:
                // The first track wraps to the last; with 3 tracks, index 0 becomes 2.
                if (tracks != null && !tracks.isEmpty() && currentIndex == 0)
                    currentIndex = tracks.size() - 1;
                else currentIndex--;
                break;
            case LIST:
                if (tracks != null && !tracks.isEmpty() && currentIndex == 0)
                    currentIndex = tracks.size() - 1;
                else currentIndex--;
                break;
            case SINGLE:
                break;
            case SHUFFLE:
                currentIndex = previousShuffleIndex();
                break;
        }
    }

    /**
     * Every mode steps back and plays, so LIST wraps backward even though next() stops at the end.
     */
    public void previous() {
        switch (playMode) {
            case LOOP:
                retreatIndex();
                playCurrent();
                break;
            case LIST:
                retreatIndex();
                playCurrent();
                break;
            case SINGLE:
                retreatIndex();
                playCurrent();
                break;
            case SHUFFLE:
                retreatIndex();
                playCurrent();
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Unregistering first keeps repeated start commands from stacking call-state
        // registrations, and focus is requested again on every command, including null intents.
        unregisterPhoneListener();
        registerPhoneListener();
        requestAudioFocus();

        // Media button intents delivered as start commands are passed to the session callback.
        android.support.v4.media.session.MediaButtonReceiver.handleIntent(mediaSession, intent);

        // A null intent, as after a sticky restart, or an intent without an action only refreshes
        // the listeners.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return START_STICKY;

        switch (intent.getAction()) { // managing some intent actions to control service

            case "main": // main action to open the player activity
                openPlayerActivity();
                break;
            case "startforeground": // start the foreground service
                // notification

                if (intent.hasExtra("tracks")) {
                    // The list and index are replaced only when the extra is present and non-null;
                    // otherwise the existing list is replayed at the current index.
                    if (intent.getParcelableArrayListExtra("tracks") != null) {
                        currentIndex = intent.getIntExtra("currentTrack", 0);
                        tracks = new ArrayList<>();
                        tracks = intent.getParcelableArrayListExtra("tracks");
                        // The shuffle order is rebuilt after currentIndex is set.
                        reshuffle();
                    }
                }
                loadCurrentTrack();
                // The notification is posted after loading, so the service enters the foreground
                // with the current artist and title.
                startForegroundNotification(notificationFactory.createNotification(this,
                        tracks.get(currentIndex).mainArtistName(), tracks.get(currentIndex).name()));
                break;
            case "stopforeground": // stop the foreground service
                stop();
                break;
            case "previous":
                previous();
                break;
            case "next":
                next();
                break;
            case "play":
                // Same toggle rule as the media buttons: only 2001 and 2002 act.
                if (playerState == 2001)
                    pause();
                else if (playerState == 2002)
                    play();
                break;
        }

        return START_STICKY;
    }

    private void openPlayerActivity() {
        // close notification drawer
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));


        Intent intent;
        // The offline player is chosen when the current track's releaseDate equals "offline"; the
        // check reads tracks at currentIndex, so that index must be valid.
        if (tracks != null && !tracks.isEmpty() &&
                !TextUtils.isEmpty(tracks.get(currentIndex).releaseDate()) &&
                tracks.get(currentIndex).releaseDate().equals("offline")) {
            intent = new Intent(PlayerBackgroundService.this, MusicPlayerOfflineActivity.class);
        } else {
            intent = new Intent(PlayerBackgroundService.this, MusicPlayerActivity.class);
        }


        // The cast requires tracks to be an ArrayList, which holds for a list from the start
        // intent but depends on the caller when the list comes from setTracks.
        intent.putParcelableArrayListExtra("tracks", (ArrayList<TrackModel>) tracks);
        intent.putExtra("currentTrack", currentIndex);
        intent.putExtra("currentPage", computePage());
        intent.putExtra("hasNext", true);
        intent.putExtra("playlistId", playlistId);
        intent.putExtra("albumId", albumId);
        // NEW_TASK is needed to start an activity from a service, and CLEAR_TOP with
        // REORDER_TO_FRONT brings an existing player screen forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    /**
     * Integer division by 15 with a minimum of 1: 14 tracks give 1, 30 give 2 and 44 give 2.
     */
    private int computePage() {

        int mod = 0;
        if (tracks != null && !tracks.isEmpty())
            mod = tracks.size() / 15;

        if (mod == 0) return 1;// at least one page
        else return mod;

    }

    public int getPlayerState() {
        return playerState;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing instance stops media-button handling from calling into this destroyed service.
        instance = null;
        audioManager.abandonAudioFocus(focusListener);
        try {
            // An IllegalArgumentException from unregistering is ignored, so teardown continues.
            if (mediaButtonReceiver != null)
                audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        try {
            // Releases whichever object setupMediaSession created for this SDK level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                audioManager.unregisterRemoteControlClient(remoteClient);
            else mediaSession.release();
        } catch (IllegalArgumentException ignored) {
        }
    }

    private void disposeProgress() {
        // The reference is kept after disposal, so later null-or-disposed checks let a new timer
        // start.
        if (progressDisposable != null) progressDisposable.dispose();
    }

    private void disposeDownload() {
        if (downloadDisposable != null) downloadDisposable.dispose();
    }

    public void seekTo(int position) {
        // The counter and the player receive the same value.
        this.position = position;
        player.seekTo(position);
    }

    private void startProgressTimer() {
        // Starts only while the player exists and is playing; ticks begin immediately and repeat
        // every second on the main thread.
        if (player.getPlayer() != null && player.isPlaying()) {
            progressDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                                // Each tick increments and publishes the counter while in 2001 and
                                // below the duration in seconds; with getDuration() at 185000 and
                                // a start at 0, it emits 1 through 185 and disposes on the next
                                // tick.
                                if (playerState ==
                                        2001 &&
                                        position < player.getDuration() / 1000) {
                                    position++;
                                    App.setTertiaryMode(position);
                                    App.setSubMode((int) (player.getDuration() / 1000));
                                    progressSubject.onNext(position);
                                } else progressDisposable.dispose();
                            },
                            error -> Log.e("progress", "can not send"));
        }
    }

    private void startDownloadTimer() {
        if (player.getPlayer() != null) {
            // Ticks begin at 0; the timer disposes once the tick count reaches getDuration()/1000,
            // so a duration still at 0 ends it on the first tick.
            downloadDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                                if (t < player.getDuration() / 1000 &&
                                        player.getPosition() <= (player.getDuration() / 1000))
                                    downloadSubject.onNext(player.getPosition());
                                else downloadDisposable.dispose();
                            },
                            error -> Log.e("download", "can not send"));
        }
    }

    public void stop() {
        // Resets the App values set during playback: the mode set to the track id and the counters
        // set by the progress timer.
        App.setMode(-1);
        App.setSubMode(0);
        App.setTertiaryMode(0);

        // update status
        playerState = 2000;
        // Listeners get the 2000 event before resources are released.
        eventSubject.onNext(buildBundle(1002, playerState));
        position = 0;

        // remove the all disposable
        disposeProgress();
        disposeDownload();

        // remove the phone listener
        if (phoneListener != null) {
            // The listener is unregistered and then nulled, so later call-state changes cannot
            // pause or resume the released player.
            unregisterPhoneListener();
            phoneListener = null;
        }

        // notify the listener
        if (callback != null)
            callback.onPrepared();

        audioManager.abandonAudioFocus(focusListener);

        // stop and release the player
        player.stop();
        // setupPlayer is called only from onCreate, so the released player is not recreated by
        // this object.
        player.release();
        instance = null;

        // Passing true also removes the foreground notification.
        stopForeground(true);
        stopSelf();
    }

    private void registerPhoneListener() {
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            // Only call-state changes are delivered to phoneListener.
            manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    private void requestAudioFocus() {
        if (audioManager != null) {
            // Asks for permanent focus on the music stream; losses and gains arrive at
            // focusListener.
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void unregisterPhoneListener() {
        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null && phoneListener != null) {
            // LISTEN_NONE removes every subscription for this listener.
            manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Audio focus change listener
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusState) {

            switch (focusState) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log.e("Audio Focus is: ", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    // Lower the volume, handle ducking
                    player.setVolume(duckVolume);
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log.e("Audio Focus is: ", "AUDIOFOCUS_GAIN");
                    // We got audio focus back, resume if it was paused by the focus loss
                    if (pausedByFocus) {
                        // pause by focus change so we resume
                        play();
                        // The flag is cleared after resuming, so one gain resumes at most once.
                        pausedByFocus = false;
                    } else if (player.isPlaying()) {
                        // seems to have already resumed with external action
                        player.setVolume(fullVolume);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    // Handled the same way as AUDIOFOCUS_GAIN.
                    Log.e("Audio Focus is: ", "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                    // We got audio focus back, resume if it was paused by the focus loss
                    if (pausedByFocus) {
                        // pause by focus change so we resume
                        play();
                        pausedByFocus = false;
                    } else if (player.isPlaying()) {
                        // seems to have already resumed with external action
                        player.setVolume(fullVolume);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    // Handled the same way as AUDIOFOCUS_GAIN.
                    Log.e("Audio Focus is: ", "AUDIOFOCUS_GAIN_TRANSIENT");
                    // We got audio focus back, resume if it was paused by the focus loss
                    if (pausedByFocus) {
                        // pause by focus change so we resume
                        play();
                        pausedByFocus = false;
                    } else if (player.isPlaying()) {
                        // seems to have already resumed with external action
                        player.setVolume(fullVolume);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log.e("Audio Focus is: ", "AUDIOFOCUS_LOSS");
                    // We lost audio focus
                    pausedByFocus = false;
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Log.e("Audio Focus is: ", "AUDIOFOCUS_LOSS_TRANSIENT");
                    // remember whether it was playing so it can resume when focus comes back
                    pausedByFocus = instance != null
                            && instance.getPlayerState() == 2001;
                    pause();
                    break;
            }
        }
    };

    /**
     * Created when the service object is constructed; it runs the delayed next() for a headset
     * double click.
     */
    Handler handler = new Handler();

    /**
     * Ringing or off-hook pauses running playback and sets the flag, and idle resumes only if the
     * flag is set; it calls the player directly, so the notification is not swapped.
     */
    private PhoneStateListener phoneListener = new PhoneStateListener() {
        // Lives with this listener object and is cleared whenever the call state returns to idle.
        private boolean pausedByCall;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                    pausedByCall = true;
                }
            }

            // was ringing or dialing but now idle - interruption over
            else if (state == TelephonyManager.CALL_STATE_IDLE) {
                if (player != null && pausedByCall) {
                    player.resume();
                }
                pausedByCall = false;
            }

            else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                    pausedByCall = true;
                }
            }

            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * The same id 4001 is used for every call, so each notification replaces the previous one.
     */
    private void startForegroundNotification(Notification notification) {
        // start the service in the foreground passing in our notification
        startForeground(4001, notification);
    }

    /**
     * Picks the playing or idle notification from the player's own flag rather than from
     * playerState.
     */
    private void updateNotification() {
        if (player != null) {
            if (player.isPlaying()) {
                startForegroundNotification(notificationFactory.getNotification(this));
            } else {
                startForegroundNotification(notificationFactory.getIdleNotification(this));
            }
        }
    }

    /**
     * The bitmap arrives in a callback, which then replaces the notification with one carrying the
     * artwork.
     */
    public void loadCoverAndNotify(String image) {
        // load bitmap from given url for notification and player
        ImageLoader.loadBitmap(this, image, bitmap ->
                startForegroundNotification(notificationFactory.updateArtwork(PlayerBackgroundService.this,
                        bitmap, image)));
    }

    /**
     * Null before onCreate and after stop or onDestroy.
     */
    public static PlayerBackgroundService getInstance() {
        return instance;
    }

    /**
     * In-process binding: clients call the returned service directly.
     */
    public class LocalBinder extends Binder {
        public PlayerBackgroundService getService() {
            return PlayerBackgroundService.this;
        }
    }

    /**
     * Holds one listener and replaces any earlier one; null is accepted because every use checks
     * for it.
     */
    public void setListener(PlaybackListener listener) {
        callback = listener;
    }

    public void notifyTrackChanged() {
        // update bluetooth metadata
        if (audioManager != null && audioManager.isBluetoothA2dpOn()) {
            // Bluetooth metadata is sent only while A2DP is on; the callback reads tracks and
            // currentIndex when the bitmap arrives, so a skip in between changes what is sent.
            ImageLoader.loadBitmap(this, tracks.get(currentIndex).cover(), bitmap ->
                    updateMetadata(tracks.get(currentIndex).name(),
                            tracks.get(currentIndex).mainArtistName(), currentIndex, bitmap));
        }
        // The listener gets the index and the whole list wrapped in a TrackPage.
        if (callback != null)
            callback.onSongChanged(new TrackPage(currentIndex, tracks));
    }

    public void notifyStateChanged() {
        if (callback != null)
            callback.onProgress(playerState);
    }

    /**
     * The index must be valid for tracks; the shuffle order is rebuilt before the track loads.
     */
    public void playTrackAt(int index) {
        currentIndex = index;
        reshuffle();
        loadCurrentTrack();
    }

    /**
     * Does not rebuild the shuffle order; the next shuffle step does when the size changed.
     */
    public void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }

    /**
     * Neither playback nor the shuffle position changes until the next load or skip.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    /**
     * Only forwarded to the player activity intent.
     */
    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    /**
     * A nonzero value makes later plays report as album plays.
     */
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getAlbumId() {
        return albumId;
    }
}
