package com.zalsanix.android.fragments.profile.followings;

public final class FollowingsFragmentInjector {
  /**
   * Sets the fragment's disposables field from the given value.
   */
  public static void injectScheduler(FollowingsFragment instance, io.reactivex.b.a_2 scheduler) {
    instance.disposables = scheduler;
  }
}
