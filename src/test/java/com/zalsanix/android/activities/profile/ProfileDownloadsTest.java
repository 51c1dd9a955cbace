/*
 * Checks the profile screen's downloads tab. With one mp3 in the app folder, one outside it and a
 * logged-in session in shared preferences, the toolbar's profile button opens ProfileActivity,
 * whose first pager fragment lists only the app-folder file. Clicking that row starts
 * MusicPlayerOfflineActivity for a result, passing the file path as the track's 128k quality. The
 * test then deletes the file and feeds back a result asking for a refresh. It expects the tab to
 * ask for permission anew and end with an empty list. grant answers whatever permission the
 * activity last requested.
 */
package com.zalsanix.android.activities.profile;

import static com.zalsanix.android.activities.download.DownloadedSongsTest.layout;
import static com.zalsanix.android.activities.download.DownloadedSongsTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadedSongsTest;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.fragments.profile.downloads.DownloadsFragment;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

/** J28's profile Downloads tab: the toolbar's profile button → ProfileActivity's first tab lists the app's files. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDownloadsTest {
    final AppHost host = new AppHost();
    final Application app = (Application) host.app;

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void theDownloadsTabListsTheAppsFilesOpensThePlayerAndReloadsOnItsResult() throws Exception {
        DownloadedSongsTest.installMediaStore(app);
        AppUtils.createAppDirectory();
        File song = saved(host, 2, AppConstants.appStorageDir, "Paper Satellites.mp3");
        saved(host, 3, new File(AppConstants.appStorageDir).getParent() + "/Music", "Other.mp3");
        // The session LoginActivity stores for the seed user.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("user_login", true)
                .putString("user_token", host.server.openSession("token-user-1")).putInt("user_id", 1)
                .putString("user_name", "Ava Tester").putString("user_email", "ava.tester@example.com").commit();
        // The splash is launched only after the session keys are written with commit(), which is
        // synchronous, so the app starts logged in.
        host.launchSplash();
        MainActivity main = host.open(host.nextStartedActivity(30_000));
        main.findViewById(R.id.imgToolbarProfile).performClick();
        ProfileActivity profile = host.open(host.nextStartedActivity(5_000));
        // Takes the tab straight from the pager adapter's first slot instead of searching the
        // fragment manager.
        DownloadsFragment tab = (DownloadsFragment) profile.getPagerAdapter().getFragment(0);
        RecyclerView list = tab.getView().findViewById(R.id.rvTracks);
        grant(profile, tab);
        // Waits for a bound view holder at position 0, not just an item count, because that row is
        // clicked later.
        assertTrue(AppHost.idleUntil(() -> { layout(list); return list.findViewHolderForAdapterPosition(0) != null; }, 5_000));
        assertEquals("only the app's folder is listed", 1, list.getAdapter().getItemCount());
        // Both the file's title and a second text from its row must be on screen.
        assertTrue(AppHost.visibleTexts(list).containsAll(Arrays.asList("Paper Satellites", "Nova Lark")));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idles for 200 ms so the click's start-for-result reaches the shadow activity.
        AppHost.idleUntil(() -> false, 200);
        ShadowActivity.IntentForResult player = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MusicPlayerOfflineActivity.class.getName(), player.intent.getComponent().getClassName());
        // The player gets its track list in the "tracks" extra, and the first track's quality128k
        // holds the local file path.
        assertEquals(song.getAbsolutePath(), player.intent.<TrackModel>getParcelableArrayListExtra("tracks").get(0).quality128k());

        // The player deleted the file and says so in its result: the tab reloads without it.
        song.delete();
        // Rescanning after the delete updates the media store so that a reload no longer finds the
        // file.
        AppUtils.scanMediaFile(song, app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Keeps the last permission request so that a new request object after the result,
        // compared by identity, shows that the tab reloaded.
        ShadowActivity.PermissionsRequest before = shadowOf(profile).getLastRequestedPermission();
        shadowOf(profile).receiveResult(player.intent, Activity.RESULT_OK,
                new Intent().putExtra("needRefresh", true).putExtra("needRefreshTracks", true));
        assertTrue("the tab reloads", before != shadowOf(profile).getLastRequestedPermission());
        // The reload's permission request has to be answered before the list can drop to zero
        // items.
        grant(profile, tab);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 0, 5_000));
    }

    /** The tab's permission request (9003), granted. */
    void grant(Activity screen, DownloadsFragment tab) {
        // Grants exactly the permissions the activity last requested, then passes them to the tab
        // with request code 9003 and a granted result.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        tab.onRequestPermissionsResult(9003, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }
}
