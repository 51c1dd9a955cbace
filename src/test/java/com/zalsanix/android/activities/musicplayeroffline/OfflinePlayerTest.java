/*
 * Tests the offline player reached from the downloads screen: controls, sleep timer, volume,
 * share, playlists, the related-files tab, and reopening from the mini player. Binds to
 * PlayerBackgroundService get a binder that creates the real service on demand and hands it every
 * pending start command. deliverStarts is called again wherever a start must take effect. service
 * stays null until the app first binds, which one test uses to show nothing played. Files are
 * saved and listed through DownloadedSongsTest's media store, and files keeps them in the screen's
 * order.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import static com.zalsanix.android.player.PlayerTest.listOf;
import static com.zalsanix.android.player.PlayerTest.shownDialog;
import static com.zalsanix.android.player.PlayerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadActivity;
import com.zalsanix.android.activities.download.DownloadedSongsTest;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.OfflineTrackActionsDialog;
import com.zalsanix.android.dialogs.SleepTimerDialog;
import com.zalsanix.android.dialogs.VolumeActionsDialog;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsAdapter;
import com.zalsanix.android.fragments.playerfragments.relatedtracks.RelatedTracksAdapter;
import com.zalsanix.android.player.PlayerManager;
import com.zalsanix.android.player.RepeatMode;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.services.SleepTimerService;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.views.CircularSeekBar;
import com.zalsanix.android.views.CustomArcSeekbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/** J30: the offline player, from the drawer's Downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlayerTest {
    final AppHost host = new AppHost();
    final Application app = (Application) host.app;
    /**
     * Null until the binder's getService first runs, and replaced once the service has stopped
     * itself.
     */
    ServiceController<PlayerBackgroundService> service;
    /**
     * The saved files in list order, newest first, so files.get(i) is the file at row i and at
     * queue index i.
     */
    final List<File> files = new ArrayList<>();
    /**
     * Kept so tests can pause and resume the main screen to bring its mini player back.
     */
    ActivityController<MainActivity> main;

    @Before
    public void device() {
        DownloadedSongsTest.installMediaStore(app);
        // This instance is only built, never created, and serves only to make a LocalBinder. The
        // binder's getService returns the controller's service instead.
        PlayerBackgroundService stub = Robolectric.buildService(PlayerBackgroundService.class).get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PlayerBackgroundService.class),
                new ComponentName(app, PlayerBackgroundService.class), stub.new LocalBinder() {
                    @Override
                    public PlayerBackgroundService getService() {   // a service that stopped itself is created anew
                        if (service == null || shadowOf(service.get()).isStoppedBySelf()) {
                            service = Robolectric.buildService(PlayerBackgroundService.class).create();
                        }
                        // Pending starts are delivered on every getService, so an intent started
                        // before the bind reaches the service the caller then talks to.
                        deliverStarts();
                        return service.get();
                    }
                });
    }

    @After
    public void tearDown() {
        // Posted work runs first, then the static instance is stopped when set, so the next test
        // does not find a service still holding a player.
        shadowOf(Looper.getMainLooper()).idle();
        if (PlayerBackgroundService.getInstance() != null) PlayerBackgroundService.getInstance().stop();
        host.server.stop();
    }

    /** Start commands reach their services, as Android delivers them (a bind is listed once, started never). */
    void deliverStarts() {
        // Identity rather than equals: an intent object met twice in this pass is delivered only
        // once.
        Set<Intent> delivered = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            if (!delivered.add(start)) continue;
            // Each sleep timer start gets a fresh SleepTimerService. Every other start goes to the
            // player service controller, which must already exist here.
            if (start.getComponent().getClassName().equals(SleepTimerService.class.getName())) {
                Robolectric.buildService(SleepTimerService.class, start).create().startCommand(0, 1);
            } else {
                // Every start is given flags 0 and start id 1.
                service.withIntent(start).startCommand(0, 1);
            }
        }
    }

    /** From the app's start: drawer → Downloads → the row of the first file tapped → the offline player. */
    MusicPlayerOfflineActivity openFromDownloads() throws Exception {
        // Taps row 1 of three files, then waits until the app has bound and the service holds a
        // queue.
        MusicPlayerOfflineActivity player = openFromDownloads(4, 1);
        assertTrue(AppHost.idleUntil(() -> service != null && service.get().getTracks() != null, 5_000));
        return player;
    }

    /** The same with the files of tracks 2 to last saved, and the given row tapped. */
    MusicPlayerOfflineActivity openFromDownloads(int last, int row) throws Exception {
        AppUtils.createAppDirectory();
        // Example: with last 4, files 4, 3 and 2 are saved in that order, each inserted at the
        // front, so files ends as [2.mp3, 3.mp3, 4.mp3]. That matches the screen's newest-first
        // rows, and row 1 is 3.mp3.
        for (int id = last; id >= 2; id--) {   // scanned oldest first: the screen lists the newest first
            files.add(0, DownloadedSongsTest.saved(host, id, AppConstants.appStorageDir, id + ".mp3"));
        }
        host.launchSplash();
        // Built through a controller rather than host.open, so tests can later pause and resume
        // it.
        main = Robolectric.buildActivity(MainActivity.class, host.nextStartedActivity(30_000)).setup();
        DownloadedSongsTest.withTag(main.get().getWindow().getDecorView(), AppConstants.downloadsLabel).performClick();
        DownloadActivity downloads = host.open(host.nextStartedActivity(5_000));
        String[] asked = shadowOf(downloads).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // The result is delivered by hand with the same code 9003 the screen asked with.
        downloads.onRequestPermissionsResult(9003, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(app).clearNextStartedActivities();     // the system's permission screen
        RecyclerView list = downloads.findViewById(R.id.rvTracks);
        // Layout is forced on every poll until the requested row has a holder.
        AppHost.idleUntil(() -> { DownloadedSongsTest.layout(list); return list.findViewHolderForAdapterPosition(row) != null; }, 5_000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return host.open(host.nextStartedActivity(5_000));
    }

    static SimpleExoPlayer exo(PlayerBackgroundService service) {
        try {
            // Reads the service's private player field by reflection to reach its ExoPlayer. If
            // the field is renamed, this fails with IllegalStateException.
            Field field = PlayerBackgroundService.class.getDeclaredField("player");
            field.setAccessible(true);
            return ((PlayerManager) field.get(service)).getPlayer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap on the screen's control; the main looper then runs what the tap posted. */
    void awaitPlaying(int index) {
        // Polls up to 10 seconds until the service is at index with state 2001. It then checks
        // that the player's current media is the file at that position in files, so a wrong file
        // at the right index still fails.
        assertTrue(AppHost.idleUntil(() -> service.get().getCurrentIndex() == index
                && service.get().getPlayerState() == 2001, 10_000));
        assertEquals(files.get(index).getPath(), exo(service.get()).getCurrentMediaItem().playbackProperties.uri.getPath());
    }

    @Test
    public void playsTheTappedFileWithItsControls() throws Exception {
        MusicPlayerOfflineActivity player = openFromDownloads();
        awaitPlaying(1);
        assertEquals("Nova Lark", ((TextView) player.findViewById(R.id.txtToolbarTitle)).getText().toString());
        TextView total = player.findViewById(R.id.txtTotalTime);
        // The total comes from the player's reading of the file, not from the fixed 2500 duration
        // in the store.
        assertTrue(AppHost.idleUntil(() -> total.getText().toString().equals("00:10"), 3_000));   // the file's length
        tap(player, R.id.imgPlay);
        // The first play tap pauses, giving state 2002 and playWhenReady false; the second tap
        // resumes.
        assertEquals(2002, service.get().getPlayerState());
        assertFalse(exo(service.get()).getPlayWhenReady());
        tap(player, R.id.imgPlay);
        assertTrue(exo(service.get()).getPlayWhenReady());
        // Next moves to index 2 and previous returns to index 1.
        tap(player, R.id.imgNext);
        awaitPlaying(2);
        tap(player, R.id.imgPrevious);
        awaitPlaying(1);
        SeekBar bar = player.findViewById(R.id.seekBar);
        // The drag is replayed through the bar's own listener: start, progress 2, stop. The
        // position must reach at least 2000 ms afterwards.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(2);
        drag.onStopTrackingTouch(bar);
        assertTrue(AppHost.idleUntil(() -> exo(service.get()).getCurrentPosition() >= 2_000, 3_000));
        // LOOP is the starting mode, and one tap moves to whatever RepeatMode.getNext returns for
        // it.
        assertEquals(RepeatMode.LOOP, service.get().getPlayMode());
        tap(player, R.id.imgPlayMode);
        assertEquals(RepeatMode.getNext(RepeatMode.LOOP), service.get().getPlayMode());
    }

    @Test
    public void withAutoplayOffASeekBarTapWaitsForPlay() throws Exception {
        // Written before the app starts, so the offline player opens without playing.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("autoplay", false).commit();
        MusicPlayerOfflineActivity player = openFromDownloads(4, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service);                                    // nothing plays yet
        SeekBar bar = player.findViewById(R.id.seekBar);
        // A user progress change before play is not acted on yet; playback only begins on the play
        // tap, at index 1.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2, true);
        tap(player, R.id.imgPlay);
        awaitPlaying(1);
    }

    @Test
    public void sleepTimerStopsPlaybackAtZero() throws Exception {
        MusicPlayerOfflineActivity player = openFromDownloads();
        awaitPlaying(1);
        tap(player, R.id.imgSleepTimer);
        Dialog timer = shownDialog(player, SleepTimerDialog.class).getDialog();
        ((CircularSeekBar) timer.findViewById(R.id.seekArc)).setProgress(3);
        timer.findViewById(R.id.rlSleepTimerStart).performClick();
        // The start button starts SleepTimerService, so its command is delivered by hand before
        // the countdown can run.
        deliverStarts();
        TextView time = timer.findViewById(R.id.txtSleepTimerTime);
        assertTrue(AppHost.idleUntil(() -> time.getText().toString().endsWith("02"), 5_000));
        assertEquals(2001, service.get().getPlayerState());
        // When the timer runs out the static instance is cleared within 10 seconds, and the state
        // goes from 2001 to 2000.
        assertTrue(AppHost.idleUntil(() -> PlayerBackgroundService.getInstance() == null, 10_000));
        assertEquals(2000, service.get().getPlayerState());
        shadowOf(Looper.getMainLooper()).idle();
        // Once posted work has run, the current time shows the zeroHour string.
        assertEquals(player.getString(R.string.zeroHour), ((TextView) player.findViewById(R.id.txtCurrentTime)).getText().toString());
    }

    @Test
    public void volumeAndShareTheFileThroughTheFileProvider() throws Exception {
        MusicPlayerOfflineActivity player = openFromDownloads();
        awaitPlaying(1);
        tap(player, R.id.imgMute);
        Dialog volume = shownDialog(player, VolumeActionsDialog.class).getDialog();
        ((CustomArcSeekbar) volume.findViewById(R.id.seekArc)).setProgress(4);
        // Setting the arc to 4 must set the music stream volume to exactly 4.
        assertEquals(4, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        volume.dismiss();

        tap(player, R.id.imgShare);
        // The share starts a chooser, so the actual send intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The read grant must be set, or the receiving app could not open the content uri.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority must be the one the provider is registered under, or the query below would
        // not resolve.
        assertEquals(app.getPackageName() + ".my.package.name.provider", stream.getAuthority());
        try (Cursor file = app.getContentResolver().query(stream, null, null, null, null)) {   // the provider's answer
            assertTrue(file.moveToFirst());
            // The provider answers with the shared file's name and byte size, which must match
            // files.get(1), the file playing.
            assertEquals(files.get(1).getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(files.get(1).length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void addToPlaylistShowsOnThePlaylistsTab() throws Exception {
        MusicPlayerOfflineActivity player = openFromDownloads();
        awaitPlaying(1);
        tap(player, R.id.imgPlay);
        RecyclerView tab = listOf(player.getWindow().getDecorView(), OfflinePlaylistsAdapter.class);
        // The tab's count before the add is also the row index the new playlist takes.
        int before = tab.getAdapter().getItemCount();
        tap(player, R.id.imgAddToPlaylist);
        Dialog add = shownDialog(player, AddToPlaylistDialog.class).getDialog();
        add.findViewById(R.id.llCreatePlaylist).performClick();
        ((TextView) add.findViewById(R.id.edtPlaylistName)).setText("Road trip");
        add.findViewById(R.id.imgConfirm).performClick();
        // The tab refreshes asynchronously, so its count is polled until it has grown by one.
        assertTrue(AppHost.idleUntil(() -> tab.getAdapter().getItemCount() == before + 1, 3_000));
        tap(player, R.id.imgAddToPlaylist);    // the same track into the playlist again
        RecyclerView rows = shownDialog(player, AddToPlaylistDialog.class).getDialog().findViewById(R.id.rvPlaylists);
        DownloadedSongsTest.layout(rows);
        // The new playlist sits at row before in the dialog too. Adding the same track again shows
        // has_already_been_added.
        rows.findViewHolderForAdapterPosition(before).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.has_already_been_added), ShadowToast.getTextOfLatestToast());

        DownloadedSongsTest.layout(tab);
        tab.findViewHolderForAdapterPosition(before).itemView.performClick();   // the tab opens the playlist
        Intent opened = host.nextStartedActivity(3_000);
        assertEquals(SinglePlaylistOfflineActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getParcelableArrayListExtra("tracks").size());
        // One running task is set, with the player on top and three activities, so the back tap
        // below runs against a known task list.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();   // the host's task list
        task.numActivities = 3;
        task.topActivity = player.getComponentName();
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Arrays.asList(task));
        tap(player, R.id.imgToolbarBack);      // back: the caller is told to refresh its playlists
        assertTrue(shadowOf(player).getResultIntent().getBooleanExtra("needRefresh", false));
        assertTrue(player.isFinishing());
    }

    @Test
    public void relatedTabListsTheLocalFilesAndATapPlays() throws Exception {
        MusicPlayerOfflineActivity player = openFromDownloads();
        awaitPlaying(1);
        RecyclerView related = listOf(player.getWindow().getDecorView(), RelatedTracksAdapter.class);
        DownloadedSongsTest.layout(related);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < related.getAdapter().getItemCount(); i++) {
            names.add(((TextView) related.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtSongName)).getText().toString());
        }
        // All three files appear in files order, including the one playing, using their title
        // tags.
        assertEquals(Arrays.asList("Paper Satellites", "Orbit of Small Things", "Glass Orchard"), names);
        // Row 2 is files.get(2), so tapping it moves playback to index 2.
        related.findViewHolderForAdapterPosition(2).itemView.performClick();
        awaitPlaying(2);

        View more = related.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgMoreActions);
        more.performClick();                   // a row's actions: add to playlist opens the player's dialog
        shownDialog(player, OfflineTrackActionsDialog.class).getDialog().findViewById(R.id.llAddToPlaylist).performClick();
        AddToPlaylistDialog add = shownDialog(player, AddToPlaylistDialog.class);
        // The dialog gets the row-0 file as its track argument, with the path in quality128k.
        assertEquals(files.get(0).getPath(), ((TrackModel) add.getArguments().getParcelable("track")).quality128k());
        add.dismiss();
        more.performClick();                   // delete the file
        shownDialog(player, OfflineTrackActionsDialog.class).getDialog().findViewById(R.id.llDeleteFile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(files.get(0).exists());
        // the list loses the deleted file (its diff runs in the background), and so does the queue
        assertTrue(AppHost.idleUntil(() -> related.getAdapter().getItemCount() == 2, 5_000));
        // The queue also drops the deleted track, leaving two.
        assertEquals(2, service.get().getTracks().size());
    }

    @Test
    public void miniPlayerReopensTheOfflinePlayerOnTheSameTrack() throws Exception {
        openFromDownloads();
        awaitPlaying(1);
        main.pause().resume();                              // back on the main screen
        shadowOf(Looper.getMainLooper()).idle();
        // The mini player's click starts the offline player with the whole three-track queue and
        // current index 1.
        main.get().findViewById(R.id.rlPlayer).performClick();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicPlayerOfflineActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("currentTrack", -1));
        assertEquals(3, again.getParcelableArrayListExtra("tracks").size());
        // The position is sampled before reopening and must not go back afterwards.
        long at = exo(service.get()).getCurrentPosition();
        host.open(again);
        shadowOf(Looper.getMainLooper()).idle();
        // No start command is sent, so the service keeps the same track rather than starting it
        // again.
        assertNull(shadowOf(app).peekNextStartedService());    // the same track goes on
        assertTrue(exo(service.get()).getCurrentPosition() >= at);
        awaitPlaying(1);
    }

    @Test
    public void miniPlayerReopensASingleDownloadedSong() throws Exception {
        // A single file, 2.mp3, at row 0, so the queue holds one track.
        openFromDownloads(2, 0);
        assertTrue(AppHost.idleUntil(() -> service != null && service.get().getTracks() != null, 5_000));
        awaitPlaying(0);
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.rlPlayer).performClick();
        MusicPlayerOfflineActivity again = host.open(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // The reopened player's toolbar shows the main artist name of the service's first track.
        assertEquals(service.get().getTracks().get(0).mainArtistName(),
                ((TextView) again.findViewById(R.id.txtToolbarTitle)).getText().toString());
        awaitPlaying(0);
    }
}
