/*
 * Checks two dialogs of MainActivity. The recent-changes dialog shows on the first start only; the
 * "is_show_recent_changes" preference records that it was shown. NoInternetDialog appears when a
 * connectivity broadcast arrives while the shadow ConnectivityManager reports no active network.
 * setOffline only changes what the manager reports, while goOffline also broadcasts the change and
 * lets the looper handle it. noInternet looks the dialog up among the activity's added fragments.
 */
package com.zalsanix.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.dialogs.NoInternetDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J7: the recent-changes dialog on the first start only; the no-internet dialog when offline. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    @Test
    public void recentChangesShowOnceAcrossStarts() {
        MainActivity a = Browse.start(host);
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        assertTrue(first.isShowing());
        assertNotNull(first.findViewById(R.id.btnCancel));
        // The flag is set once the dialog has been shown and is what keeps the next start from
        // showing it again.
        assertTrue(host.app.getSharedPreferences("language", Context.MODE_PRIVATE).getBoolean("is_show_recent_changes", false));
        // Closes the dialog with its cancel button.
        first.findViewById(R.id.btnCancel).performClick();
        assertFalse(first.isShowing());

        // Clears Robolectric's record of dialogs, so the lookup below sees only what the second
        // start shows.
        ShadowDialog.reset();
        // The same host and preferences file, so this is a second start of the same install.
        Browse.start(host);
        Dialog again = ShadowDialog.getLatestDialog();
        // Either no dialog at all, or a dialog without btnCancel, counts as the recent changes not
        // being shown again.
        assertTrue(again == null || again.findViewById(R.id.btnCancel) == null);
    }

    private void setOffline(boolean offline) {
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; otherwise the manager reports a connected Wi-Fi
        // network.
        shadowOf(cm).setActiveNetworkInfo(offline ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    private void goOffline(boolean offline) {
        setOffline(offline);
        // Without this broadcast the app is not told about the change; setOffline alone only
        // alters what a later query returns.
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The condition is never true, so this always idles the full 500 ms and lets the broadcast
        // be handled.
        AppHost.idleUntil(() -> false, 500);
    }

    private static NoInternetDialog noInternet(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // isAdded skips a dialog fragment that is still listed but no longer attached.
            if (f instanceof NoInternetDialog && f.isAdded()) return (NoInternetDialog) f;
        }
        return null;
    }

    @Test
    public void offlineShowsTheNoInternetDialogWhoseButtonsRetryOrGoOffline() {
        MainActivity a = Browse.start(host);
        assertNull(noInternet(a));
        goOffline(true);
        NoInternetDialog dialog = noInternet(a);
        assertNotNull(dialog);
        // The dialog cannot be dismissed with back or a tap outside; only its buttons close it.
        assertFalse(dialog.isCancelable());

        // Retry while still offline: the sheet stays and says so.
        dialog.getDialog().findViewById(R.id.rlConnectionRefresh).performClick();
        assertNotNull(noInternet(a));
        // The toast repeats the dialog's title string to say the device is still offline.
        assertEquals(a.getString(R.string.dialog_internet_title), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The offline-mode button starts OfflineActivity and finishes MainActivity, as the asserts
        // below check.
        dialog.getDialog().findViewById(R.id.rlConnectionOfflineMode).performClick();
        Intent offline = Browse.next(host);
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void comingBackOnlineClosesTheDialog() {
        MainActivity a = Browse.start(host);
        goOffline(true);
        assertNotNull(noInternet(a));
        goOffline(false);
        assertNull(noInternet(a));
    }

    @Test
    public void retryClosesTheSheetOnceTheNetworkIsBack() {
        MainActivity a = Browse.start(host);
        goOffline(true);
        NoInternetDialog dialog = noInternet(a);
        // The network is back before the app hears of it: Retry finds it and the screen carries on.
        setOffline(false);
        dialog.getDialog().findViewById(R.id.rlConnectionRefresh).performClick();
        // Waits up to 2 seconds for Retry to dismiss the dialog.
        AppHost.idleUntil(() -> noInternet(a) == null, 2_000);
        assertNull(noInternet(a));
        // Unlike offline mode, a successful Retry keeps MainActivity running.
        assertFalse(a.isFinishing());
    }
}
