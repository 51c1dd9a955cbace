/*
 * Sets the fragment's disposables field, which setupAdapter adds to; this must happen before
 * onCreateView.
 */
package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import io.reactivex.disposables.CompositeDisposable;

public final class OfflinePlaylistFragment_MembersInjector {
  public static void injectDisposables(OfflinePlaylistFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
