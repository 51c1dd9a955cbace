/*
 * Drives the settings screen, opened from the drawer, and checks what submit leaves behind. That
 * includes preference keys read back by a fresh screen, a profile form posted to the stub server
 * for a signed-in user, and the notification topic subscription. A language change is also
 * checked: it restarts the app and the profile is synced afterwards. Each test starts the app from
 * splash through Session, and the stub server is stopped after each test so recorded forms do not
 * carry over.
 */
package com.zalsanix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.settings.SettingsActivity;
import com.zalsanix.android.utils.AppConstants;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    private SettingsActivity openSettings() {
        // The app is started from splash and the drawer's settings row is clicked; the settings
        // activity is then built from the intent that click started.
        Session.clickDrawerRow(Session.start(host), AppConstants.settingsLabel);
        android.content.Intent settings = Session.nextScreen(5_000);
        Session.assertOpens(SettingsActivity.class, settings);
        return host.open(settings);
    }

    @Test
    public void submitStoresTheChangesAndSyncsTheProfileWhenSignedIn() {
        Session.signIn(host);
        SettingsActivity settings = openSettings();
        // The switch tap turns autoplay off (the form later sends "ap" as "0") and the 320 row
        // picks that quality, so submit has two changes to send.
        Session.tap(settings, R.id.swSettingAutoPlay);
        Session.tap(settings, R.id.txtQuality320);
        Session.tap(settings, R.id.llSubmit);
        assertTrue(settings.isFinishing());
        // The profile post completes asynchronously, so the test polls up to 10 seconds for the
        // first form at that path.
        assertTrue(AppHost.idleUntil(() -> !host.server.forms("/v1/user/profile").isEmpty(), 10_000));
        Map<String, String> form = host.server.forms("/v1/user/profile").get(0);
        assertEquals("0", form.get("ap"));
        assertEquals("320", form.get("q"));
        assertEquals("Ava Tester", form.get("n"));
        // The server's stored user record must also hold autoplay as 0, so the form was applied
        // and not only received.
        assertEquals(0, host.server.user(1).get("autop"));

        // The keys written are the ones the settings (and the players) read back.
        SettingsActivity again = host.open(new android.content.Intent(host.app, SettingsActivity.class));
        assertFalse(((SwitchCompat) again.findViewById(R.id.swSettingAutoPlay)).isChecked());
        assertEquals(again.getString(R.string.settings_quality_320kb),
                ((TextView) again.findViewById(R.id.txtSettingSongQuality)).getText().toString());
        assertFalse(Session.prefs().getBoolean("autoplay", true));
        // The 320 choice is stored as 2 under song_quality, while the form sends the literal
        // "320". The default 1 passed here would fail the check if nothing was stored.
        assertEquals(2, Session.prefs().getInt("song_quality", 1));
    }

    @Test
    public void notificationsSwitchFollowsTheTopicAndAGuestSendsNothing() {
        // Subscribing first makes the switch start checked, so the tap below turns notifications
        // off.
        FirebaseMessaging.getInstance().subscribeToTopic(AppConstants.newTrackKey);
        SettingsActivity settings = openSettings();
        Session.tap(settings, R.id.swSettingNotification);
        Session.tap(settings, R.id.llSubmit);
        assertTrue(settings.isFinishing());
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(AppConstants.newTrackKey));
        assertFalse(Session.prefs().getBoolean("allow_notification", true));
        SettingsActivity again = host.open(new android.content.Intent(host.app, SettingsActivity.class));
        assertFalse(((SwitchCompat) again.findViewById(R.id.swSettingNotification)).isChecked());
        Session.tap(again, R.id.swSettingNotification);
        Session.tap(again, R.id.llSubmit);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(AppConstants.newTrackKey));
        // The condition is never true, so this only runs the loopers for one second. That gives
        // any profile post time to show up before the next line checks that a guest sent none.
        AppHost.idleUntil(() -> false, 1_000);
        assertTrue(host.server.forms("/v1/user/profile").isEmpty());
    }

    @Test
    public void nothingChangedShowsTheMessageAndStays() {
        SettingsActivity settings = openSettings();
        Session.tap(settings, R.id.llSubmit);
        // With nothing changed, submit shows the not-changed toast and the screen stays open.
        assertEquals(settings.getString(R.string.settings_not_changed), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aNewLanguageRestartsTheAppAndMarksTheProfileForSync() {
        Session.signIn(host);
        SettingsActivity settings = openSettings();
        Session.tap(settings, R.id.txtLanguageFa);
        Session.tap(settings, R.id.llSubmit);
        Session.assertRestarts(5_000);
        // The Persian choice leaves three flags set before the restart. The last one,
        // is_need_to_update_profile, is cleared again once the relaunched app has sent the
        // profile.
        assertTrue(Session.prefs().getBoolean("persian_language", false));
        assertTrue(Session.prefs().getBoolean("user_change_language", false));
        assertTrue(Session.prefs().getBoolean("is_need_to_update_profile", false));

        // The restarted app syncs the profile in the new language once.
        host.launchSplash();
        assertTrue(AppHost.idleUntil(() -> !host.server.forms("/v1/user/profile").isEmpty(), 10_000));
        assertEquals("fa", host.server.forms("/v1/user/profile").get(0).get("l"));
        // The server's record changes after the form arrives, so the lang field is polled on its
        // own.
        assertTrue(AppHost.idleUntil(() -> "fa".equals(host.server.user(1).get("lang")), 5_000));
        assertFalse(Session.prefs().getBoolean("is_need_to_update_profile", true));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingsActivity settings = openSettings();
        File cached = new File(settings.getCacheDir(), "some/cached.bin");
        // Both calls must return true, so the file is new, in a fresh subfolder of the cache dir,
        // before the clear.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        Session.tap(settings, R.id.rlSettingClearCache);
        // tap idles the main looper, so by this point the clear has finished and the file is gone.
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.settings_clear_cache_successfully), ShadowToast.getTextOfLatestToast());
    }
}
