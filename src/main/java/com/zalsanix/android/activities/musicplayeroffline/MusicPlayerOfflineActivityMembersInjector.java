/*
 * Writes the CompositeDisposable straight into MusicPlayerOfflineActivity's disposables field as
 * its member injection step.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import io.reactivex.disposables.CompositeDisposable;

public final class MusicPlayerOfflineActivityMembersInjector {
  public static void injectDisposables(MusicPlayerOfflineActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
