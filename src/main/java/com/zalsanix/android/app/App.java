/*
 * Starts the app in a fixed order: it sets the shared instance, lets Dagger inject it, restores
 * the saved stream quality and initialises Fresco. The static mode fields are global player state
 * that any screen can read or set.
 */
package com.zalsanix.android.app;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.utils.AppUtils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * The application. Besides the Dagger graph it keeps the player's state for the screens: the mode
 * is the id of the track that plays (-1 while nothing plays), the sub mode the track's duration
 * and the tertiary mode its position, both in seconds.
 */
public class App extends DaggerApplication {

    /**
     * Set before super.onCreate so that getInstance already returns this app to any code run
     * during that call.
     */
    private static App instance;
    private static int mode = -1;
    private static int subMode;
    private static int tertiaryMode;

    /**
     * Package-private so AppPreferencesInjector can set it; it stays null until super.onCreate has
     * injected the app.
     */
    PreferenceStore preferences;
    private boolean ready;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        // The stream quality saved in an earlier process.
        AppUtils.setQualityIndex(preferences.getSongQuality());
        // Every screen shows its pictures through Fresco's SimpleDraweeView.
        Fresco.initialize(this);
    }

    @Override
    protected AndroidInjector<App> applicationInjector() {
        // Dagger builds the app component from this app, and DaggerApplication uses it to inject
        // the app in onCreate.
        return DaggerAppComponent.builder().create(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static int getMode() {
        return mode;
    }

    public static void setMode(int mode) {
        App.mode = mode;
    }

    public static int getSubMode() {
        return subMode;
    }

    public static void setSubMode(int subMode) {
        App.subMode = subMode;
    }

    public static int getTertiaryMode() {
        return tertiaryMode;
    }

    public static void setTertiaryMode(int tertiaryMode) {
        App.tertiaryMode = tertiaryMode;
    }

    /**
     * Writes the same field as setSubMode.
     */
    public static void setTrackDuration(int seconds) {
        subMode = seconds;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
