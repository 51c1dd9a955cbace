/*
 * Hands a CompositeDisposable to a RelatedTracksFragment by assigning it straight to the
 * fragment's package-visible disposables field.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import io.reactivex.disposables.CompositeDisposable;

public final class DisposablesInjector {
  public static void injectDisposables(RelatedTracksFragment target, CompositeDisposable object) {
    target.disposables = object;
  }
}
