/*
 * Assigns the SharedPreferences that a SharedPreferencesStore reads and writes; until this runs,
 * the store's field is null and every method dereferences it.
 */
package com.zalsanix.android.preferences;

import android.content.SharedPreferences;

public final class SharedPreferencesInjector {
  public static void injectPreferences(SharedPreferencesStore instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
