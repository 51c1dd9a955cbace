/*
 * Holds the injector for ProfileActivity, built through a Builder seeded with the activity.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.profile.ProfileActivity;

import dagger.android.AndroidInjector;

public abstract class ProfileActivityModule {
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
