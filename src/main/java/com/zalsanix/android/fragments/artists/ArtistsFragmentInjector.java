/*
 * Static helper that sets the fragment's package-private disposable field from outside the class.
 */
package com.zalsanix.android.fragments.artists;

public final class ArtistsFragmentInjector {
  public static void injectDisposable(ArtistsFragment instance, io.reactivex.disposables.CompositeDisposable disposable) {
    instance.disposable = disposable;
  }
}
