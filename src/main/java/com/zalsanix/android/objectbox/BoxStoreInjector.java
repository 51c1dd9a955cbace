/*
 * Sets the package-private boxStore field of an ObjectBoxPlaylistDao from outside the class.
 */
package com.zalsanix.android.objectbox;

import io.objectbox.BoxStore;

public final class BoxStoreInjector {
  public static void injectBoxStore(ObjectBoxPlaylistDao instance, BoxStore boxStore) {
    instance.boxStore = boxStore;
  }
}
