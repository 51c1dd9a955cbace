/*
 * Assigns the given CompositeDisposable to the fragment's package-visible disposables field, which
 * holds its click subscription.
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import io.reactivex.disposables.CompositeDisposable;

public final class MyPlaylistsFragmentMembersInjector {
  public static void injectDisposables(MyPlaylistsFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
