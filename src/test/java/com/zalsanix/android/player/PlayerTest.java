/*
 * Exercises the online music player end to end under Robolectric, with the TextToast shadow
 * installed. playFromHome starts the app, taps the second track of a Home track row and opens
 * MusicPlayerActivity. Meanwhile hostPlayerService and deliverStarts play Android's part for
 * services: they bind the app to one created PlayerBackgroundService and hand it each queued start
 * command. The tests then drive the screen controls, notification actions, headset clicks, audio
 * focus, phone state, dialogs and the related and playlist lists, reading the service's ExoPlayer
 * by reflection through exo. AudioStore provides a fake media store for the downloaded-file case,
 * and stop resets the shared state after each test.
 */
package com.zalsanix.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.Manifest;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.TextView;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalsanix.android.R;
import com.zalsanix.android.app.App;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.dialogs.ArtistDialog;
import com.zalsanix.android.dialogs.SendDocumentsDialog;
import com.zalsanix.android.dialogs.SleepTimerDialog;
import com.zalsanix.android.dialogs.TrackQualityDialog;
import com.zalsanix.android.dialogs.TrackReportDialog;
import com.zalsanix.android.dialogs.VolumeActionsDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.views.CustomArcSeekbar;
import com.zalsanix.stubserver.StubApiServer;
import com.zalsanix.android.dialogs.TrackMoreActionsDialog;
import com.zalsanix.android.services.SleepTimerService;
import com.zalsanix.android.views.CircularSeekBar;

import com.zalsanix.android.utils.AppConstants;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import android.app.Dialog;
import android.Manifest;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.TextView;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.SeekBar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalsanix.android.R;
import com.zalsanix.android.app.App;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.dialogs.ArtistDialog;
import com.zalsanix.android.dialogs.SendDocumentsDialog;
import com.zalsanix.android.dialogs.SleepTimerDialog;
import com.zalsanix.android.dialogs.TrackQualityDialog;
import com.zalsanix.android.dialogs.TrackReportDialog;
import com.zalsanix.android.dialogs.VolumeActionsDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.views.CustomArcSeekbar;
import com.zalsanix.stubserver.StubApiServer;
import com.zalsanix.android.dialogs.TrackMoreActionsDialog;
import com.zalsanix.android.services.SleepTimerService;
import com.zalsanix.android.views.CircularSeekBar;

import com.zalsanix.android.utils.AppConstants;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.fragments.home.HomeTrackProviderAdapter;
import com.zalsanix.android.fragments.playerfragments.playlists.MyPlaylistsAdapter;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.services.PlayerBackgroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** J21-J24: the online player, from a track row on the Home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TextToast.class)
public class PlayerTest {
    /**
     * A fresh host for each test instance; stop shuts down its stub server.
     */
    private final AppHost host = new AppHost();
    private final Application app = (Application) host.app;
    /**
     * Set by hostPlayerService; every start command for the player is delivered to this
     * controller.
     */
    private ServiceController<PlayerBackgroundService> service;

    /**
     * Kept as a controller, not just an activity, so miniPlayerShowsOnMainAndOpensThePlayer can
     * pause and resume the main screen.
     */
    private ActivityController<MainActivity> main;

    @After
    public void stop() {
        // Idles first, so work posted during the test runs before the service is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        // The rows list is static, so it is cleared here to keep one test's fake files out of the
        // next test.
        AudioStore.rows.clear();
        if (PlayerBackgroundService.getInstance() != null) {
            PlayerBackgroundService.getInstance().stop();
        }
        host.server.stop();
    }

