/*
 * Dagger factory for the response cache-control interceptor; it has no dependencies, so every
 * create call returns one shared factory.
 */
package com.zalsanix.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class CacheControlInterceptorFactory implements Factory<Interceptor> {
  private static final CacheControlInterceptorFactory INSTANCE =
      new CacheControlInterceptorFactory();

  /**
   * Each get calls provideCacheControlInterceptor again and fails with NullPointerException only
   * if that returns null.
   */
  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        OkHttpModule.provideCacheControlInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheControlInterceptorFactory create() {
    return INSTANCE;
  }
}
