/*
 * Gives the App its PreferenceStore by writing the field directly, which App.onCreate reads right
 * after injection.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.preferences.PreferenceStore;

public final class AppPreferencesInjector {
  public static void injectPreferences(App instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }
}
