/*
 * Supplies CompositeDisposable objects to Dagger; both get() and the static method build a new
 * one.
 */
package com.zalsanix.android.app;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;

/**
 * One shared factory instance; each get hands out a new, empty CompositeDisposable.
 */
public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {
  private static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposableStatic();
  }

  public static CompositeDisposableFactory create() {
    return INSTANCE;
  }

  /**
   * Static so that generated code can call it without the factory; two calls never return the same
   * container, so clearing one leaves the others alone.
   */
  public static CompositeDisposable provideCompositeDisposableStatic() {
    return new CompositeDisposable();
  }
}
