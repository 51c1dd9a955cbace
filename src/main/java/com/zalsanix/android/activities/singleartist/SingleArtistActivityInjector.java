/*
 * Sets the activity's compositeDisposable field to the given CompositeDisposable, replacing
 * whatever the field held before.
 */
package com.zalsanix.android.activities.singleartist;

import io.reactivex.disposables.CompositeDisposable;

public final class SingleArtistActivityInjector {
  public static void injectDisposables(SingleArtistActivity singleArtistActivity,
      CompositeDisposable compositeDisposable) {
    singleArtistActivity.compositeDisposable = compositeDisposable;
  }
}
