/*
 * Static setters that hand an already created SingleAlbumActivity its adapter provider and its
 * disposable container by writing the activity's fields directly.
 */
package com.zalsanix.android.activities.singlealbum;

public final class SingleAlbumActivityInjector {
  public static void injectAdapter(SingleAlbumActivity instance,
      javax.inject.Provider<PlayerRelatedTracksAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }
  
  public static void injectDisposables(SingleAlbumActivity instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
