/*
 * Sets the fragment's package-private disposable field. This must happen before onDestroyView,
 * which clears that field.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import io.reactivex.disposables.CompositeDisposable;

public final class TheBestChildFragment_MembersInjector {
  public static void injectDisposable(TheBestChildFragment instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

}
