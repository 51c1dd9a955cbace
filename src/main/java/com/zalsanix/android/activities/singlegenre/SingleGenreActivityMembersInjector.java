/*
 * Assigns the activity's disposables field directly, so that field must not be private.
 */
package com.zalsanix.android.activities.singlegenre;

import io.reactivex.disposables.CompositeDisposable;

public final class SingleGenreActivityMembersInjector {
  public static void injectDisposables(SingleGenreActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
