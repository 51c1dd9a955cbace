/*
 * Static setters that assign a MainPagerAdapter and a CompositeDisposable straight onto a
 * MainActivity's fields; each call overwrites whatever value that field held before.
 */
package com.zalsanix.android.activities.main;

import io.reactivex.disposables.CompositeDisposable;

public final class MainActivityMembersInjector {

  public static void injectPagerAdapter(MainActivity instance, MainPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectDisposables(MainActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
