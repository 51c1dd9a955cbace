/*
 * Dagger factory that produces ApiService: it asks its provider for a Retrofit, passes it to
 * ApiModule.provideApiService, and fails with NullPointerException if the result is null. Every
 * get call repeats the whole chain, so each call yields a new service proxy.
 */
package com.zalsanix.android.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        ApiModule.provideApiService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }
}
