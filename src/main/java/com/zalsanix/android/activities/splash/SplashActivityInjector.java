package com.zalsanix.android.activities.splash;

import io.reactivex.b.a_2;

/**
 * Sets the disposables field directly. It must run before onCreate, which adds the timer to that
 * field.
 */
public final class SplashActivityInjector {
  public static void injectDisposables(SplashActivity instance,
      a_2 disposables) {
    instance.disposables = disposables;
  }
}
