package com.zalsanix.android.fragments.playlist;

import io.reactivex.b.a_2;

public final class PlaylistFragmentInjector {
  /**
   * Writes the field directly, so it must stay non-private and in this package. It has to run
   * before onCreateView, which adds to disposables.
   */
  public static void injectDisposables(PlaylistFragment instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
