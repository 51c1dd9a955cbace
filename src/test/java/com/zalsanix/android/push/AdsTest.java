/*
 * Robolectric test that drives the app from splash through a track push into the player screen,
 * against the fake server held by host. It then checks several things: the medium rectangle ad
 * request is made, and the banner shows without closing the player or raising a dialog. A banner
 * click opens WebActivity at the ad's address and reports exactly one click. The host and service
 * fields are the state shared with openPlayer, and stop() tears both down after each test.
 */
package com.zalsanix.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.services.PlayerBackgroundService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each test instance gets its own host and server, which stop() shuts down after every test.
     */
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by openPlayer so stop() can destroy the service; it stays null when a test never opens
     * the player.
     */
    private org.robolectric.android.controller.ServiceController<PlayerBackgroundService> service;

    @After
    public void stop() {
        host.server.stop();
        if (service != null) service.destroy();
    }

    /**
     * Counts exact matches in the server's request log, so a repeated request gives 2 where a
     * contains check would still pass.
     */
    private long count(String request) {
        return host.server.requestLog().stream().filter(request::equals).count();
    }

    /** The player screen for one track, reached from the start through a track push. */
    private MusicPlayerActivity openPlayer() throws Exception {
        // Android creates a bound service on bindService; Robolectric hands out the binder it is given.
        service = Robolectric.buildService(PlayerBackgroundService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerBackgroundService.class),
                service.get().onBind(new Intent(app, PlayerBackgroundService.class)));
        // Not the app's first run (the first launch shows no ads): the flags the first launch clears and sets.
        app.getSharedPreferences("language", android.content.Context.MODE_PRIVATE).edit().putBoolean("is_first_run_app", false)
                .putBoolean("is_show_recent_changes", true).commit();
        // Splash hands off to the main screen; the wait allows up to 30 s for that start before
        // the main screen is reopened with a push extra.
        host.launchSplash();
        Intent main = host.nextStartedActivity(30_000);
        // The notif extra is a JSON payload of type track and id 2, which leads the main screen to
        // start the player for track 2.
        host.open(main.putExtra("notif", new JSONObject().put("type", "track").put("id", "2").toString()));
        Intent player = null;
        // Drains every queued started activity and keeps the last MusicPlayerActivity intent,
        // skipping other screens started along the way.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MusicPlayerActivity.class.getName())) player = next;
        }
        assertNotNull(player);
        return host.open(player);
    }

    @Test
    public void noAdMobAdBlocksThePlayerAndTheServersOwnAdIsShownAndAClickReportedOnce() throws Exception {
        // The track and the ad arrive at once: the player's screen and the ad each still show.
        host.server.answerTogether("/v1/tracks/2", "/v1/ads");
        MusicPlayerActivity player = openPlayer();
        // Waits for an ads request of any slot first, so the exact-slot check below fails on a
        // wrong slot rather than on timing.
        assertTrue(AppHost.idleUntil(() -> host.server.requestLog().stream().anyMatch(r -> r.startsWith("GET /v1/ads?t=")), 20_000));
        // The server's "aa"/"na" config stored at the start asks for the medium rectangle slot.
        assertTrue(host.server.requestLog().contains("GET /v1/ads?t=MEDIUM_RECTANGLE"));
        View banner = player.findViewById(R.id.rlNativeBannerMedium);
        assertTrue(AppHost.idleUntil(() -> banner.getVisibility() == View.VISIBLE, 10_000));
        // Waiting for the page-2 related-tracks request gives the player time to settle before
        // checking that it is still open and that no dialog appeared.
        assertTrue(AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/related/track/2?p=2"), 10_000));
        assertFalse(player.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());

        banner.performClick();
        Intent web = null;
        // Drains the started activities again, keeping the last WebActivity intent the banner
        // click produced.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(WebActivity.class.getName())) web = next;
        }
        assertNotNull(web);
        // The address must be the server's web/ad/1 page, tying the shown banner to ad 1.
        assertEquals(host.server.baseUrl() + "web/ad/1", web.getStringExtra("webAddress"));
        assertTrue(AppHost.idleUntil(() -> host.server.adClickCount(1) == 1, 10_000));
        // Idles another 500 ms with a condition that never holds, so a second click report would
        // have time to arrive before the exact count of one is checked.
        AppHost.idleUntil(() -> false, 500);
        assertEquals(1, count("PUT /v1/ads/act/click/1"));
    }
}
