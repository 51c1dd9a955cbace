/*
 * Static helpers that assign dependencies straight into fields of an existing
 * SinglePlaylistActivity. They only set fields, so the activity must already be constructed.
 */
package com.zalsanix.android.activities.singleplaylist;

import com.zalsanix.android.activities.singlealbum.PlayerRelatedTracksAdapter;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SinglePlaylistActivity_MembersInjector {

  public static void injectDisposables(SinglePlaylistActivity instance,
      Provider<PlayerRelatedTracksAdapter> adapterProvider) {
    // Stores the provider itself rather than an adapter, so the activity can ask it for an adapter
    // whenever it needs one.
    instance.adapterProvider = adapterProvider;
  }

  public static void injectDisposable(SinglePlaylistActivity instance,
      CompositeDisposable disposable) {
    instance.disposables = disposable;
  }
}
