package com.zalsanix.android.fragments.playerofflinefragments.playlists;

import io.reactivex.b.a_2;

/**
 * Sets the fragment's package-private disposables field, which setupAdapter dereferences.
 */
public final class OfflinePlaylistFragment_MembersInjector {
  public static void injectDisposables(OfflinePlaylistFragment instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
