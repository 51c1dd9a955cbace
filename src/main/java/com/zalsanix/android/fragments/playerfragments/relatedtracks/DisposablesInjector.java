package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import io.reactivex.b.a_2;

public final class DisposablesInjector {
  /**
   * Writes the field directly, so it cannot be private.
   */
  public static void injectDisposables(RelatedTracksFragment target, a_2 object) {
    target.disposables = object;
  }
}
