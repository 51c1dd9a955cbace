/*
 * Dagger factory that hands out ApiServiceImpl as the api-package ApiService. It builds a fresh
 * instance on every get() and fills its service field from the network ApiService provider.
 */
package com.zalsanix.android.api;

import javax.inject.Provider;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
  private final Provider<com.zalsanix.android.network.ApiService> serviceProvider;

  public ApiServiceFactory(Provider<com.zalsanix.android.network.ApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ApiService get() {
    return createInstance();
  }

  /**
   * Returns the concrete type, not the interface. Nothing is cached, so two calls yield two
   * separate objects.
   */
  public ApiServiceImpl createInstance() {
    ApiServiceImpl instance = new ApiServiceImpl();
    // Injection must follow construction. serviceProvider is asked for a service on each call.
    ApiServiceMembersInjector.injectService(instance, serviceProvider.get());
    return instance;
  }

  public static ApiServiceFactory create(
      Provider<com.zalsanix.android.network.ApiService> serviceProvider) {
    return new ApiServiceFactory(serviceProvider);
  }
}
