/*
 * Builds a context whose configuration copies the base one but carries the given locale and that
 * locale's layout direction. The static wrap method does the work; the constructor only wraps the
 * context it is given.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources use the given locale (also set as the default locale).
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // Changes the process-wide default locale, so formatting that uses the default follows it,
        // even outside this context.
        Locale.setDefault(locale);
        // Copying the base configuration keeps its other fields, such as density and orientation;
        // only the locale and direction change.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
