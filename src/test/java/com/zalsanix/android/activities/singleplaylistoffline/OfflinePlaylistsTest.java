/*
 * Exercises offline playlists. Each test starts on OfflineActivity, reached by dropping the
 * network on MainActivity and choosing the dialog's offline option, with two mp3 files in the app
 * folder and the downloads tab's storage permission granted. Helpers drive the UI as a user would.
 * create fills the playlists tab's form, addToPlaylist and trackAction open a track row's action
 * dialog, and rows lays out a RecyclerView before it is read. Assertions check toasts, adapter
 * counts, files on disk and the playlist store read through dao. The tests cover creating, adding,
 * opening, removing, deleting a file with playlist cleanup, duplicates, short names, the guest
 * quota and creating from the add dialog.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import static com.zalsanix.android.account.MyPlaylistsTest.dao;
import static com.zalsanix.android.activities.download.DownloadedSongsTest.layout;
import static com.zalsanix.android.activities.download.DownloadedSongsTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadedSongsTest;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.DeletePlaylistDialog;
import com.zalsanix.android.dialogs.NoInternetDialog;
import com.zalsanix.android.dialogs.OfflineTrackActionsDialog;
import com.zalsanix.android.fragments.offline.playlists.OfflinePlaylistsFragment;
import com.zalsanix.android.fragments.offline.tracks.OfflineTracksFragment;
import com.zalsanix.android.objectbox.PlaylistDao;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J31: offline playlists on OfflineActivity's two tabs, reached through the no-internet dialog's offline choice; checks: deleting a file takes it out of every playlist. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlaylistsTest {
    final AppHost host = new AppHost();
    final Application app = (Application) host.app;
    /**
     * Set by offlineScreen before every test and shared by the helpers. trackAction compares
     * against it to tell the downloads tab apart from other activities.
     */
    OfflineActivity screen;
    OfflinePlaylistsFragment playlists;
    OfflineTracksFragment files;
    /**
     * second is saved after first, and the downloads tab lists the newest file first, so second is
     * row 0 and first is row 1 there.
     */
    File first, second;

    @Before
    public void offlineScreen() throws Exception {
        DownloadedSongsTest.installMediaStore(app);
        AppUtils.createAppDirectory();
        first = saved(host, 2, AppConstants.appStorageDir, "Paper Satellites.mp3");
        second = saved(host, 3, AppConstants.appStorageDir, "Second.mp3");
        host.launchSplash();
        MainActivity main = host.open(host.nextStartedActivity(30_000));
        // The null network and the connectivity broadcast together make MainActivity show the
        // no-internet dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NoInternetDialog[] dialog = new NoInternetDialog[1];
        // Finds the dialog with last, which keeps the latest match in the fragment list.
        assertTrue(AppHost.idleUntil(() -> (dialog[0] = last(main, NoInternetDialog.class)) != null, 5_000));
        dialog[0].getDialog().findViewById(R.id.rlConnectionOfflineMode).performClick();
        screen = host.open(host.nextStartedActivity(5_000));
        // Both tab fragments must be attached. The condition stores each one in its field as it
        // checks, and playlists is looked up only once files is found.
        assertTrue(AppHost.idleUntil(() -> (files = last(screen, OfflineTracksFragment.class)) != null
                && (playlists = last(screen, OfflinePlaylistsFragment.class)) != null, 5_000));
        // Answering the downloads tab's permission request lets it load both rows before any test
        // begins.
        grant(files);
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void createFillOpenRemoveDeleteFileAndDeletePlaylist() throws Exception {
        // Creates a playlist named "Evening". The success toast and a grid count of 1 confirm it
        // was stored.
        create("Evening");
        assertEquals(screen.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());
        RecyclerView grid = rows(playlists.getView(), R.id.rvPlaylists);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 1, 5_000));
        // File rows 0 and 1 both go into playlist 0, so its card should read "2 " followed by the
        // tracks label.
        addToPlaylist(0, 0);
        addToPlaylist(1, 0);
        assertEquals(screen.getString(R.string.successfully_added), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(rows(playlists.getView(), R.id.rvPlaylists))
                .contains("2 " + screen.getString(R.string.tracks_camel_case)), 5_000));

        // Opening a playlist starts SinglePlaylistOfflineActivity for a result. The test then
        // opens that intent itself through host.
        rows(playlists.getView(), R.id.rvPlaylists).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SinglePlaylistOfflineActivity.class.getName(), open.intent.getComponent().getClassName());
        SinglePlaylistOfflineActivity single = host.open(open.intent);
        // The single playlist screen's rows are looked up through its window's decor view.
        RecyclerView tracks = rows(single.getWindow().getDecorView(), R.id.rvTracks);
        assertTrue(AppHost.idleUntil(() -> tracks.getAdapter().getItemCount() == 2, 5_000));

        // Removing a track from the playlist keeps its file on disk and leaves one row. Deleting
        // that last file then removes it from disk and from the stored playlist, leaving zero
        // tracks.
        trackAction(single, 0, R.id.llDeleteFromPlaylist);
        assertTrue(AppHost.idleUntil(() -> rows(single.getWindow().getDecorView(), R.id.rvTracks).getAdapter().getItemCount() == 1, 5_000));
        trackAction(single, 0, R.id.llDeleteFile);
        assertEquals(screen.getString(R.string.successfully_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(first.exists()); // the newest file came first in the tab, so row 0 here is the other
        assertTrue(second.exists());
        assertTrue(AppHost.idleUntil(() -> rows(single.getWindow().getDecorView(), R.id.rvTracks).getAdapter().getItemCount() == 0, 5_000));
        assertEquals(0, dao(playlists).findEnabledPlaylist("Evening").tracks.size());

        // The more button opens DeletePlaylistDialog. Confirming it must finish the screen and
        // remove the playlist from the store.
        single.findViewById(R.id.imgMore).performClick();
        idle();
        last(single, DeletePlaylistDialog.class).getDialog().findViewById(R.id.txtDelete).performClick();
        idle();
        assertTrue(single.isFinishing());
        assertEquals(null, dao(playlists).findEnabledPlaylist("Evening"));
        // Recorded before the result is handed back, so that a fresh permission request proves the
        // downloads tab reloaded as well.
        Object asked = shadowOf(screen).getLastRequestedPermission();
        // Hands the finished screen's result code and intent to OfflineActivity, as the framework
        // would on return.
        shadowOf(screen).receiveResult(open.intent, shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> rows(playlists.getView(), R.id.rvPlaylists).getAdapter().getItemCount() == 0, 5_000));
        // With no playlists left, the empty-state text shows.
        assertEquals(View.VISIBLE, playlists.getView().findViewById(R.id.txtEmptyState).getVisibility());
        assertTrue("the downloads tab reloads", asked != shadowOf(screen).getLastRequestedPermission());
        grant(files);
        // One of the two files was deleted above, so after the grant the downloads list must be
        // visible with exactly one row.
        assertTrue(AppHost.idleUntil(() -> files.getView().findViewById(R.id.rvTracks).getVisibility() == View.VISIBLE
                && rows(files.getView(), R.id.rvTracks).getAdapter().getItemCount() == 1, 5_000));
    }

    @Test
    public void deletingAFileTakesItOutOfEveryPlaylistAndATrackIsAddedOnce() throws Exception {
        // Adds rows 0 and 1 to Morning and row 0 to Night, then row 0 to Morning again. That last
        // add must be refused with the already-added toast, leaving Morning at 2 tracks.
        create("Morning");
        create("Night");
        addToPlaylist(0, 0);
        addToPlaylist(1, 0);
        addToPlaylist(0, 1);
        addToPlaylist(0, 0);
        assertEquals(screen.getString(R.string.has_already_been_added), ShadowToast.getTextOfLatestToast());
        PlaylistDao dao = dao(playlists);
        assertEquals(2, dao.findEnabledPlaylist("Morning").tracks.size());

        // Row 0 of the downloads tab is second, the newest file. Deleting it removes it from disk
        // and from both playlists, so Morning keeps only Paper Satellites and Night is left empty.
        trackAction(screen, 0, R.id.llDeleteFile); // the downloads tab's own delete control
        assertEquals(screen.getString(R.string.successfully_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(second.exists());
        assertEquals(1, dao.findEnabledPlaylist("Morning").tracks.size());
        assertEquals("Paper Satellites", dao.findEnabledPlaylist("Morning").tracks.get(0).getName());
        assertEquals(0, dao.findEnabledPlaylist("Night").tracks.size());
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(rows(playlists.getView(), R.id.rvPlaylists))
                .contains("0 " + screen.getString(R.string.tracks_camel_case)), 5_000));
        // The tab asks for permission again when it reloads, so it is granted before checking for
        // one row.
        grant(files);
        assertTrue(AppHost.idleUntil(() -> rows(files.getView(), R.id.rvTracks).getAdapter().getItemCount() == 1, 5_000));

        first.delete(); // gone behind the app's back: the delete control can't delete it and leaves the playlist as it is
        // Row 0 now points at a file that is already gone. The failure toast appears and Morning
        // still holds its one track.
        trackAction(screen, 0, R.id.llDeleteFile);
        assertEquals(screen.getString(R.string.unfortunately_was_not_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.findEnabledPlaylist("Morning").tracks.size());
    }

    @Test
    public void aShortOrTakenNameCreatesNothingAndAGuestPastTheQuotaIsSentToLogin() {
        // A name of two letters between spaces sets the too-short error on the name field rather
        // than showing a toast.
        create(" ab ");
        assertEquals(screen.getString(R.string.less_character),
                String.valueOf(((EditText) playlists.getView().findViewById(R.id.edtPlaylistName)).getError()));
        create("List 1");
        // The second "List 1" is refused as a duplicate, so only one playlist of that name exists.
        create("List 1");
        assertEquals(screen.getString(R.string.has_already_been_created), ShadowToast.getTextOfLatestToast());
        create("List 2");
        create("List 3"); // the server's quota for guests
        // After List 1, List 2 and List 3, a fourth playlist from a guest gets the login-needed
        // toast and starts LoginActivity, and the grid keeps three items.
        create("One more");
        assertEquals(screen.getString(R.string.create_more_playlist_need_login), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), host.nextStartedActivity(2_000).getComponent().getClassName());
        assertTrue(AppHost.idleUntil(() -> rows(playlists.getView(), R.id.rvPlaylists).getAdapter().getItemCount() == 3, 5_000));
    }

    @Test
    public void theAddDialogCreatesAPlaylistWithTheTrackOnEitherScreen() throws Exception {
        // Opens "add to playlist" for row 1 (Paper Satellites) while no playlist exists. Creating
        // one from inside the dialog puts that file in the new playlist.
        trackAction(screen, 1, R.id.llAddToPlaylist);
        createIn(last(screen, AddToPlaylistDialog.class), "From files");
        assertEquals(screen.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());
        RecyclerView grid = rows(playlists.getView(), R.id.rvPlaylists);
        assertTrue(AppHost.idleUntil(() -> grid.getAdapter().getItemCount() == 1, 5_000));

        rows(playlists.getView(), R.id.rvPlaylists).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        SinglePlaylistOfflineActivity single = host.open(open.intent);
        // The single screen's only row is Paper Satellites, so creating "From a playlist" there
        // stores it as that playlist's first track.
        trackAction(single, 0, R.id.llAddToPlaylist);
        createIn(last(single, AddToPlaylistDialog.class), "From a playlist");
        assertEquals("Paper Satellites", dao(playlists).findEnabledPlaylist("From a playlist").tracks.get(0).getName());
        // Back finishes the screen. Its result, once passed to OfflineActivity, must make the grid
        // reload to two playlists.
        single.findViewById(R.id.imgBack).performClick();
        shadowOf(screen).receiveResult(open.intent, shadowOf(single).getResultCode(), shadowOf(single).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> rows(playlists.getView(), R.id.rvPlaylists).getAdapter().getItemCount() == 2, 5_000));
    }

    /**
     * Opens the dialog's create form, types the name and confirms. It then idles so the toast and
     * the store update have landed before assertions run.
     */
    static void createIn(AddToPlaylistDialog dialog, String name) {
        dialog.getDialog().findViewById(R.id.llCreatePlaylist).performClick();
        ((EditText) dialog.getDialog().findViewById(R.id.edtPlaylistName)).setText(name);
        dialog.getDialog().findViewById(R.id.imgConfirm).performClick();
        idle();
    }

    /**
     * The same flow on the playlists tab's own form. Idling after the first click lets the form
     * appear before the name is typed.
     */
    void create(String name) {
        playlists.getView().findViewById(R.id.rlCreatePlaylist).performClick();
        idle();
        ((EditText) playlists.getView().findViewById(R.id.edtPlaylistName)).setText(name);
        playlists.getView().findViewById(R.id.imgConfirm).performClick();
        idle();
    }

    /** The downloads tab's row menu → "add to playlist" → the playlist row in AddToPlaylistDialog. */
    void addToPlaylist(int file, int playlist) {
        // file is a row index in the downloads tab, and playlist is a row index in the dialog's
        // playlist list.
        trackAction(screen, file, R.id.llAddToPlaylist);
        // The dialog's rvPlaylists view is the RecyclerView itself, so an id of 0 tells rows to
        // use it directly.
        RecyclerView choices = rows(last(screen, AddToPlaylistDialog.class).getDialog().findViewById(R.id.rvPlaylists), 0);
        choices.findViewHolderForAdapterPosition(playlist).itemView.performClick();
        idle();
    }

    /** A track row's menu button, then an action of the OfflineTrackActionsDialog it opens. */
    void trackAction(Activity a, int row, int action) {
        // On OfflineActivity the rows live in the downloads fragment's view. On any other activity
        // the whole window is searched.
        View list = a == screen ? files.getView() : a.getWindow().getDecorView();
        // Waits until a view holder exists for the row, laying the list out again on every poll
        // through rows.
        assertTrue(AppHost.idleUntil(() -> rows(list, R.id.rvTracks).findViewHolderForAdapterPosition(row) != null, 5_000));
        rows(list, R.id.rvTracks).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.imgMoreActions).performClick();
        idle();
        // Clicks the chosen action in the most recently added OfflineTrackActionsDialog.
        last(a, OfflineTrackActionsDialog.class).getDialog().findViewById(action).performClick();
        idle();
    }

    /**
     * Lays the list out before returning so view holders exist for its positions. An id of 0 means
     * parent is already the list.
     */
    static RecyclerView rows(View parent, int id) {
        RecyclerView list = id == 0 ? (RecyclerView) parent : parent.findViewById(id);
        layout(list);
        return list;
    }

    /**
     * Runs every queued main-looper task, which is how work posted by clicks, dialogs and toasts
     * completes.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants READ_EXTERNAL_STORAGE on the shadow app, then gives the fragment a granted result
     * with request code 9003.
     */
    void grant(Fragment f) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        f.onRequestPermissionsResult(9003, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /** The last added fragment of the type, among the activity's and their children. */
    static <T> T last(Activity a, Class<T> type) {
        // found is overwritten on every match, so the latest match in the activity's fragment list
        // wins. It stays null when nothing matches.
        T found = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) found = type.cast(f);
        }
        return found;
    }
}
