/*
 * Assigns a CompositeDisposable to a MusicPlayerActivity's disposables field, so it can be
 * member-injected after construction.
 */
package com.zalsanix.android.activities.musicplayer;

import io.reactivex.disposables.CompositeDisposable;

public final class ActivityDisposableInjector {

  public static void injectDisposable(MusicPlayerActivity instance, CompositeDisposable disposable) {
    instance.disposables = disposable;
  }
}
