/*
 * Assigns the given CompositeDisposable to the fragment's disposables field.
 */
package com.zalsanix.android.fragments.home;

public final class HomeFragmentInjector {
  public static void injectDisposable(HomeFragment instance, io.reactivex.disposables.CompositeDisposable disposable) {
    instance.disposables = disposable;
  }
}
