package com.zalsanix.android.api;

import com.zalsanix.android.network.RestApi;

/**
 * Builds a new ApiServiceImpl on every request. This class does no caching.
 */
public final class ApiServiceFactory implements dagger.a.c_2 {
  private final javax.a.a_2<RestApi> serviceProvider;

  public ApiServiceFactory(javax.a.a_2<RestApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object b() {
    return createInstance();
  }

  public ApiServiceImpl createInstance() {
    ApiServiceImpl instance = new ApiServiceImpl();
    // Injection must follow construction. serviceProvider is asked for a RestApi on each call.
    ApiServiceMembersInjector.injectService(instance, serviceProvider.b());
    return instance;
  }

  public static ApiServiceFactory create(
      javax.a.a_2<RestApi> serviceProvider) {
    return new ApiServiceFactory(serviceProvider);
  }
}
