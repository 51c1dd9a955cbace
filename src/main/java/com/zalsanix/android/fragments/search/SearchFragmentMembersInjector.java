/*
 * Sets the disposables field of an existing SearchFragment directly from a given
 * CompositeDisposable.
 */
package com.zalsanix.android.fragments.search;

import io.reactivex.disposables.CompositeDisposable;

public final class SearchFragmentMembersInjector {
  public static void injectDisposables(SearchFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
