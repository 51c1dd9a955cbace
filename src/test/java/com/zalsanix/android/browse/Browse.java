/*
 * Shared helpers for the browse tests. start walks from the splash to MainActivity and empties
 * Robolectric's queue of started activities, so next returns only what a later click starts.
 * signIn writes a login session and must be called before start for the app to see it. layout and
 * tapRow measure and lay out a RecyclerView so that view holders exist for its rows before they
 * are read or clicked.
 */
package com.zalsanix.android.browse;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.activities.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

/** Helpers of the browse tests: the app started up to MainActivity, rows found and tapped. */
final class Browse {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private Browse() {
    }

    /** Starts the app from SplashActivity and returns the MainActivity it opens. */
    static MainActivity start(AppHost host) {
        host.launchSplash();
        Intent main = host.nextStartedActivity(30_000);
        // Fails with a message when the splash starts nothing within 30 seconds.
        assertNotNull("Splash opened nothing", main);
        MainActivity a = host.open(main);
        // Drops any intents queued while MainActivity started, so they don't come back from next
        // as if a tap had caused them.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return a;
    }

    /** Writes the session the app itself writes after a login of the seed user 1. */
    static void signIn(AppHost host) {
        // openSession registers the token with the server and returns the value stored as
        // user_token. User id 1 and the name and email match the server's seed user.
        host.app.getSharedPreferences("language", Context.MODE_PRIVATE).edit()
                .putBoolean("user_login", true)
                .putString("user_token", host.server.openSession("token-user-1"))
                .putInt("user_id", 1)
                .putString("user_name", "Ava Tester")
                .putString("user_email", "ava.tester@example.com")
                .commit();
    }

    /** Lays the list out on a tall screen so that its rows exist. */
    static void layout(RecyclerView rv) {
        // Width is exactly 1080 px and height is at most 20000 px, so the list can grow to its
        // content and many rows get views at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // Height is at least one pixel, so an empty or zero-height list is still laid out.
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 1));
    }

    /** Taps row i of the list the app bound. */
    static void tapRow(RecyclerView rv, int i) {
        // Scrolls before laying out because findViewHolderForAdapterPosition returns null for a
        // row that has no view yet.
        rv.scrollToPosition(i);
        layout(rv);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, vh);
        vh.itemView.performClick();
    }

    /** The next activity the app asked to start. */
    static Intent next(AppHost host) {
        // Returns what the host reports after waiting up to 10 seconds; the tests treat null as
        // nothing started.
        return host.nextStartedActivity(10_000);
    }
}
