/*
 * Reads two flags from the "language" preferences file. Only when the user has made a choice does
 * it apply an override configuration that carries just the chosen locale.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.zalsanix.android.app.App;

import java.util.Locale;

/**
 * Applies the language the user chose ("language" preferences: user_change_language, then
 * persian_language picks "fa", otherwise "en") as an override configuration. Without that choice
 * nothing is overridden.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * Must run before the wrapper's resources are first used, i.e. from an activity's constructor.
     */
    public static void applyOverrideLocale(ContextThemeWrapper wrapper) {
        App app = App.getInstance();
        // With no App instance yet, no override is applied and the base locale stays.
        if (app == null) {
            return;
        }
        SharedPreferences prefs = app.getSharedPreferences("language", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("user_change_language", false)) {
            return;
        }
        // A fresh Configuration sets only the locale. Fields left unset in an override do not
        // replace the base values.
        Configuration configuration = new Configuration();
        configuration.setLocale(new Locale(prefs.getBoolean("persian_language", false) ? "fa" : "en"));
        wrapper.applyOverrideConfiguration(configuration);
    }
}
