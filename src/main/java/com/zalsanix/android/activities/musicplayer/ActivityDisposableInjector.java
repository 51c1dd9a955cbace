package com.zalsanix.android.activities.musicplayer;

import io.reactivex.b.a_2;

public final class ActivityDisposableInjector {

  /**
   * Writes the activity's disposable field directly; it must run before the activity first uses
   * that field.
   */
  public static void injectDisposable(MusicPlayerActivity instance, a_2 disposable) {
    instance.disposable = disposable;
  }
}
