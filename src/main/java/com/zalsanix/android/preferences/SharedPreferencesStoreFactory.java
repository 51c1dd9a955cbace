/*
 * Creates SharedPreferencesStore objects for Dagger, each wired through SharedPreferencesInjector
 * to the SharedPreferences that the provider returns.
 */
package com.zalsanix.android.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPreferencesStoreFactory implements Factory {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    return createPreferenceStore();
  }

  public SharedPreferencesStore createPreferenceStore() {
    SharedPreferencesStore instance = new SharedPreferencesStore();
    // Each call makes a new store; stores share saved values only when the provider hands them the
    // same SharedPreferences.
    SharedPreferencesInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static SharedPreferencesStoreFactory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesStoreFactory(preferencesProvider);
  }

  /**
   * Skips the injector, so the returned store's preferences field stays null until
   * SharedPreferencesInjector sets it.
   */
  public static SharedPreferencesStore createDefault() {
    return new SharedPreferencesStore();
  }
}
