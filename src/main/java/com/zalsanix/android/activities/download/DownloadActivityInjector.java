/*
 * Writes a CompositeDisposable straight into a DownloadActivity's package-visible disposables
 * field.
 */
package com.zalsanix.android.activities.download;

import io.reactivex.disposables.CompositeDisposable;

public final class DownloadActivityInjector {

  public static void injectDisposables(DownloadActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
