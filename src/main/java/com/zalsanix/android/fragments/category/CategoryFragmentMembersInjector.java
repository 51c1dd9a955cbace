/*
 * Assigns the fragment's CompositeDisposable from outside the fragment, so it must run before
 * onCreateView uses that field.
 */
package com.zalsanix.android.fragments.category;

import io.reactivex.disposables.CompositeDisposable;

public final class CategoryFragmentMembersInjector {

  public static void injectDisposables(CategoryFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
