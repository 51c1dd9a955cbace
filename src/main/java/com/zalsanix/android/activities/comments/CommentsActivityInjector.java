/*
 * Writes dependencies straight into a CommentsActivity's package-visible fields, one field per
 * static method: a CommentsAdapter provider and a CompositeDisposable.
 */
package com.zalsanix.android.activities.comments;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CommentsActivityInjector {

  public static void injectAdapterProvider(CommentsActivity instance, Provider<CommentsAdapter> adapterProvider) {
    instance.adapterProvider = adapterProvider;
  }

  public static void injectDisposables(CommentsActivity instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
