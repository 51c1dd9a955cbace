/*
 * Sets the fragment's package-private disposables field directly, which requires being in the
 * fragment's package.
 */
package com.zalsanix.android.fragments.profile.downloads;

import io.reactivex.disposables.CompositeDisposable;

public final class DownloadsFragmentInjector {
  public static void injectDisposables(DownloadsFragment fragment, CompositeDisposable disposables) {
    fragment.disposables = disposables;
  }
}
