/*
 * Holds the subcomponent that injects LoginActivity, created for each activity through its nested
 * Builder seeded with that instance.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.login.LoginActivity;

import dagger.android.AndroidInjector;

public abstract class LoginActivityModule {
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
