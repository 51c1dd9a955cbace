/*
 * Shared helpers for the account tests. They put a signed-in user into the app's preferences,
 * drive the app from its splash launch to the main screen, and wait for or check the next started
 * activity. All keys sit in the one "language" preferences file, so signIn has to run before start
 * if the app should read the user at launch. tap and clickDrawerRow act the way a user would,
 * relying on the main looper or a forced layout so that views exist and the work the click posted
 * has run.
 */
package com.zalsanix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;

import com.jakewharton.processphoenix.ProcessPhoenix;

import org.robolectric.RuntimeEnvironment;

/** Test helpers of the account tests: a signed-in session as the login writes it, the start, drawer rows. */
final class Session {
    private Session() {
    }

    static SharedPreferences prefs() {
        // signIn writes its keys here and SettingsTest reads them back from here, so both sides
        // must use this exact file name.
        return RuntimeEnvironment.getApplication().getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    /** The keys LoginActivity stores after a login of the seed user 1 ("token-user-1"). */
    static void signIn(AppHost host) {
        // commit writes synchronously, so a splash launched next already sees the signed-in keys.
        // The token stored is the one the stub server's openSession returned for the seed token.
        prefs().edit().putBoolean("user_login", true).putString("user_token", host.server.openSession("token-user-1"))
                .putInt("user_id", 1).putString("user_name", "Ava Tester").putString("user_email", "ava.tester@example.com")
                .putString("user_Image", host.server.baseUrl() + "img/user-1.png").putString("user_name_temp", "Ava Tester")
                .commit();
    }

    static MainActivity start(AppHost host) {
        host.launchSplash();
        // Waits up to 30 seconds for the splash to start its next activity. A null means the
        // splash never moved on, and the assert reports that instead of failing inside open.
        Intent main = host.nextStartedActivity(30_000);
        assertNotNull(main);
        return host.open(main);
    }

    /** The next activity started with a component, skipping chooser and result intents. */
    static Intent nextScreen(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the last polled intent. Each poll removes an
        // intent from the queue, so intents with no component are consumed and dropped. The result
        // is the first one with a component, or null when ms runs out.
        AppHost.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null, ms);
        return next[0];
    }

    /** Asserts the app restarts (ProcessPhoenix) into SplashActivity. */
    static void assertRestarts(long ms) {
        Intent phoenix = nextScreen(ms);
        assertOpens(ProcessPhoenix.class, phoenix);
        // ProcessPhoenix carries the intents to relaunch in this list extra; only the first one is
        // checked.
        Intent restart = phoenix.<Intent>getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals("com.zalsanix.android.activities.splash.SplashActivity", restart.getComponent().getClassName());
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** A person's tap: the click, then the main looper runs (butterknife lets the next click through). */
    static void tap(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the drawer row whose title is the label, as a person taps it. */
    static void clickDrawerRow(Activity main, String label) {
        RecyclerView rows = main.findViewById(R.id.rvDrawer);
        // Measuring and laying out at a fixed 1080 by 4000 binds the rows as children before the
        // search. The tall height keeps every drawer row attached, and only attached children are
        // searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Rows match on their view tag, not their text, so the label must equal the tag the
            // drawer sets on the row.
            if (label.equals(rows.getChildAt(i).getTag())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no attached row carries that tag.
        throw new AssertionError("no drawer row " + label);
    }
}
