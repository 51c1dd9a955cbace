/*
 * Sets the fragment's disposables field from outside, so setupAdapter has a composite to add its
 * click subscription to.
 */
package com.zalsanix.android.fragments.offline.playlists;

import io.reactivex.disposables.CompositeDisposable;

public final class OfflinePlaylistsMembersInjector {
  public static void injectDisposables(OfflinePlaylistsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
