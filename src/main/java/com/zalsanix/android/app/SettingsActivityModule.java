/*
 * Wraps the subcomponent that injects SettingsActivity; its Builder is seeded with that activity
 * instance.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public abstract class SettingsActivityModule {
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
  }
}
