/*
 * Assigns the fragment's package-private disposables field from outside, which must happen before
 * the fragment's onCreateView adds subscriptions to it.
 */
package com.zalsanix.android.fragments.playlist;

import io.reactivex.disposables.CompositeDisposable;

public final class PlaylistFragmentInjector {
  public static void injectDisposables(PlaylistFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