    /**
     * The service as Android runs it: created by the first bind, handed each start command; as on
     * Android, the start commands sent before a bind reach the service before the client connects.
     */
    private void hostPlayerService() {
        // The anonymous LocalBinder overrides getService, so every time a client asks for the
        // service, queued start commands are delivered first.
        service = Robolectric.buildService(PlayerBackgroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerBackgroundService.class),
                service.get().new LocalBinder() {
                    @Override
                    public PlayerBackgroundService getService() {
                        deliverStarts();
                        return super.getService();
                    }
                });
    }

    /**
     * Hands each start command to its service. Robolectric also lists a bind among the started
     * services, as the very Intent object the app then starts with; Android starts nothing for a
     * bind, so the same object is delivered once.
     */
    private void deliverStarts() {
        // An identity-based set skips only the very same Intent object seen again in this drain; a
        // distinct Intent with equal content is still delivered.
        Set<Intent> delivered = Collections.newSetFromMap(new IdentityHashMap<>());
        Intent start;
        while ((start = shadowOf(app).getNextStartedService()) != null) {
            if (!delivered.add(start)) {
                continue;
            }
            // Each SleepTimerService start gets a newly built and created timer service. Every
            // other start goes to the one hosted player service, always with startId 1.
            if (start.getComponent().getClassName().equals(SleepTimerService.class.getName())) {
                Robolectric.buildService(SleepTimerService.class, start).create().startCommand(0, 1);
            } else {
                service.withIntent(start).startCommand(0, 1);
            }
        }
    }

    /**
     * Depth-first search in child order for a Home track list with more than one item, since
     * playFromHome taps position 1. Returns null if none is found.
     */
    private static RecyclerView trackRow(View root) {
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof HomeTrackProviderAdapter
                && ((RecyclerView) root).getAdapter().getItemCount() > 1) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = trackRow(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the Home list down a screen, as a person looking for a track row would. */
    private static boolean scrollHome(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof com.zalsanix.android.fragments.home.HomeAdapter) {
            v.scrollBy(0, 400);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollHome(((ViewGroup) v).getChildAt(i));
        return false;
    }

    /** From the app's start: the first track row of the Home tab, its second track tapped. */
    private MusicPlayerActivity playFromHome() {
        hostPlayerService();
        host.launchSplash();
        // Opened through an ActivityController instead of host.open, so the main field can drive
        // its lifecycle later.
        main = Robolectric.buildActivity(MainActivity.class, host.nextStartedActivity(30_000)).setup();
        View root = main.get().getWindow().getDecorView();
        // A one-element array lets the lambda below store the found list for use after the wait.
        RecyclerView[] row = new RecyclerView[1];
        // && binds tighter than ||, so a poll succeeds only when the row and its holder at
        // position 1 both exist. Otherwise scrollHome runs, returns false and the polling goes on,
        // scrolling a step each time.
        assertTrue(AppHost.idleUntil(() -> (row[0] = trackRow(root)) != null
                && row[0].findViewHolderForAdapterPosition(1) != null || scrollHome(root), 20_000));
        row[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = host.nextStartedActivity(5_000);
        assertEquals(MusicPlayerActivity.class.getName(), player.getComponent().getClassName());
        MusicPlayerActivity activity = host.open(player);
        // the player binds, then starts; its start command reaches the service as the bind connects
        assertTrue(AppHost.idleUntil(() -> service.get().getTracks() != null, 5_000));
        return activity;
    }

    @Test
    public void playsTheTappedTrackFromTheHomeTab() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        TrackModel track = playing.getTracks().get(1);
        // The ExoPlayer must report exactly this duration for the stub's stream of the tapped
        // track.
        assertEquals(10_008, exo(playing).getDuration());
        Notification shown = shadowOf(playing).getLastForegroundNotification();
        assertEquals(track.mainArtistName(), shadowOf(shown).getContentTitle().toString());
        assertEquals(track.name(), shadowOf(shown).getContentText().toString());
        long at = exo(playing).getCurrentPosition();
        // Advances the looper clock by 300 ms, then waits for the playback position to move past
        // where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(AppHost.idleUntil(() -> exo(playing).getCurrentPosition() > at, 2_000));
        assertTrue(AppHost.idleUntil(() -> host.server.playCount(track.id()) > 0, 10_000));
        // The stub server must have recorded exactly one play, not one per retry or rebind.
        assertEquals(1, host.server.playCount(track.id()));
    }

    /** A tap on the screen's control; the main looper then runs what the tap posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the service's private "player" field as a PlayerManager and returns its
     * SimpleExoPlayer. Reflection failures become an IllegalStateException, so the test fails at
     * once.
     */
    private static SimpleExoPlayer exo(PlayerBackgroundService service) {
        try {
            Field field = PlayerBackgroundService.class.getDeclaredField("player");
            field.setAccessible(true);
            return ((PlayerManager) field.get(service)).getPlayer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * All three must hold at the same poll: the expected index, state 2001 (which the pause tap in
     * controlsPauseResumeSkipAndSeek turns into 2002) and the ExoPlayer actually playing.
     */
    private static void awaitPlaying(PlayerBackgroundService playing, int index) {
        assertTrue(AppHost.idleUntil(() -> playing.getCurrentIndex() == index && playing.getPlayerState() == 2001
                && exo(playing).isPlaying(), 10_000));
    }

    @Test
    public void controlsPauseResumeSkipAndSeek() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        tap(activity, R.id.imgPlay);
        assertEquals(2002, playing.getPlayerState());
        assertFalse(exo(playing).getPlayWhenReady());
        tap(activity, R.id.imgPlay);
        assertEquals(2001, playing.getPlayerState());
        assertTrue(exo(playing).getPlayWhenReady());
        tap(activity, R.id.imgNext);
        awaitPlaying(playing, 2);
        int next = playing.getTracks().get(2).id();
        assertTrue(AppHost.idleUntil(() -> host.server.playCount(next) > 0, 5_000));
        tap(activity, R.id.imgPrevious);
        awaitPlaying(playing, 1);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // Progress 9 is expected to move playback to at least 9000 ms, so each step of the bar
        // stands for one second.
        seekBar.setProgress(9);
        drag.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.idleUntil(() -> exo(playing).getCurrentPosition() >= 9_000, 2_000));
        awaitPlaying(playing, 2);              // the track ends and the next one plays (LOOP)
    }

    @Test
    public void repeatModesAtTheEndsOfTheList() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        // The index of the last track in the service's list; the wrap-around checks below use it.
        int last = playing.getTracks().size() - 1;
        assertEquals(RepeatMode.LOOP, playing.getPlayMode());
        tap(activity, R.id.imgPrevious);
        awaitPlaying(playing, 0);
        tap(activity, R.id.imgPrevious);
        awaitPlaying(playing, last);           // LOOP: previous at the start wraps to the end
        tap(activity, R.id.imgNext);
        awaitPlaying(playing, 0);              // LOOP: next at the end wraps to the start
        tap(activity, R.id.imgPlayMode);
        assertEquals(RepeatMode.SINGLE, playing.getPlayMode());
        tap(activity, R.id.imgNext);
        awaitPlaying(playing, 0);              // SINGLE: the same track again
        tap(activity, R.id.imgPrevious);
        awaitPlaying(playing, 0);
        tap(activity, R.id.imgPlayMode);
        assertEquals(RepeatMode.SHUFFLE, playing.getPlayMode());
        Set<Integer> seen = new HashSet<>();
        // last + 1 taps in shuffle, with each index recorded; the set reaching last + 1 distinct
        // indexes shows no track repeated within the round.
        for (int i = 0; i <= last; i++) {
            tap(activity, R.id.imgNext);
            // This wait is not asserted, so a slow start only means the index is read early.
            AppHost.idleUntil(() -> playing.getPlayerState() == 2001, 5_000);
            seen.add(playing.getCurrentIndex());
        }
        assertEquals(last + 1, seen.size());   // SHUFFLE: each track once per round
        tap(activity, R.id.imgPlayMode);
        assertEquals(RepeatMode.LIST, playing.getPlayMode());
        // Sets the index directly, so the first previous tap lands on 0 and the second tests the
        // wrap at the start of the list.
        playing.setCurrentIndex(1);
        tap(activity, R.id.imgPrevious);
        awaitPlaying(playing, 0);
        tap(activity, R.id.imgPrevious);
        awaitPlaying(playing, last);           // LIST: previous at the start wraps too
        tap(activity, R.id.imgNext);   // LIST: next at the end stops
        assertEquals(2000, playing.getPlayerState());
        assertNull(PlayerBackgroundService.getInstance());
        assertEquals(-1, App.getMode());      // nothing plays: the mini player stays hidden
    }

    @Test
    public void notificationAndMediaButtons() throws Exception {
        playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        Notification shown = shadowOf(playing).getLastForegroundNotification();
        // The asserts fix the slots of the notification's actions: 0 goes to the previous track, 1
        // pauses or plays, 2 goes to the next track and 3 closes.
        assertEquals("Pause", shown.actions[1].title.toString());
        shown.actions[1].actionIntent.send();
        // Sending the PendingIntent only queues a start command; deliverStarts hands it to the
        // service.
        deliverStarts();
        assertEquals(2002, playing.getPlayerState());
        assertEquals("Play", shadowOf(playing).getLastForegroundNotification().actions[1].title.toString());
        shadowOf(playing).getLastForegroundNotification().actions[1].actionIntent.send();
        deliverStarts();
        assertEquals(2001, playing.getPlayerState());
        shadowOf(playing).getLastForegroundNotification().actions[2].actionIntent.send();
        deliverStarts();
        awaitPlaying(playing, 2);
        shadowOf(playing).getLastForegroundNotification().actions[0].actionIntent.send();
        deliverStarts();
        awaitPlaying(playing, 1);

        click(KeyEvent.KEYCODE_HEADSETHOOK);                 // one click: pause
        assertEquals(2002, playing.getPlayerState());
        // A one-second gap between click groups keeps one group's clicks from counting with the
        // next group's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(KeyEvent.KEYCODE_HEADSETHOOK);                 // play, then a second click: next
        click(KeyEvent.KEYCODE_HEADSETHOOK);
        awaitPlaying(playing, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(KeyEvent.KEYCODE_HEADSETHOOK);                 // three clicks: previous
        click(KeyEvent.KEYCODE_HEADSETHOOK);
        click(KeyEvent.KEYCODE_HEADSETHOOK);
        awaitPlaying(playing, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, playing.getCurrentIndex());          // the pending double-click next never fires

        shadowOf(playing).getLastForegroundNotification().contentIntent.send();   // a tap opens the player
        deliverStarts();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The content intent reopens the player at the currently playing index, 1 here.
        assertEquals(1, player.getIntExtra("currentTrack", -1));
        shadowOf(playing).getLastForegroundNotification().actions[3].actionIntent.send();   // Close
        deliverStarts();
        assertEquals(2000, playing.getPlayerState());
        assertNull(PlayerBackgroundService.getInstance());
        assertTrue(shadowOf(playing).isStoppedBySelf());
    }

    /** A headset button press and release, as the system broadcasts it to the app's receiver. */
    private void click(int keyCode) {
        // Sends a press and a release as two ordered broadcasts limited to the app's package, each
        // followed by 20 ms of looper time, so the clicks of one group land close together.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode));
            app.sendOrderedBroadcast(button, null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void audioFocusAndRingingPhone() {
        playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // A transient loss that allows ducking lowers the ExoPlayer volume to 0.2; regaining focus
        // brings it back to 1.
        assertEquals(0.2f, exo(playing).getVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, exo(playing).getVolume(), 0.001f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(2002, playing.getPlayerState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(2001, playing.getPlayerState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(2002, playing.getPlayerState());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(2002, playing.getPlayerState());        // a permanent loss does not resume
        // Restarts playback after the permanent loss, so the ringing call below has something to
        // pause.
        playing.play();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "555");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exo(playing).getPlayWhenReady());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "555");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exo(playing).getPlayWhenReady());         // the call's end resumes what it paused
    }

    /**
     * Idles first so fragment transactions posted by the last tap are committed, then returns the
     * first fragment of the given type from the activity's fragment manager, or fails the test if
     * none is found.
     */
    public static <T extends DialogFragment> T shownDialog(AppCompatActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void sleepTimerStopsPlaybackAtZero() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        tap(activity, R.id.imgToolbarMore);
        shownDialog(activity, TrackMoreActionsDialog.class).getDialog().findViewById(R.id.llSleepTimer).performClick();
        Dialog timer = shownDialog(activity, SleepTimerDialog.class).getDialog();
        ((CircularSeekBar) timer.findViewById(R.id.seekArc)).setProgress(3);
        timer.findViewById(R.id.rlSleepTimerStart).performClick();
        // Starting the timer queues a SleepTimerService start, which deliverStarts creates and
        // runs.
        deliverStarts();
        TextView time = timer.findViewById(R.id.txtSleepTimerTime);
        assertTrue(AppHost.idleUntil(() -> time.getText().toString().endsWith("02"), 5_000));
        assertEquals(2001, playing.getPlayerState());
        assertTrue(AppHost.idleUntil(() -> PlayerBackgroundService.getInstance() == null, 10_000));
        assertEquals(2000, playing.getPlayerState());
        assertEquals("Start", ((TextView) timer.findViewById(R.id.txtSleepTimerStart)).getText().toString());
    }

    private void signIn() {
        // commit writes synchronously, so the login flag, the stub session token and user id 1 are
        // in place before the app starts reading them.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("user_login", true)
                .putString("user_token", host.server.openSession("token-user-1")).putInt("user_id", 1).commit();
    }

    @Test
    public void quality320ChangesTheStreamUrl() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        int id = playing.getTracks().get(1).id();
        // At the default quality, the stream comes from the path without a quality segment.
        assertTrue(host.server.requestLog().contains("GET /audio/" + id + ".mp3"));
        tap(activity, R.id.imgQuality);
        Dialog quality = shownDialog(activity, TrackQualityDialog.class).getDialog();
        ((RadioButton) quality.findViewById(R.id.rbQuality320k)).setChecked(true);
        quality.findViewById(R.id.txtSaveQuality).performClick();
        assertTrue(AppHost.idleUntil(() -> host.server.requestLog().contains("GET /audio/320/" + id + ".mp3"), 5_000));
        awaitPlaying(playing, 1);
        // Saving 320k stores 2 under song_quality; the default argument 1 is returned only if the
        // key were missing.
        assertEquals(2, app.getSharedPreferences("language", Context.MODE_PRIVATE).getInt("song_quality", 1));
        tap(activity, R.id.imgNext);
        awaitPlaying(playing, 2);
        // The next track also streams from the 320 path, so the choice holds past the track it was
        // made on.
        assertTrue(host.server.requestLog().contains("GET /audio/320/" + playing.getTracks().get(2).id() + ".mp3"));
    }

    /** The app as a new process starts it after the 320k quality was saved in an earlier one. */
    public static final class SavedQualityApp extends App {
        @Override
        public void onCreate() {
            // Writes the saved quality before super.onCreate, so it is already in the preferences
            // when App's own startup runs.
            getSharedPreferences("language", Context.MODE_PRIVATE).edit().putInt("song_quality", 2).commit();
            super.onCreate();
        }
    }

    @Test
    @Config(application = SavedQualityApp.class)
    public void aNewProcessStreamsAtTheSavedQuality() {
        playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        assertTrue(host.server.requestLog().contains("GET /audio/320/" + playing.getTracks().get(1).id() + ".mp3"));
    }

    @Test
    public void onePressOfVolumeUpIsOneStep() {
        MusicPlayerActivity activity = playFromHome();
        awaitPlaying(service.get(), 1);
        tap(activity, R.id.imgMute);
        Dialog volume = shownDialog(activity, VolumeActionsDialog.class).getDialog();
        CustomArcSeekbar arc = volume.findViewById(R.id.seekArc);
        arc.setProgress(7);
        volume.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        volume.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        // One press and release must move the arc from 7 to 8, a single step and not one per key
        // event.
        assertEquals(8, arc.getProgress());
    }

    @Test
    public void likeVolumeArtistAndShare() {
        signIn();
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        TrackModel track = playing.getTracks().get(1);
        tap(activity, R.id.imgPlay);           // paused, so the track stays while the dialogs open
        tap(activity, R.id.imgLike);
        // The like must reach the stub server as a track_like relation between this track and user
        // 1.
        assertTrue(AppHost.idleUntil(() -> host.server.isRelated("track_like", track.id(), 1), 5_000));

        tap(activity, R.id.imgMute);
        Dialog volume = shownDialog(activity, VolumeActionsDialog.class).getDialog();
        ((CustomArcSeekbar) volume.findViewById(R.id.seekArc)).setProgress(4);
        // Setting the arc changes the system music stream volume directly to the same value.
        assertEquals(4, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.dismiss();

        tap(activity, R.id.imgArtists);
        Dialog artist = shownDialog(activity, ArtistDialog.class).getDialog();
        // The condition is always false, so this only runs the looper for the full 500 ms, giving
        // the artist data time to arrive.
        AppHost.idleUntil(() -> false, 500);
        artist.findViewById(R.id.imgArtistAvatar).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleArtistActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(track.mainArtist(), page.getIntExtra("artistId", 0));

        tap(activity, R.id.imgToolbarMore);
        shownDialog(activity, TrackMoreActionsDialog.class).getDialog().findViewById(R.id.llShare).performClick();
        // The share starts a chooser whose EXTRA_INTENT holds the actual send Intent, with the
        // track's name in the text.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(track.nameFa()));
        activity.recreate();                   // turned: the kept artist answer reaches a screen with no dialog
        // Nothing is asserted after the recreate; the test passes as long as the delivery does not
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestLikeOpensLogin() {
        MusicPlayerActivity activity = playFromHome();
        awaitPlaying(service.get(), 1);
        tap(activity, R.id.imgLike);
        // Without signIn, a like tap starts LoginActivity instead of calling the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyrightReportLeadsToTheDocumentsMail() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        int id = playing.getTracks().get(1).id();
        tap(activity, R.id.imgToolbarMore);
        shownDialog(activity, TrackMoreActionsDialog.class).getDialog().findViewById(R.id.llReport).performClick();
        Dialog report = shownDialog(activity, TrackReportDialog.class).getDialog();
        ((RadioButton) report.findViewById(R.id.rbCopyRightProblem)).setChecked(true);
        ((TextView) report.findViewById(R.id.edtReport)).setText("Not theirs");
        report.findViewById(R.id.txtSendReport).performClick();
        assertTrue(AppHost.idleUntil(() -> !host.server.reports().isEmpty(), 5_000));
        StubApiServer.Report sent = host.server.reports().get(0);
        assertEquals(id, sent.id());
        assertEquals("copyright", sent.reason());
        assertEquals("Not theirs", sent.description());
        shownDialog(activity, SendDocumentsDialog.class).getDialog().findViewById(R.id.txtSendEmail).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
    }

    /**
     * Depth-first search in child order for the first RecyclerView whose adapter is of the given
     * class, with no item-count condition; returns null if there is none.
     */
    public static RecyclerView listOf(View root, Class<?> adapter) {
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void relatedTracksPageOnAndATapPlays() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        tap(activity, R.id.imgPlay);
        RecyclerView related = listOf(activity.getWindow().getDecorView(), RelatedTracksAdapter.class);
        int shown = related.getAdapter().getItemCount();
        // At first the related tab lists exactly the tracks the service is playing.
        assertEquals(playing.getTracks().size(), shown);
        // Scrolling to the last item and laying out 4000 px tall (measure(0, 0) is an unspecified
        // size) brings the end of the list into view, which loads the next page.
        related.scrollToPosition(shown - 1);
        related.measure(0, 0);
        related.layout(0, 0, 1080, 4000);
        assertTrue(AppHost.idleUntil(() -> related.getAdapter().getItemCount() > shown, 5_000));
        // Page 2 is asked for with the playing track's id and the screen's promotionId extra, or 0
        // when that extra is absent.
        assertTrue(host.server.requestLog().contains("GET /v1/related/track/" + playing.getTracks().get(1).id()
                + "?p=2&pr=" + activity.getIntent().getIntExtra("promotionId", 0) + "&pt=track"));
        related.scrollToPosition(shown);
        related.layout(0, 0, 1080, 4000);
        // Taps the first item of the new page; the service must then play that index from the
        // grown list.
        related.findViewHolderForAdapterPosition(shown).itemView.performClick();
        awaitPlaying(playing, shown);
        assertTrue(playing.getTracks().size() > shown);   // the service plays the list the tab grew
        int id = playing.getTracks().get(shown).id();
        assertTrue(AppHost.idleUntil(() -> host.server.playCount(id) == 1, 5_000));
    }

    @Test
    public void shuffleStepsThroughTheListTheRelatedTabGrew() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        // Two taps move from LOOP through SINGLE to SHUFFLE, the order
        // repeatModesAtTheEndsOfTheList walks through.
        tap(activity, R.id.imgPlayMode);
        tap(activity, R.id.imgPlayMode);
        assertEquals(RepeatMode.SHUFFLE, playing.getPlayMode());
        RecyclerView related = listOf(activity.getWindow().getDecorView(), RelatedTracksAdapter.class);
        int shown = related.getAdapter().getItemCount();
        related.scrollToPosition(shown - 1);
        related.measure(0, 0);
        related.layout(0, 0, 1080, 4000);
        // Waits for the service's own list to grow, so the shuffle round below covers the added
        // tracks.
        assertTrue(AppHost.idleUntil(() -> playing.getTracks().size() > shown, 5_000));
        int size = playing.getTracks().size();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < size; i++) {
            tap(activity, R.id.imgNext);
            AppHost.idleUntil(() -> playing.getPlayerState() == 2001, 5_000);
            seen.add(playing.getCurrentIndex());
        }
        assertEquals(size, seen.size());       // each track of the grown list once per round
    }

    @Test
    public void miniPlayerShowsOnMainAndOpensThePlayer() {
        playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        View mini = main.get().findViewById(R.id.mediaPlayerView);
        assertEquals(View.GONE, mini.getVisibility());     // hidden while nothing played
        // Pausing and resuming brings the main screen back to the foreground, as returning from
        // the player would.
        main.pause().resume();                              // back on the main screen
        mini.findViewById(R.id.rlPlayer).performClick();    // a tap before the service answers
        assertEquals(MusicPlayerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mini.getVisibility());
        TrackModel track = playing.getTracks().get(1);
        assertEquals(track.mainArtistName() + " - " + track.name(),
                ((TextView) mini.findViewById(R.id.txtPlayerTitle)).getText().toString());
        mini.findViewById(R.id.imgPlayerPlay).performClick();
        assertEquals(2002, playing.getPlayerState());
        mini.findViewById(R.id.rlPlayer).performClick();
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(1, player.getIntExtra("currentTrack", -1));
        // The reopen Intent carries the whole list the service plays, not only the current track.
        assertEquals(playing.getTracks().size(), player.getParcelableArrayListExtra("tracks").size());
        MusicPlayerActivity again = host.open(player);                // the same track goes on
        shadowOf(Looper.getMainLooper()).idle();
        // Reopening the player starts no service command, so the paused track stays paused and its
        // play count stays at 1.
        assertNull(shadowOf(app).peekNextStartedService());
        assertEquals(2002, playing.getPlayerState());
        assertEquals(1, host.server.playCount(track.id()));
        tap(again, R.id.imgPlay);
        awaitPlaying(playing, 1);
    }

    /** The system's media store as far as the app reads it: audio rows whose path matches. */
    public static final class AudioStore extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows must hold their values in the caller's projection order. The first selection
            // argument, with every % removed, is matched as a plain substring of each row's first
            // column.
            MatrixCursor cursor = new MatrixCursor(projection);
            String part = args[0].replace("%", "");
            for (Object[] row : rows) {
                if (((String) row[0]).contains(part)) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as ready; the write methods are no-ops.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void playsTheDownloadedFileWhenThereIsOne() throws Exception {
        File folder = new File(AppConstants.appStorageDir);
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File downloaded = new File(folder, "2_ZalsaNix.mp3");
        // Downloads the stub's stream for track 2 into the app's storage folder; this is the only
        // request for that path the test expects.
        try (InputStream in = new URL(host.server.baseUrl() + "audio/2.mp3").openStream()) {
            Files.write(downloaded.toPath(), in.readAllBytes());
        }
        AudioStore.rows.clear();
        AudioStore.rows.add(new Object[] {downloaded.getPath(), "Paper Satellites", "Paper Satellites", "Nova Lark", 10031, 40, 1});
        // Registered under the media store authority and paired with the read permission, so the
        // app's media lookup reaches this provider.
        Robolectric.setupContentProvider(AudioStore.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        assertEquals(2, playing.getTracks().get(1).id());
        assertEquals(1, Collections.frequency(host.server.requestLog(), "GET /audio/2.mp3"));   // only the download above
        // The ExoPlayer's current item must point at the local file, yet the play is still
        // reported once to the server.
        assertEquals(Uri.fromFile(downloaded).getPath(), exo(playing).getCurrentMediaItem().playbackProperties.uri.getPath());
        assertEquals(1, host.server.playCount(2));
    }

    @Test
    public void myPlaylistsTabShowsANewPlaylistAndOpensIt() {
        MusicPlayerActivity activity = playFromHome();
        PlayerBackgroundService playing = service.get();
        awaitPlaying(playing, 1);
        tap(activity, R.id.imgPlay);
        RecyclerView mine = listOf(activity.getWindow().getDecorView(), MyPlaylistsAdapter.class);
        int before = mine.getAdapter().getItemCount();
        tap(activity, R.id.imgAddToPlaylist);
        Dialog add = shownDialog(activity, AddToPlaylistDialog.class).getDialog();
        // Creating a playlist named "Night drive" must add one row to the my-playlists tab within
        // 3 s.
        add.findViewById(R.id.llCreatePlaylist).performClick();
        ((TextView) add.findViewById(R.id.edtPlaylistName)).setText("Night drive");
        add.findViewById(R.id.imgConfirm).performClick();
        assertTrue(AppHost.idleUntil(() -> mine.getAdapter().getItemCount() == before + 1, 3_000));
        mine.measure(0, 0);
        mine.layout(0, 0, 1080, 2000);
        // Position before is the new last row; tapping it opens the online playlist screen with
        // one track in its tracks extra.
        mine.findViewHolderForAdapterPosition(before).itemView.performClick();
        Intent opened = host.nextStartedActivity(3_000);
        assertEquals(SinglePlaylistOnlineActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getParcelableArrayListExtra("tracks").size());
    }
}
