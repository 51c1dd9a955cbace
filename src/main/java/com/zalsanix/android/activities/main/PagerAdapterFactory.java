/*
 * Supplies a MainPagerAdapter built by MainPagerAdapterFactory.createPagerAdapter for a
 * MainActivity, taken either from the stored provider through get or from an activity passed to
 * the static overload; both paths throw through Preconditions.checkNotNull if creation returns
 * null.
 */
package com.zalsanix.android.activities.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PagerAdapterFactory implements Factory {
  private Provider<MainActivity> activityProvider;

  @Override
  public Object get() {
    return providePagerAdapter();
  }

  public MainPagerAdapter providePagerAdapter() {
    return Preconditions.checkNotNull(
            MainPagerAdapterFactory.createPagerAdapter(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainPagerAdapter providePagerAdapter(MainActivity activity) {
    return Preconditions.checkNotNull(
            MainPagerAdapterFactory.createPagerAdapter(activity),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
