/*
 * Dagger factory that hands out one shared provider instance, which builds a new
 * TrackGridViewHolderFactory on each get call.
 */
package com.zalsanix.android.viewholders.home.track;

import dagger.internal.Factory;

public final class TrackGridViewHolderFactoryProvider implements Factory { private static final TrackGridViewHolderFactoryProvider INSTANCE = new TrackGridViewHolderFactoryProvider();

  @Override
  public Object get() {
    return createFactory();
  }

  public TrackGridViewHolderFactory createFactory() {
    return new TrackGridViewHolderFactory();
  }

  /**
   * Returns the same stateless instance on every call. Each get call still builds a new factory.
   */
  public static TrackGridViewHolderFactoryProvider create() {
    return INSTANCE;
  }
}
