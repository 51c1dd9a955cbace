/*
 * Drives sign-in from end to end. A guest goes from the splash screen to LoginActivity, the test
 * answers the sign-in result request with a made-up account, then checks what the stub server
 * received and what the app stored. JUnit makes a new instance for each test, so each test gets
 * its own AppHost and server, and stop() shuts the server down. The idToken given to signIn is
 * what separates the cases the server answers.
 */
package com.zalsanix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.processphoenix.ProcessPhoenix;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    private SharedPreferences prefs() {
        // This is the same preferences file AppHost seeded with the base URLs, and the app keeps
        // its session keys in it.
        return host.app.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    /** From the start to LoginActivity through the toolbar's profile icon, a guest's way in. */
    private LoginActivity openLogin() {
        host.launchSplash();
        // The splash screen moves on by starting MainActivity; the 30 s allows for its startup
        // requests.
        MainActivity main = host.open(host.nextStartedActivity(30_000));
        main.findViewById(R.id.imgToolbarProfile).performClick();
        // The start is read without waiting; the test expects the click to record it at once.
        Intent login = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return host.open(login);
    }

    private static void signIn(Activity login, String idToken) {
        login.findViewById(R.id.llSignIn).performClick();
        // Tapping the sign-in row must ask for a result. receiveResult then hands the fake account
        // to the activity as if the picker had returned it.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertNotNull(request);
        // Only idToken differs between the tests; the id, email and display name are fixed.
        Intent account = new Intent().putExtra("id", "g-1").putExtra("idToken", idToken)
                .putExtra("email", "someone@example.com").putExtra("displayName", "Someone");
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, account);
    }

    @Test
    public void signInStoresTheSessionAndCloses() {
        LoginActivity login = openLogin();
        signIn(login, "token-user-1");
        // Finishing marks a successful login. The stored values are then checked against what the
        // stub server sent for this token.
        assertTrue(AppHost.idleUntil(login::isFinishing, 20_000));
        SharedPreferences p = prefs();
        assertTrue(p.getBoolean("user_login", false));
        assertEquals(1, p.getInt("user_id", 0));
        assertEquals("Ava Tester", p.getString("user_name", ""));
        assertEquals("ava.tester@example.com", p.getString("user_email", ""));
        assertTrue(p.getString("user_Image", "").contains("user-1"));
        assertTrue(p.getString("user_token", "").startsWith("session-1-"));
        assertTrue(host.server.requestLog().contains("POST /v1/user/login"));
    }

    @Test
    public void aServerLanguageOtherThanTheAppsRestartsTheAppInIt() {
        LoginActivity login = openLogin();
        signIn(login, "token-user-2");
        // The restart is checked through Session. The stored language flags and the login flag
        // must survive it.
        Session.assertRestarts(20_000);
        assertTrue(prefs().getBoolean("persian_language", false));
        assertTrue(prefs().getBoolean("user_change_language", false));
        assertTrue(prefs().getBoolean("user_login", false));
    }

    @Test
    public void aRefusedTokenShowsTheMessageAndStoresNothing() {
        LoginActivity login = openLogin();
        signIn(login, "token-nobody");
        // The test waits for a toast, then requires the unauthorized message, a sent request,
        // nothing stored and the screen still open.
        assertTrue(AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null, 20_000));
        assertEquals(login.getString(R.string.error_unAuthorized), ShadowToast.getTextOfLatestToast());
        assertTrue(host.server.requestLog().contains("POST /v1/user/login"));
        assertFalse(prefs().contains("user_login"));
        assertFalse(prefs().contains("user_token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aCancelledSignInSendsNothing() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.llSignIn).performClick();
        // RESULT_CANCELED with no data is what the app gets when the person backs out of the
        // picker.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // The condition never holds, so this is a plain one-second wait. It gives any stray
        // request time to reach the server before the log is read.
        AppHost.idleUntil(() -> false, 1_000);
        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        assertFalse(host.server.requestLog().contains("POST /v1/user/login"));
        assertFalse(prefs().contains("user_login"));
    }

    @Test
    public void aNewFirebaseTokenReachesTheIdServiceAndGoesWithTheLogin() {
        // Deleting the instance id forces a new token, and clearing the log leaves only this run's
        // lines to search.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        ShadowLog.clear();
        LoginActivity login = openLogin();
        signIn(login, "token-user-1");
        assertTrue(AppHost.idleUntil(login::isFinishing, 20_000));
        String token = FirebaseInstanceId.getInstance().getToken();
        // In the first recorded login form, the new token travels as "fi" and the idToken as
        // "user_token".
        assertEquals(token, host.server.forms("/v1/user/login").get(0).get("fi"));
        assertEquals("token-user-1", host.server.forms("/v1/user/login").get(0).get("user_token"));
        boolean refreshed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseIDService")) {
            // Any one matching log line is enough to set the flag.
            refreshed |= item.msg.equals("Refreshed token: " + token);
        }
        assertTrue(refreshed);
    }
}
