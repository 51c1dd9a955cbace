/*
 * Sets up each Robolectric test in its constructor, which must run before any activity is built,
 * because the app reads the base URLs and device id written here. Tests then build screens with
 * launchSplash and open. They wait on the app's asynchronous work with nextStartedActivity and
 * idleUntil, and read a screen with visibleTexts. server is public, so tests stop it in @After and
 * read its request log and forms.
 */
package com.zalsanix.android;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsanix.android.activities.splash.SplashActivity;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.zalsanix.android.app.App;
import com.zalsanix.android.player.CacheProvider;
import com.zalsanix.stubserver.StubApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.objectbox.BoxStore;

/**
 * The Android host's part of a run: the stub API server on a free localhost port, the app's own
 * base-URL settings pointing at it, a device id, and the main looper driven until the screens are
 * up. Robolectric has already created the app's own Application (app.App) with its Dagger graph.
 */
public final class AppHost {
    public final StubApiServer server = new StubApiServer();
    public final Context app = RuntimeEnvironment.getApplication();

    public AppHost() {
        // A failed assumption marks the test skipped rather than failed, and nothing below runs.
        assumeTrue("ObjectBox's native library is served for x86-64 Linux only", objectBoxLoads());
        // Each run is a new app process: nothing plays yet (Robolectric keeps the app's statics
        // from one test to the next).
        App.setMode(-1);
        App.setSubMode(0);
        App.setTertiaryMode(0);
        // and the player's process-wide disk cache is opened anew in this run's cache folder.
        try {
            Field cache = CacheProvider.class.getDeclaredField("cache");
            cache.setAccessible(true);
            // The field is null on a first run, when no player has opened the cache yet. Otherwise
            // release() lets go of the previous run's instance before the field is cleared.
            if (cache.get(null) != null) {
                ((SimpleCache) cache.get(null)).release();
                cache.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure ends the test at construction instead of letting it run with
            // the previous run's cache.
            throw new IllegalStateException(e);
        }
        try {
            // A server that fails to start also ends the test at construction, before any screen
            // is built.
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A fixed ANDROID_ID gives the app the same device id in every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // commit() writes synchronously, so both base URLs are stored before the constructor
        // returns and before any screen reads them.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit()
                .putString("new_base_url", server.baseUrl())
                .putString("new_base_url_update", server.baseUrl())
                .commit();
    }

    /** Whether ObjectBox's native library, which the app's store needs, loads on this machine. */
    public static boolean objectBoxLoads() {
        try {
            return BoxStore.getVersionNative() != null;
        } catch (LinkageError e) {
            return false;
        }
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The deadline is measured in wall-clock time, not in looper time.
        while (System.currentTimeMillis() < end) {
            // Each round moves the main looper's clock on by 100 ms and runs the tasks due in it.
            // The 20 ms real sleep below lets other threads, such as calls to the stub server,
            // make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait gives up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A last check after the deadline still counts a condition that became true during the
        // final sleep.
        return condition.getAsBoolean();
    }

    /** The next activity the app asked to start, or null when it asked for none in time. */
    public Intent nextStartedActivity(long timeoutMillis) {
        // A one-element array is used because the lambda may capture only effectively final
        // locals; it holds the last intent read.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from Robolectric's queue. Each call
        // therefore yields the next start, or null once the queue is empty.
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return started[0];
    }

    public ActivityController<SplashActivity> launchSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name an explicit component: a null intent or a null component throws
            // NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen, in drawing order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields count, since they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // The walk is depth first in child index order, so a parent's text comes before its
            // children's.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
