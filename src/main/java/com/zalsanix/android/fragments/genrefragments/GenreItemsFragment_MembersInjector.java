/*
 * Sets the fragment's disposables field to the CompositeDisposable passed in as scheduler.
 */
package com.zalsanix.android.fragments.genrefragments;

import io.reactivex.disposables.CompositeDisposable;

public final class GenreItemsFragment_MembersInjector {
  public static void injectScheduler(GenreItemsFragment instance,
      CompositeDisposable scheduler) {
    instance.disposables = scheduler;
  }
}
