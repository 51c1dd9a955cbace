/*
 * Drives the app end to end under Robolectric. It saves two mp3 files, launches the splash screen,
 * cuts the network and follows the no-internet dialog's offline choice into OfflineActivity. There
 * the downloads tab first lists only the app-folder file, then every mp3 after the see-all
 * control. The toolbar refresh is checked both while still offline and after the network returns.
 * Each test owns one AppHost whose server is stopped afterwards, and the media store is installed
 * before each test so the saved files can be found. find searches fragments one level into child
 * fragment managers.
 */
package com.zalsanix.android.activities.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.zalsanix.android.AppHost;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadedSongsTest;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.dialogs.NoInternetDialog;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import static com.zalsanix.android.activities.download.DownloadedSongsTest.layout;
import static com.zalsanix.android.activities.download.DownloadedSongsTest.saved;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J29 (and J28's switch): losing the connection → the no-internet dialog's offline choice → OfflineActivity; refresh. */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own host, app and
     * server.
     */
    final AppHost host = new AppHost();
    final Application app = (Application) host.app;

    @Before
    public void deviceMediaStore() {
        DownloadedSongsTest.installMediaStore(app);
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void offlineChoiceOpensOfflineActivityWhoseSwitchListsAllMp3Files() throws Exception {
        AppUtils.createAppDirectory();
        // One file goes in the app's storage directory and one in a Music folder beside it. The
        // default view (app folder only) and the see-all view (every mp3) therefore give different
        // counts, 1 and 2.
        saved(host, 2, AppConstants.appStorageDir, "Paper Satellites.mp3");
        saved(host, 3, new File(AppConstants.appStorageDir).getParent() + "/Music", "Other.mp3");
        host.launchSplash();
        // Waits up to 30 seconds for the activity the splash starts, then opens it as
        // MainActivity.
        MainActivity main = host.open(host.nextStartedActivity(30_000));

        // The host's part: the device loses its network.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network changes only what the manager reports. The broadcast that
        // follows is what lets the app's receivers notice the loss.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A one-element array lets the lambda hand back the found dialog, since locals captured by
        // a lambda must be effectively final.
        NoInternetDialog[] dialog = new NoInternetDialog[1];
        assertTrue(AppHost.idleUntil(() -> (dialog[0] = find(main, NoInternetDialog.class)) != null, 5_000));
        dialog[0].getDialog().findViewById(R.id.rlConnectionOfflineMode).performClick();
        Intent offline = host.nextStartedActivity(5_000);
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
        // Choosing offline mode must also finish MainActivity, not just start OfflineActivity on
        // top of it.
        assertTrue(main.isFinishing());

        OfflineActivity screen = host.open(offline);
        OfflineTracksFragment tracks = null;
        // Polls up to 50 times, idling 100 ms each time (about 5 seconds), until the tab fragment
        // is attached. idleUntil with an always-false condition simply idles for the given time.
        for (int i = 0; i < 50 && (tracks = find(screen, OfflineTracksFragment.class)) == null; i++) {
            AppHost.idleUntil(() -> false, 100);
        }
        assertNotNull("the downloads tab", tracks);
        // The tab asks for storage read permission before listing files, so the request is
        // answered here for loading to go on.
        grant(tracks);
        RecyclerView list = tracks.getView().findViewById(R.id.rvTracks);
        // The list is laid out on every poll so its adapter and rows exist. A count of 1 means
        // only the app-folder file is shown.
        assertTrue(AppHost.idleUntil(() -> { layout(list); return list.getAdapter() != null && list.getAdapter().getItemCount() == 1; }, 5_000));

        tracks.getView().findViewById(R.id.rlSeeAllSongs).performClick();
        // The see-all switch reloads and asks for the permission again, so it is granted a second
        // time.
        grant(tracks);
        assertTrue("the switch lists every mp3", AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5_000));

        // Refresh while still offline: the button comes back with the no-internet message.
        screen.findViewById(R.id.imgToolbarRefresh).performClick();
        // The refresh button is expected back in view once refresh is done, with a toast carrying
        // the no-internet title.
        assertTrue(AppHost.idleUntil(() -> screen.findViewById(R.id.imgToolbarRefresh).getVisibility() == View.VISIBLE, 5_000));
        assertEquals(screen.getString(R.string.dialog_internet_title), ShadowToast.getTextOfLatestToast());
        // The network is back: refresh restarts the app from its start.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs pending main-looper work so the app has seen the restored network before refresh is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.imgToolbarRefresh).performClick();
        Intent[] next = new Intent[1];
        // Polls nextStartedActivity in 100 ms steps, skipping intents without a component, until
        // the restart intent shows up.
        AppHost.idleUntil(() -> (next[0] = host.nextStartedActivity(100)) != null && next[0].getComponent() != null, 5_000);
        Intent phoenix = next[0];
        assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());
        // ProcessPhoenix carries the intents to start after the restart in this extra. The first
        // one must target the splash screen.
        Intent restart = phoenix.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    /**
     * Grants READ_EXTERNAL_STORAGE on the shadow app, then hands the fragment a granted result
     * with request code 9003, as the system would after its prompt.
     */
    void grant(Fragment f) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        f.onRequestPermissionsResult(9003, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Checks each top-level fragment and then its children, in order, and returns the first match.
     * Returns null if nothing matches.
     */
    static <T> T find(Activity a, Class<T> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }
}
