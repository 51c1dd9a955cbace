package com.zalsanix.android.activities.musicplayeroffline;

import io.reactivex.b.a_2;

public final class MusicPlayerOfflineActivityMembersInjector {
  /**
   * Writes the field directly, so disposables on the activity must not be private.
   */
  public static void injectDisposables(MusicPlayerOfflineActivity instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
