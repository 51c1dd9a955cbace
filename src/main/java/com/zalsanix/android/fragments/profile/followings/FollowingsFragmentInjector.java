/*
 * Assigns the given CompositeDisposable, passed as scheduler, to the fragment's disposables field.
 */
package com.zalsanix.android.fragments.profile.followings;

public final class FollowingsFragmentInjector {
  public static void injectDisposables(FollowingsFragment instance, io.reactivex.disposables.CompositeDisposable scheduler) {
    instance.disposables = scheduler;
  }
}
