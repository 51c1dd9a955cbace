/*
 * Writes a CompositeDisposable into PlaylistsFragment's compositeDisposable field, which must stay
 * package-visible for this assignment.
 */
package com.zalsanix.android.fragments.profile.playlists;

import io.reactivex.disposables.CompositeDisposable;

public final class PlaylistsFragmentMembersInjector {
  public static void injectDisposables(PlaylistsFragment instance, CompositeDisposable disposables) {
    instance.compositeDisposable = disposables;
  }
}
