/*
 * Static setters that fill a SinglePlaylistOfflineActivity's fields. The activity gets a provider
 * rather than an adapter, so it can draw an adapter on each get call.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import javax.inject.Provider;

public final class SinglePlaylistOfflineActivityInjector {
  public static void injectAdapter(SinglePlaylistOfflineActivity instance,
      Provider<RelatedTrackOfflineAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectDisposables(SinglePlaylistOfflineActivity instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
