package com.zalsanix.android.fragments.category;

import io.reactivex.b.a_2;

/**
 * Sets the fragment's disposables field directly; the fragment needs it in setupRecyclerView and
 * onDestroyView.
 */
public final class CategoryFragmentMembersInjector {

  public static void injectDisposables(CategoryFragment instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
