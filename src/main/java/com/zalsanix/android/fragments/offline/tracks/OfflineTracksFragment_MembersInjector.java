package com.zalsanix.android.fragments.offline.tracks;

import io.reactivex.b.a_2;

/**
 * Assigns the fragment's disposables field, which loadTracksAsync and setupTrackList use without a
 * null check.
 */
public final class OfflineTracksFragment_MembersInjector {
  public static void injectDisposables(OfflineTracksFragment instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
