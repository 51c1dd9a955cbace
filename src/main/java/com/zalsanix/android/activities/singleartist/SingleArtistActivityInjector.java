package com.zalsanix.android.activities.singleartist;

import io.reactivex.b.a_2;

public final class SingleArtistActivityInjector {
  /**
   * Writes the activity field directly, so it must run before compositeDisposable is used.
   */
  public static void injectDisposables(SingleArtistActivity singleArtistActivity,
      a_2 compositeDisposable) {
    singleArtistActivity.compositeDisposable = compositeDisposable;
  }
}
