/*
 * Static setters fill a SingleMusicsFragment's adapter provider and disposables fields after
 * construction, assigning each argument directly.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import javax.inject.Provider;

public final class SingleMusicsFragmentInjector {
  public static void injectAdapterProvider(SingleMusicsFragment instance, Provider<SingleMusicsAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectDisposables(SingleMusicsFragment instance, io.reactivex.disposables.CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
