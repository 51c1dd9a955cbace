/*
 * Sets the fragment's package-private disposables field, which must happen before tracks first
 * load.
 */
package com.zalsanix.android.fragments.offline.tracks;

import io.reactivex.disposables.CompositeDisposable;

public final class OfflineTracksFragment_MembersInjector {
  public static void injectDisposables(OfflineTracksFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
