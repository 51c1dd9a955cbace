/*
 * Checks that a forced update reported by the stub server makes the splash show a dialog whose two
 * buttons each finish the splash and start WebActivity on its own update page. The test runs the
 * flow twice through one AppHost: setForceUpdate is set once, and the helper relaunches the splash
 * for each button.
 */
package com.zalsanix.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.activities.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateLinksTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Shuts the stub server that AppHost started, so each test gets a fresh one.
        host.server.stop();
    }

    /** Launches the app with a forced update pending, taps the button, returns the started screen. */
    private Intent tapOnTheUpdateDialog(int button) {
        // Without the reset, the second launch would find the first run's dialog at once and click
        // a button on a stale view.
        ShadowDialog.reset();
        SplashActivity splash = host.launchSplash().get();
        // Polls for up to 20 seconds, because the dialog only appears once the splash has heard
        // from the server.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 20_000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void bothButtonsOpenTheirUpdateLinks() {
        host.server.setForceUpdate(true);
        Intent direct = tapOnTheUpdateDialog(R.id.btnNotificationDirect);
        assertEquals(WebActivity.class.getName(), direct.getComponent().getClassName());
        assertEquals(host.server.baseUrl() + "web/update/direct", direct.getStringExtra("webAddress"));

        Intent store = tapOnTheUpdateDialog(R.id.btnNotificationGooglePlay);
        assertEquals(WebActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(host.server.baseUrl() + "web/update/store", store.getStringExtra("webAddress"));
    }
}
