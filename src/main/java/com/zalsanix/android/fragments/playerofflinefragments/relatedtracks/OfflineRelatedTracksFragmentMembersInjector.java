/*
 * Sets the CompositeDisposable of an OfflineRelatedTracksFragment, which setupTrackList needs
 * before it subscribes to the adapter's clicks.
 */
package com.zalsanix.android.fragments.playerofflinefragments.relatedtracks;

import io.reactivex.disposables.CompositeDisposable;

public final class OfflineRelatedTracksFragmentMembersInjector {
  /**
   * Writes the field directly, so it cannot be private.
   */
  public static void injectDisposables(OfflineRelatedTracksFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
