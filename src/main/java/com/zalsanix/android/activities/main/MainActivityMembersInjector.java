package com.zalsanix.android.activities.main;

import io.reactivex.b.a_2;

/**
 * Writes the fields directly, so MainActivity must keep them visible to this package.
 */
public final class MainActivityMembersInjector {

  public static void injectPagerAdapter(MainActivity instance, MainPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  public static void injectDisposables(MainActivity instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
