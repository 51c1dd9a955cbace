/*
 * Assigns SplashActivity's disposables field; it must be set before onCreate adds the timer.
 */
package com.zalsanix.android.activities.splash;

import io.reactivex.disposables.CompositeDisposable;

public final class SplashActivityInjector {
  public static void injectDisposables(SplashActivity instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
