/*
 * Checks that the drawer's sign-out row ends the session. From a signed-in MainActivity, the app
 * must open SplashActivity with EXIT set, finish the main screen and remove every session key.
 * Session does the sign-in, the start and the drawer tap.
 */
package com.zalsanix.android.account;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    @Test
    public void signOutClearsTheSessionAndStartsOverFromSplash() {
        Session.signIn(host);
        MainActivity main = Session.start(host);
        Session.clickDrawerRow(main, AppConstants.signOutLabel);
        Intent splash = Session.nextScreen(5_000);
        Session.assertOpens(SplashActivity.class, splash);
        assertTrue(splash.getBooleanExtra("EXIT", false));
        assertTrue(main.isFinishing());
        // These are the six keys the login test shows being written; the failure message names the
        // key still present.
        for (String key : new String[] {"user_login", "user_token", "user_id", "user_name", "user_email", "user_Image"}) {
            assertTrue(key + " left", !Session.prefs().contains(key));
        }
    }
}
