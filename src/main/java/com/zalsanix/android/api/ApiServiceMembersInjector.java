/*
 * Assigns the network ApiService into ApiServiceImpl's package-private field after construction.
 */
package com.zalsanix.android.api;

public final class ApiServiceMembersInjector {
  public static void injectService(
      ApiServiceImpl instance, com.zalsanix.android.network.ApiService service) {
    instance.service = service;
  }
}
