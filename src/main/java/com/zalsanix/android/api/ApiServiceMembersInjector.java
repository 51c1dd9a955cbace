package com.zalsanix.android.api;

import com.zalsanix.android.network.RestApi;

public final class ApiServiceMembersInjector {
  public static void injectService(
      ApiServiceImpl instance, RestApi service) {
    // Assigns directly with no null check, overwriting any earlier value.
    instance.service = service;
  }
}
