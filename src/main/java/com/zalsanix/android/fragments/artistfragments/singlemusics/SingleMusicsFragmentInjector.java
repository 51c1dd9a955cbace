package com.zalsanix.android.fragments.artistfragments.singlemusics;

import javax.a.a_2;

/**
 * Writes the fragment's fields directly, so adapterProvider and disposables must stay visible to
 * this package.
 */
public final class SingleMusicsFragmentInjector {
  public static void injectAdapterProvider(SingleMusicsFragment instance, a_2<SingleMusicsAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectDisposables(SingleMusicsFragment instance, io.reactivex.b.a_2 disposables) {
    instance.disposables = disposables;
  }
}
