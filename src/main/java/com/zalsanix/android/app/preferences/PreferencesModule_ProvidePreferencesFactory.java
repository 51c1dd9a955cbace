/*
 * Dagger Factory for SharedPreferences. get pulls App from appProvider and hands it to the static
 * providePreferences, which delegates to PreferencesModule and rejects a null result.
 */
package com.zalsanix.android.app.preferences;

import android.content.SharedPreferences;

import com.zalsanix.android.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvidePreferencesFactory
  implements Factory<SharedPreferences>
{
  private final Provider<App> appProvider;
  
  public PreferencesModule_ProvidePreferencesFactory(Provider<App> provider)
  {
    appProvider = provider;
  }
  
  public static PreferencesModule_ProvidePreferencesFactory create(Provider<App> provider)
  {
    return new PreferencesModule_ProvidePreferencesFactory(provider);
  }
  
  /**
   * Static, so code that already holds an App can get the preferences without a factory instance.
   * If the module returns null, this throws NullPointerException with the given message.
   */
  public static SharedPreferences providePreferences(App app)
  {
    return Preconditions.checkNotNull(PreferencesModule.providePreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public SharedPreferences get()
  {
    return providePreferences(appProvider.get());
  }
}
