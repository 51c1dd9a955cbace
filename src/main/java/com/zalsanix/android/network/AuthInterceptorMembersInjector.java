/*
 * Assigns the PreferenceStore straight to AuthInterceptor's protected field, which this class can
 * reach because both are in the same package.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.preferences.PreferenceStore;

public final class AuthInterceptorMembersInjector {
  public static void injectPreferences(AuthInterceptor instance, PreferenceStore preferences) {
    instance.preferences = preferences;
  }
}
