package com.zalsanix.android.fragments.search;

import io.reactivex.b.a_2;

public final class SearchFragmentMembersInjector {
  /**
   * Assigns the field directly, so SearchFragment.disposables must stay visible to this package.
   */
  public static void injectDisposables(SearchFragment instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
