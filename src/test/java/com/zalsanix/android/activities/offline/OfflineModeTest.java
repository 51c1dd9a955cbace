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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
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

import java.io.File;

/** J29 (and J28's switch): losing the connection → the no-internet dialog's offline choice → OfflineActivity. */
@RunWith(RobolectricTestRunner.class)
public class OfflineModeTest {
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
        saved(host, 2, AppConstants.appStorageDir, "Paper Satellites.mp3");
        saved(host, 3, new File(AppConstants.appStorageDir).getParent() + "/Music", "Other.mp3");
        host.launchSplash();
        MainActivity main = host.open(host.nextStartedActivity(30_000));

        // The host's part: the device loses its network.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        NoInternetDialog[] dialog = new NoInternetDialog[1];
        assertTrue(AppHost.idleUntil(() -> (dialog[0] = find(main, NoInternetDialog.class)) != null, 5_000));
        dialog[0].getDialog().findViewById(R.id.rlConnectionOfflineMode).performClick();
        Intent offline = host.nextStartedActivity(5_000);
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
        assertTrue(main.isFinishing());

        OfflineActivity screen = host.open(offline);
        OfflineTracksFragment tracks = null;
        for (int i = 0; i < 50 && (tracks = find(screen, OfflineTracksFragment.class)) == null; i++) {
            AppHost.idleUntil(() -> false, 100);
        }
        assertNotNull("the downloads tab", tracks);
        grant(tracks);
        RecyclerView list = tracks.getView().findViewById(R.id.rvTracks);
        assertTrue(AppHost.idleUntil(() -> { layout(list); return list.getAdapter() != null && list.getAdapter().getItemCount() == 1; }, 5_000));

        tracks.getView().findViewById(R.id.rlSeeAllSongs).performClick();
        grant(tracks);
        assertTrue("the switch lists every mp3", AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5_000));
    }

    void grant(Fragment f) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        f.onRequestPermissionsResult(9003, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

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
