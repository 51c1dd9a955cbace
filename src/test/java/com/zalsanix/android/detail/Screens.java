/*
 * Shared helpers for the detail-page Robolectric tests. They start the app through the splash
 * screen, write a signed-in session into preferences, and register a bindable player service. They
 * also find RecyclerView holders by laying a view tree out at a fixed size and searching it
 * depth-first, tap views around main-looper idles, and find showing dialogs. They read a screen's
 * view model through reflection. The static height field is shared by every caller and outlives a
 * test, so tests that raise it reset it in @After.
 */
package com.zalsanix.android.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.activities.main.MainActivity;

import com.zalsanix.android.services.PlayerBackgroundService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

/** Helpers of the detail-page tests: the app's start, a session, finding rows on a screen. */
final class Screens {
    private Screens() {
    }

    /** Splash → MainActivity, as the launcher starts the app. */
    static MainActivity start(AppHost host) {
        // The host waits up to 30 seconds for the splash screen to start the next activity; that
        // intent is then opened as MainActivity.
        host.launchSplash();
        Intent main = host.nextStartedActivity(30_000);
        MainActivity a = host.open(main);
        // The condition never holds, so this just runs the looper for 1.5 seconds to let Home
        // begin loading.
        AppHost.idleUntil(() -> false, 1_500);
        return a;
    }

    /** Writes the session the app writes after login, for the seed user of the token. */
    static void signIn(AppHost host, String userToken) {
        // The user id is the second dash-separated part of the session, so a session such as
        // "s-7-x" stores 7; a session with no dash throws here.
        String session = host.server.openSession(userToken);
        // commit() writes synchronously, so the session is already in place when the next screen
        // reads it.
        host.app.getSharedPreferences("language", Context.MODE_PRIVATE).edit()
                .putBoolean("user_login", true).putString("user_token", session)
                .putInt("user_id", Integer.parseInt(session.split("-")[1])).commit();
    }

    /**
     * Lets bindService reach the player service Robolectric builds, as Android would hand out its binder.
     * Call the returned Runnable after the test: it destroys the service and clears the play mode the
     * app keeps in App's statics, which outlive a test in the same sandbox.
     */
    static Runnable bindablePlayer() {
        // A single created service supplies the binder that every bind to PlayerBackgroundService
        // receives.
        org.robolectric.android.controller.ServiceController<PlayerBackgroundService> c =
                Robolectric.buildService(PlayerBackgroundService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayerBackgroundService.class), c.get().onBind(null));
        // The cleanup destroys the service and resets App's modes, in that order.
        return () -> {
            c.destroy();
            com.zalsanix.android.app.App.setMode(-1);
            com.zalsanix.android.app.App.setSubMode(0);
            com.zalsanix.android.app.App.setTertiaryMode(0);
        };
    }

    static void setAutoplay(AppHost host, boolean on) {
        // This is committed synchronously so that a screen started afterwards reads the value.
        host.app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("autoplay", on).commit();
    }

    /** Lays the screen out and returns the first view holder anywhere under root that matches. */
    static RecyclerView.ViewHolder holder(View root, Predicate<RecyclerView.ViewHolder> match) {
        // A RecyclerView attaches its row views only during layout, so the tree is laid out before
        // it is searched.
        layout(root);
        return find(root, match);
    }

    static RecyclerView.ViewHolder waitHolder(Activity a, Predicate<RecyclerView.ViewHolder> match, long ms) {
        // A one-slot array lets the lambda store the holder it found; if the wait times out, the
        // result is null.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        AppHost.idleUntil(() -> (found[0] = holder(a.getWindow().getDecorView(), match)) != null, ms);
        return found[0];
    }

    /** The height screens are laid out at; a tall one keeps long lists' rows all attached. */
    static int height = 1920;

    /**
     * The width is always fixed at 1080 pixels with EXACTLY specs, so only the height changes
     * between tests.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /**
     * The search is depth-first: a RecyclerView's own attached children are tested before its
     * subtree is walked. Only attached rows can match, so rows outside the laid-out height are
     * never found.
     */
    private static RecyclerView.ViewHolder find(View v, Predicate<RecyclerView.ViewHolder> match) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            for (int i = 0; i < rv.getChildCount(); i++) {
                RecyclerView.ViewHolder h = rv.getChildViewHolder(rv.getChildAt(i));
                if (h != null && match.test(h)) return h;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView.ViewHolder h = find(((ViewGroup) v).getChildAt(i), match);
                if (h != null) return h;
            }
        }
        return null;
    }

    /** A tap: butterknife's debouncer lets one click through per main-looper turn, so the looper runs first. */
    static void click(View v) {
        // Idling after the click lets anything the click posted, such as a started activity or a
        // shown dialog, run before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog fragment of the type the activity shows now, after the looper ran. */
    static <T extends android.support.v4.app.DialogFragment> T dialog(android.support.v4.app.FragmentActivity a, Class<T> type) {
        // Only a fragment of the requested type whose dialog is currently showing counts; the
        // first such fragment is returned, otherwise null.
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((android.support.v4.app.DialogFragment) f).getDialog() != null
                    && ((android.support.v4.app.DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The screen's own view model (BaseActivity's field), to read and seed the local playlists it keeps. */
    @SuppressWarnings("unchecked")
    static <T> T viewModel(Activity a) {
        try {
            // The field is read from BaseActivity's declaration, so this works for any screen that
            // extends it. A lookup failure becomes an unchecked exception, and a wrong T shows up
            // only as a cast error at the caller.
            java.lang.reflect.Field f = com.zalsanix.android.base.BaseActivity.class.getDeclaredField("viewModel");
            f.setAccessible(true);
            return (T) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Intent nextStarted() {
        // This returns the oldest started-activity intent not yet read and removes it from the
        // queue; it returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
