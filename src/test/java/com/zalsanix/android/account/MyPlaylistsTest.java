/*
 * Exercises the playlists screens against the app's real local store. dao reaches into a screen to
 * get the PlaylistDao it uses, so tests can seed or inspect playlists behind the screen's back.
 * forResult and deleteIn stand in for the person's taps on the screens that follow. Results
 * between separately built activities are passed on by hand with receiveResult. laidOut is needed
 * before any row can be tapped.
 */
package com.zalsanix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.playlists.PlaylistsActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.utils.AppConstants;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyPlaylistsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    private PlaylistsActivity openPlaylists() {
        // The screen is reached through the drawer's playlists row on a freshly started main
        // screen.
        Session.clickDrawerRow(Session.start(host), AppConstants.playlistsLabel);
        Intent playlists = Session.nextScreen(5_000);
        Session.assertOpens(PlaylistsActivity.class, playlists);
        return host.open(playlists);
    }

    /** The app's own local playlist store, as the screen's (or tab's) Dagger graph handed it on. */
    public static PlaylistDao dao(Object screen) throws Exception {
        // The path is screen.viewModel.repository.playlistDao. A renamed field anywhere along it
        // throws NoSuchFieldException.
        Object viewModel = field(screen, "viewModel");
        return (PlaylistDao) field(field(viewModel, "repository"), "playlistDao");
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only the fields of that exact class, so the loop climbs
        // superclasses until it reaches null.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The screen's next request for a result, skipping the plain starts before it. */
    private static ShadowActivity.IntentForResult forResult(Activity screen, Class<?> target) {
        ShadowActivity.IntentForResult next;
        // Each poll removes the request from Robolectric's queue, so the requests skipped here are
        // gone for later calls. An empty queue ends in AssertionError.
        while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            // Implicit intents, which have no component, are skipped.
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(target.getName())) {
                return next;
            }
        }
        throw new AssertionError("nothing opened, expected " + target.getSimpleName());
    }

    private static void create(PlaylistsActivity screen, String name) {
        Session.tap(screen, R.id.rlCreatePlaylist);
        ((EditText) screen.findViewById(R.id.edtPlaylistName)).setText(name);
        Session.tap(screen, R.id.imgConfirm);
    }

    private static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView rows = screen.findViewById(id);
        // RecyclerView creates view holders only during layout. Measuring and laying out at 1080
        // by 4000 px makes room for rows, so findViewHolderForAdapterPosition returns a holder
        // rather than null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }

    @Test
    public void createOpenWithTracksByIdsAndDeleteAnOnlinePlaylist() throws Exception {
        PlaylistsActivity screen = openPlaylists();
        create(screen, "Road trip");
        assertEquals(screen.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());
        PlaylistDao dao = dao(screen);
        // The playlist just created is found by name through findDisabledPlaylist, the lookup used
        // here for online playlists.
        PlaylistTableModel stored = dao.findDisabledPlaylist("Road trip");
        for (String id : new String[] {"1", "2", "3"}) {
            // Tracks 1 to 3 are added with covers on the stub server. The online playlist screen
            // then has to fetch their details by id.
            TrackTableModel track = new TrackTableModel(id, "0", host.server.baseUrl() + "img/cover.png");
            dao.saveTrackWithFlag(track);
            stored.tracks.add(track);
        }
        dao.updatePlaylistTracks(stored, stored.getId());
        // The store was changed behind the screen's back, so the list is reloaded before a row is
        // tapped.
        screen.refreshOnlinePlaylists();

        laidOut(screen, R.id.rvOnlinePlaylists).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling runs the work the click posted, so its start request is queued before forResult
        // reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult open = forResult(screen, SinglePlaylistOnlineActivity.class);
        SinglePlaylistOnlineActivity playlist = host.open(open.intent);
        // Three rows appear only after the track details come back from the server.
        assertTrue(AppHost.idleUntil(() -> laidOut(playlist, R.id.rvTracks).getAdapter().getItemCount() == 3, 10_000));
        assertTrue(host.server.requestLog().contains("POST /v1/get/tracks"));

        Session.tap(playlist, R.id.imgMore);
        deleteIn(playlist);
        assertTrue(playlist.isFinishing());
        assertEquals(null, dao.findDisabledPlaylist("Road trip"));
        // Robolectric does not carry a result from one built activity to another, so the
        // playlist's code and intent are passed to the list screen by hand.
        shadowOf(screen).receiveResult(open.intent, shadowOf(playlist).getResultCode(), shadowOf(playlist).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> laidOut(screen, R.id.rvOnlinePlaylists).getAdapter().getItemCount() == 0, 5_000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtEmptyStateOnline).getVisibility());
    }

    @Test
    public void aGuestPastTheServersQuotaIsSentToLogin() {
        PlaylistsActivity screen = openPlaylists();
        int quota = Session.prefs().getInt("allowed_playlists_count", -1);
        assertEquals(3, quota); // the server's "oc", stored at the start
        for (int i = 1; i <= quota; i++) create(screen, "List " + i);
        // The test waits until all the allowed rows exist before trying one more.
        assertTrue(AppHost.idleUntil(() -> laidOut(screen, R.id.rvOnlinePlaylists).getAdapter().getItemCount() == quota, 5_000));
        create(screen, "One more");
        assertEquals(screen.getString(R.string.create_more_playlist_need_login), ShadowToast.getTextOfLatestToast());
        Session.assertOpens(LoginActivity.class, Session.nextScreen(2_000));
        // The refused playlist must not appear as a row.
        assertEquals(quota, laidOut(screen, R.id.rvOnlinePlaylists).getAdapter().getItemCount());
    }

    @Test
    public void aShortOrTakenNameCreatesNothing() {
        PlaylistsActivity screen = openPlaylists();
        // A two-letter name padded with spaces is refused with a field error and no toast.
        create(screen, " ab ");
        assertEquals(screen.getString(R.string.less_character),
                String.valueOf(((EditText) screen.findViewById(R.id.edtPlaylistName)).getError()));
        create(screen, "Morning");
        // The second "Morning" is refused by toast, so only one row is left.
        create(screen, "Morning");
        assertEquals(screen.getString(R.string.has_already_been_created), ShadowToast.getTextOfLatestToast());
        assertEquals(1, laidOut(screen, R.id.rvOnlinePlaylists).getAdapter().getItemCount());
    }

    @Test
    public void anOfflinePlaylistOpensItsOwnScreenAndIsDeletedThere() throws Exception {
        PlaylistsActivity first = openPlaylists();
        PlaylistDao dao = dao(first);
        PlaylistTableModel offline = new PlaylistTableModel();
        offline.setName("On the phone");
        offline.setIsOffline("1");
        // The offline playlist and its file track are written straight into the store, not through
        // the screen.
        long id = dao.insertPlaylist(offline);
        TrackTableModel file = new TrackTableModel("7", "/music/7.mp3", "Song", "Song", "Artist", "cover");
        dao.saveTrack(file);
        PlaylistTableModel stored = dao.findEnabledPlaylist("On the phone");
        stored.tracks.add(file);
        dao.updatePlaylistTracks(stored, id);

        // A new PlaylistsActivity is built because the first was opened before the offline
        // playlist existed.
        PlaylistsActivity screen = host.open(new Intent(host.app, PlaylistsActivity.class));
        laidOut(screen, R.id.rvOfflinePlaylists).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent open = forResult(screen, SinglePlaylistOfflineActivity.class).intent;
        // The open request carries the playlist and its tracks as parcelable extras.
        assertEquals("On the phone", open.<PlaylistTableModel>getParcelableExtra("playlist").getName());
        assertEquals("7", open.<TrackTableModel>getParcelableArrayListExtra("tracks").get(0).getTrackId());
        SinglePlaylistOfflineActivity playlist = host.open(open);

        Session.tap(playlist, R.id.imgMore);
        deleteIn(playlist);
        assertTrue(playlist.isFinishing());
        assertEquals(null, dao.findEnabledPlaylist("On the phone"));
        shadowOf(screen).receiveResult(open, shadowOf(playlist).getResultCode(), shadowOf(playlist).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> laidOut(screen, R.id.rvOfflinePlaylists).getAdapter().getItemCount() == 0, 5_000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtEmptyStateOffline).getVisibility());
    }

    /** Taps "delete" on the DeletePlaylistDialog the screen shows. */
    private static void deleteIn(android.support.v7.app.AppCompatActivity screen) {
        // The newest fragment is taken to be the dialog; if another fragment is last, the cast
        // fails.
        java.util.List<android.support.v4.app.Fragment> shown = screen.getSupportFragmentManager().getFragments();
        ((android.support.v4.app.DialogFragment) shown.get(shown.size() - 1)).getDialog().findViewById(R.id.txtDelete).performClick();
    }
}
