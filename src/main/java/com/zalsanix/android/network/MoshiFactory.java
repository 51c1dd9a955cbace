/*
 * Dagger factory for the app's Moshi; one shared factory is reused, but every get builds a new
 * Moshi through ApiModule.provideMoshi.
 */
package com.zalsanix.android.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
  private static final MoshiFactory INSTANCE = new MoshiFactory();

  @Override
  public Moshi get() {
    return Preconditions.checkNotNull(
        ApiModule.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MoshiFactory create() {
    return INSTANCE;
  }
}
