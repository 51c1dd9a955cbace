/*
 * Dagger factory that builds the OkHttp disk cache from the App it is given, by calling
 * OkHttpModule.provideCache on every get.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final Provider<App> appProvider;

  public CacheFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * Each call constructs a new Cache over the same http-cache directory, and the result is checked
   * for null.
   */
  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        OkHttpModule.provideCache(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(Provider<App> appProvider) {
    return new CacheFactory(appProvider);
  }
}
