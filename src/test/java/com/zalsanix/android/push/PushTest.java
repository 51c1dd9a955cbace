/*
 * Drives the app's push handling end to end on Robolectric and checks which screen starts next and
 * with which extras. A push can arrive three ways: a message handed to FirebaseMessaging.deliver,
 * a "notif" JSON extra on MainActivity, or plain extras on SplashActivity. The AppHost stub server
 * serves the pictures, web pages and update links the pushes point at, and stop() shuts it after
 * each test. Started activities are read off the shadow application's queue with next(). The tests
 * open those Intents themselves, since Robolectric only records a started activity and does not
 * create it.
 */
package com.zalsanix.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.popup.PopupActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.activities.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    /**
     * Keys and values alternate, so data("type", "album", "id", "3") gives {type=album, id=3}; an
     * odd count throws on the last key.
     */
    private static Map<String, String> data(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** The next activity the app starts with a component (chooser-free). */
    private static Intent next(long ms) {
        Intent[] n = new Intent[1];
        // The lambda both polls and stores the result. getNextStartedActivity removes each Intent
        // it returns, so one with no component, such as a chooser, is consumed and skipped. The
        // method returns null when nothing started in time; if only a componentless Intent came,
        // that Intent is what it returns.
        AppHost.idleUntil(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && n[0].getComponent() != null, ms);
        return n[0];
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Gives a readable failure when next() returned null, before getComponent would be
        // reached.
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The app is running on MainActivity; returns its controller. */
    private ActivityController<MainActivity> startApp() {
        // The splash controller is dropped; only the MainActivity Intent it starts matters here.
        host.launchSplash();
        Intent main = host.nextStartedActivity(30_000);
        assertOpens(MainActivity.class, main);
        // A fresh controller is built from the Intent the splash started, so a test can later hand
        // the running MainActivity new intents.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    @Test
    public void aPushOpensThePopupAndShowOpensItsScreenInTheRunningMain() throws Exception {
        ActivityController<MainActivity> main = startApp();
        // The picture is a stub-server URL, and the popup Intent must carry that same string as
        // its "picture" extra.
        String picture = host.server.baseUrl() + "img/album-3.png";
        assertEquals(1, FirebaseMessaging.deliver(host.app, new RemoteMessage(
                data("type", "album", "id", "3", "picture", picture), new RemoteMessage.Notification("New album", "Listen now"))));
        Intent popupIntent = next(2_000);
        assertOpens(PopupActivity.class, popupIntent);
        assertEquals(picture, popupIntent.getStringExtra("picture"));
        PopupActivity popup = host.open(popupIntent);
        assertEquals("New album", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Listen now", ((TextView) popup.findViewById(R.id.txtDescription)).getText().toString());

        popup.findViewById(R.id.llShow).performClick();
        Intent show = next(2_000);
        assertOpens(MainActivity.class, show);
        // Show restarts MainActivity; the Intent goes to the running controller through newIntent,
        // and that is what must route it to the album page with albumId 3.
        main.newIntent(show);
        Intent album = next(2_000);
        assertOpens(SingleAlbumActivity.class, album);
        assertEquals(3, album.getIntExtra("albumId", 0));
    }

    @Test
    public void aPushWithoutANotificationOpensNothing() {
        startApp();
        // Same data as the first test but a null Notification, and no screen may start within a
        // second.
        assertEquals(1, FirebaseMessaging.deliver(host.app, new RemoteMessage(data("type", "album", "id", "3"), null)));
        assertNull(next(1_000));
    }

    @Test
    public void eachPushTypeReachesItsScreenOnAColdStart() throws Exception {
        // Each row gives the push type, the expected screen, and the int extra that must carry the
        // id. The id goes in as the string "2" and must come out as the int 2.
        Object[][] cases = {
                {"artist", SingleArtistActivity.class, "artistId"},
                {"playlist", SinglePlaylistActivity.class, "playlistId"},
                {"track", MusicPlayerActivity.class, "trackId"},
                {"genre", SingleGenreActivity.class, "genreId"},
        };
        for (Object[] c : cases) {
            Intent cold = new Intent(host.app, MainActivity.class)
                    .putExtra("notif", new JSONObject().put("type", c[0]).put("id", "2").toString());
            // open creates MainActivity from this Intent as on a cold start; the screen it
            // forwards to is then read from the started queue.
            host.open(cold);
            Intent opened = next(2_000);
            assertOpens((Class<?>) c[1], opened);
            assertEquals(2, opened.getIntExtra((String) c[2], 0));
        }
        // The link type carries a url instead of an id, and WebActivity must receive it unchanged
        // as webAddress.
        String page = host.server.baseUrl() + "web/news";
        host.open(new Intent(host.app, MainActivity.class)
                .putExtra("notif", new JSONObject().put("type", "link").put("url", page).toString()));
        Intent web = next(2_000);
        assertOpens(WebActivity.class, web);
        assertEquals(page, web.getStringExtra("webAddress"));
    }

    /** The recent-changes dialog was seen once already (the key MainActivity writes after showing it). */
    private void recentChangesSeen() {
        // This is set before MainActivity opens; otherwise its recent-changes dialog, not the push
        // dialog, could be the latest one ShadowDialog returns.
        host.app.getSharedPreferences("language", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("is_show_recent_changes", true).commit();
    }

    @Test
    public void theNativePushShowsTheCustomDialog() throws Exception {
        recentChangesSeen();
        host.open(new Intent(host.app, MainActivity.class).putExtra("notif", new JSONObject().put("type", "native")
                .put("title", "Concert tonight").put("description", "Live at nine").put("btn_text", "Open")
                .put("url", host.server.baseUrl() + "web/concert").toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // visibleTexts walks the dialog's decor view, so the title is found wherever the layout
        // places it.
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("Concert tonight"));
        dialog.findViewById(R.id.btnNotification).performClick();
        Intent web = next(2_000);
        assertOpens(WebActivity.class, web);
        assertEquals(host.server.baseUrl() + "web/concert", web.getStringExtra("webAddress"));
    }

    @Test
    public void theUpdateDialogShowsOnlyForANewerVersionCodeAndItsLinksOpen() throws Exception {
        recentChangesSeen();
        String direct = host.server.baseUrl() + "web/update/direct";
        JSONObject update = new JSONObject().put("type", "update").put("title", "Update ready")
                .put("url", direct).put("play_store_url", host.server.baseUrl() + "web/update/store");
        // The same JSONObject is reused and put replaces version_code. Code 1 must show no dialog,
        // and code 2 must show one.
        host.open(new Intent(host.app, MainActivity.class).putExtra("notif", update.put("version_code", "1").toString()));
        assertNull(ShadowDialog.getLatestDialog());

        host.open(new Intent(host.app, MainActivity.class).putExtra("notif", update.put("version_code", "2").toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnNotificationDirect).performClick();
        Intent web = next(2_000);
        assertOpens(WebActivity.class, web);
        assertEquals(direct, web.getStringExtra("webAddress"));
    }

    @Test
    public void splashForwardsALaunchPushAsNotifData() throws Exception {
        // The launch extras are plain type and id strings, not a "notif" JSON. The splash must
        // pack them into a "notifData" JSON string on the MainActivity Intent, and opening that
        // Intent must then reach the genre page with genreId 4.
        Robolectric.buildActivity(SplashActivity.class, new Intent(host.app, SplashActivity.class)
                .putExtra("type", "genre").putExtra("id", "4")).setup();
        Intent main = host.nextStartedActivity(30_000);
        assertOpens(MainActivity.class, main);
        assertEquals("genre", new JSONObject(main.getStringExtra("notifData")).getString("type"));
        host.open(main);
        Intent genre = next(2_000);
        assertOpens(SingleGenreActivity.class, genre);
        assertEquals(4, genre.getIntExtra("genreId", 0));
    }
}
