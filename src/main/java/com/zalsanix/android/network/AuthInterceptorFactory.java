/*
 * Dagger factory that constructs a new AuthInterceptor on each get call and then fills its
 * PreferenceStore field, so every instance it returns already has preferences.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.preferences.PreferenceStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<PreferenceStore> preferencesProvider;

  public AuthInterceptorFactory(Provider<PreferenceStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The field is set only after construction, so the constructor cannot rely on preferences.
    AuthInterceptor instance = new AuthInterceptor();
    AuthInterceptorMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static AuthInterceptorFactory create(Provider<PreferenceStore> preferencesProvider) {
    return new AuthInterceptorFactory(preferencesProvider);
  }
}
