/*
 * Drives the splash screen against the stub server and checks three outcomes. A normal launch
 * stores the base URL and playlist quota from the server's answer and starts MainActivity. A
 * forced update stops at a dialog. An update URL that refuses connections is replaced in
 * preferences before the splash moves on. Each test seeds the "language" preferences before
 * calling launchSplash, so the values are in place when the splash starts, and the server is
 * stopped after every test.
 */
package com.zalsanix.android.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

/** J1 and J2: the splash screen's update check, stored remote config, fallback and hand-over. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own AppHost and stub
     * server.
     */
    private final AppHost host = new AppHost();
    /**
     * The app keeps its settings in the preferences file named "language"; the tests seed it and
     * read the results from it directly.
     */
    private final SharedPreferences prefs = host.app.getSharedPreferences("language", Context.MODE_PRIVATE);

    @After
    public void stopServer() {
        // Runs after every test, whether it passed or failed, so no server outlives its test.
        host.server.stop();
    }

    @Test
    public void launchStoresTheRemoteConfigAndOpensMainWithTheHomeRows() {
        String sameServerOtherName = host.server.baseUrl().replace("127.0.0.1", "localhost");
        // commit writes synchronously, so the value is stored before the splash reads it.
        prefs.edit().putString("new_base_url", sameServerOtherName).commit();
        host.launchSplash();
        // Waits up to 30 seconds for the splash to ask for its next activity.
        Intent main = host.nextStartedActivity(30_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The base URL comes from the answer's double-encoded "ur", the quota from "oc".
        assertEquals(host.server.baseUrl(), prefs.getString("new_base_url", null));
        // The default of 0 makes the check fail if no quota was stored at all.
        assertEquals(3, prefs.getInt("allowed_playlists_count", 0));
        // Proves the update check went out, as a GET on reversion with a v query.
        assertTrue(host.server.requestLog().stream().anyMatch(r -> r.startsWith("GET /reversion/?v=")));

        MainActivity activity = host.open(main);
        // host.open starts MainActivity from the intent; the home rows are loaded, so the loop
        // polls for up to 20 seconds.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(activity.getWindow().getDecorView())
                .contains("Track of the day"), 20_000));
    }

    @Test
    public void aForcedUpdateShowsTheDialogAndGoesNoFurther() {
        // Set before launch so the very first update check already answers with a forced update.
        host.server.setForceUpdate(true);
        host.launchSplash();
        // Polls for up to 20 seconds until any dialog has been shown.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((TextView) dialog.findViewById(R.id.txtTitle)).getText());
        // A forced update must not start any activity; five seconds without one counts as going no
        // further.
        assertNull(host.nextStartedActivity(5_000));
    }

    @Test
    public void aRefusedUpdateUrlFallsBackToTheNextOne() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port from the system; closing the socket at the end of the
        // try leaves a port that refuses connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        prefs.edit().putString("new_base_url_update", "http://127.0.0.1:" + closedPort + "/").commit();
        host.launchSplash();
        // None of the fallback hosts answers here either: each is tried in turn, then the splash
        // moves on.
        assertNotNull(host.nextStartedActivity(60_000));
        // After the refused URL, the stored update URL ends up as AppConstants.netApiUrl.
        assertEquals(AppConstants.netApiUrl, prefs.getString("new_base_url_update", null));
    }
}
