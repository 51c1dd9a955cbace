/*
 * Robolectric tests of downloading a track from the player screen through to the saved file.
 * openPlayer binds the player service, walks from the splash screen to Home's first track and
 * opens MusicPlayerActivity. startDownload taps download, picks 128k, then grants the storage
 * permission and returns the result to the activity by hand. The host does not run started
 * services by itself, so each poll calls runStartedServices. That method keeps one controller per
 * service class and delivers every queued start intent to it. The checks then read the saved
 * file's tags, the media-scan broadcasts, the toasts, and the service's foreground and posted
 * notifications.
 */
package com.zalsanix.android.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.host.ShadowNativeMemoryChunk;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.dialogs.TrackDownloadDialog;
import com.zalsanix.android.fragments.home.HomeTrackAdapter;
import com.zalsanix.android.fragments.home.HomeTrackProviderAdapter;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppConstants;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** J27: the player's download button → quality dialog → storage permission → the file in the app's folder. */
@RunWith(RobolectricTestRunner.class)
// The host decodes the covers that the notifications show, as a device does (see ShadowNativeMemoryChunk).
@Config(shadows = {DownloadTest.ShadowTextToast.class, ShadowNativeMemoryChunk.class},
        instrumentedPackages = "com.facebook.imagepipeline.memory")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    /** The host's part: as on a device for target SDK 28, a text toast carries the system's message view. */
    @Implements(Toast.class)
    public static class ShadowTextToast extends ShadowToast {
        /**
         * ShadowToast still records the toast, so getTextOfLatestToast works. The toast also gets
         * a FrameLayout holding a TextView with the system message id, so code that looks that
         * view up finds one.
         */
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            TextView message = new TextView(context);
            message.setId(android.R.id.message);
            FrameLayout view = new FrameLayout(context);
            view.addView(message);
            toast.setView(view);
            return toast;
        }
    }

    final AppHost host = new AppHost();
    final Application app = (Application) host.app;
    // The controllers are keyed by service class name, so every start of the same service reaches
    // one instance; startId climbs across all starts in a test.
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    @Before
    public void storageHasRoom() {
        // The host's part: the device's storage has room for the download.
        ShadowStatFs.registerStats(AppConstants.appStorageDir, 100_000, 100_000, 100_000);
        // The app's folder is fixed once per JVM: start each test with it empty.
        File[] left = new File(AppConstants.appStorageDir).listFiles();
        // listFiles returns null when the folder does not exist. Only entries directly inside the
        // folder are deleted, and a folder that is not empty is left in place.
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void downloadSavesTaggedFileUnderTrackTitle() throws Exception {
        MusicPlayerActivity player = openPlayer();
        startDownload(player, 1);
        File saved = new File(AppConstants.appStorageDir, "Midnight Kettle.mp3");
        // Each poll first delivers any queued service starts, because the download runs only once
        // DownloadManagerService receives its intent.
        assertTrue(AppHost.idleUntil(() -> { runStartedServices(); return saved.exists(); }, 20_000));

        // The server served the audio exactly once.
        assertEquals(1, host.server.downloadCount(1));
        assertFalse("the saved file was renamed", new File(AppConstants.appStorageDir, "1_ZalsaNix.mp3").exists());
        // The saved file must carry an album tag made of the artist, the title and "Single"; it is
        // read back with jaudiotagger.
        assertEquals("Nova Lark Midnight Kettle Single", AudioFileIO.read(saved).getTag().getFirst(FieldKey.ALBUM));
        // Exactly one media-scan broadcast is sent, and it is for the saved file's path.
        assertEquals(Arrays.asList(saved.getAbsolutePath()), mediaScans());
        assertEquals(player.getString(R.string.download_complete_message), ShadowToast.getTextOfLatestToast());
        DownloadManagerService service = (DownloadManagerService) services.get(DownloadManagerService.class.getName()).get();
        // Only the text before the first tab is compared, so anything the notification adds after
        // it is ignored.
        assertEquals("Downloading Midnight Kettle", String.valueOf(shadowOf(service).getLastForegroundNotification()
                .extras.getCharSequence("android.text")).split("\t")[0]);
        // The service stops itself once its queue is empty.
        assertTrue("the queue is done, the service stops", shadowOf(service).isStoppedBySelf());
        assertTrue("the complete notification", notified(player.getString(R.string.download_complete)));
    }

    @Test
    public void completeNotificationShowsWhenTheCoverFailsToLoad() {
        // With the cover image removed, the complete notification must still be posted.
        host.server.removeImage("track-1");
        MusicPlayerActivity player = openPlayer();
        startDownload(player, 1);
        File saved = new File(AppConstants.appStorageDir, "Midnight Kettle.mp3");
        assertTrue(AppHost.idleUntil(() -> { runStartedServices(); return saved.exists(); }, 20_000));
        assertTrue("the complete notification", notified(player.getString(R.string.download_complete)));
    }

    @Test
    public void sameDownloadTwiceIsRefused() {
        MusicPlayerActivity player = openPlayer();
        startDownload(player, 1);
        // The second start is requested while the first download is still queued or running.
        startDownload(player, 1);
        File saved = new File(AppConstants.appStorageDir, "Midnight Kettle.mp3");
        // The condition never holds, so services are pumped for the full six seconds, giving a
        // second download time to happen if it had been queued.
        AppHost.idleUntil(() -> { runStartedServices(); return false; }, 6_000);
        assertTrue(saved.exists());
        // One scan means only one download completed.
        assertEquals("the second one is not queued", 1, mediaScans().size());
    }

    @Test
    public void failedDownloadReportsError() {
        // With the audio removed, the download fails on the server side.
        host.server.removeAudio(1);
        MusicPlayerActivity player = openPlayer();
        startDownload(player, 1);
        String failed = player.getString(R.string.download_error_message);
        assertTrue(AppHost.idleUntil(() -> { runStartedServices(); return failed.equals(ShadowToast.getTextOfLatestToast()); }, 30_000));
        assertEquals(0, mediaScans().size());
        assertFalse(new File(AppConstants.appStorageDir, "Midnight Kettle.mp3").exists());
        assertTrue("the error notification", notified(player.getString(R.string.download_error)));
    }

    /** The download button, the 128k choice in the dialog, then the storage permission granted. */
    void startDownload(MusicPlayerActivity player, int expectedRegistrations) {
        // The click is made without idling the looper first, so the dialog is polled for up to two
        // seconds.
        player.findViewById(R.id.imgDownload).performClick();
        AppHost.idleUntil(() -> dialog(player) != null, 2_000);
        TrackDownloadDialog dialog = dialog(player);
        dialog.getDialog().findViewById(R.id.rbQuality128k).performClick();
        dialog.getDialog().findViewById(R.id.txtStartDownload).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(player).getLastRequestedPermission();
        // The request code must be 9001, the code the activity's permission result handler is fed
        // below.
        assertEquals(9001, request.requestCode);
        // Robolectric does not call onRequestPermissionsResult itself, so the permission is
        // granted on the application and then the result is passed to the activity directly.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        player.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The wait ends when the dialog has left the fragment manager, or after two seconds.
        AppHost.idleUntil(() -> dialog(player) == null, 2_000);
    }

    static TrackDownloadDialog dialog(MusicPlayerActivity player) {
        // The first TrackDownloadDialog is returned whether or not it is showing, which lets
        // startDownload wait for it to be removed.
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrackDownloadDialog) return (TrackDownloadDialog) f;
        }
        return null;
    }

    boolean notified(String title) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 10 seconds for any posted notification whose title equals the given text.
        return AppHost.idleUntil(() -> shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> title.equals(String.valueOf(n.extras.getCharSequence("android.title")))), 10_000);
    }

    List<String> mediaScans() {
        // These are the paths of every media-scan broadcast so far, in the order they were sent.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()))
                .map(i -> i.getData().getPath()).collect(Collectors.toList());
    }

    /** Splash → Main → the first track of the Home tab's track row → MusicPlayerActivity. */
    MusicPlayerActivity openPlayer() {
        // The binder is registered before the app starts, so the player's bind to
        // PlayerBackgroundService is answered.
        bindService(PlayerBackgroundService.class);
        host.launchSplash();
        MainActivity main = host.open(host.nextStartedActivity(30_000));
        RecyclerView[] row = new RecyclerView[1];
        View decor = main.getWindow().getDecorView();
        assertTrue("a track row on the home tab", AppHost.idleUntil(() -> {
            // A 20,000-pixel-tall layout keeps Home's track row attached; the holder at position 0
            // must also be bound before it is tapped.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 20_000);
            return (row[0] = findTrackRow(decor)) != null && row[0].findViewHolderForAdapterPosition(0) != null;
        }, 20_000));
        row[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = host.nextStartedActivity(5_000);
        assertNotNull(play);
        return host.open(play);
    }

    // Depth-first search that returns the first RecyclerView whose adapter is either Home track
    // adapter, or null.
    static RecyclerView findTrackRow(View v) {
        if (v instanceof RecyclerView && (((RecyclerView) v).getAdapter() instanceof HomeTrackAdapter
                || ((RecyclerView) v).getAdapter() instanceof HomeTrackProviderAdapter)) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findTrackRow(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The host's part: Android creates a bound service and hands its binder to the caller. */
    <T extends Service> void bindService(Class<T> type) {
        // The service is created once and kept alive for the test; only its binder is handed to
        // the application's shadow.
        T service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), service.onBind(new Intent(app, type)));
    }

    /** The host's part: Android creates each started service once and hands it every start intent. */
    @SuppressWarnings("unchecked")
    void runStartedServices() {
        Intent intent;
        // The queue is drained. The first intent for a class builds and creates its controller,
        // and every intent, the first included, is then delivered through startCommand with the
        // next startId: 1, 2 and so on.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                try {
                    c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        }
    }
}
