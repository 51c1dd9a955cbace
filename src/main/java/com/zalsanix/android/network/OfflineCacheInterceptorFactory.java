/*
 * Dagger factory that builds a new OfflineCacheInterceptor from the App on each get; it can call
 * the package-private constructor because it is in the same package.
 */
package com.zalsanix.android.network;

import com.zalsanix.android.app.App;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineCacheInterceptorFactory implements Factory<OfflineCacheInterceptor> {
  private final Provider<App> appProvider;

  public OfflineCacheInterceptorFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public OfflineCacheInterceptor get() {
    return new OfflineCacheInterceptor(appProvider.get());
  }

  public static OfflineCacheInterceptorFactory create(Provider<App> appProvider) {
    return new OfflineCacheInterceptorFactory(appProvider);
  }
}
