/*
 * Builds ObjectBoxPlaylistDao objects for Dagger. Each get call creates a new DAO and sets its
 * boxStore from the provider, so the store an instance uses is whatever the provider returns at
 * that moment.
 */
package com.zalsanix.android.objectbox;

import dagger.internal.Factory;
import io.objectbox.BoxStore;
import javax.inject.Provider;

public final class ObjectBoxPlaylistDaoFactory implements Factory {
  private final Provider<BoxStore> boxStoreProvider;

  public ObjectBoxPlaylistDaoFactory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Object get() {
    return createPlaylistDao();
  }

  public ObjectBoxPlaylistDao createPlaylistDao() {
    ObjectBoxPlaylistDao instance = new ObjectBoxPlaylistDao();
    // The store is assigned right after construction, because the DAO only has the default
    // constructor.
    BoxStoreInjector.injectBoxStore(instance, boxStoreProvider.get());
    return instance;
  }

  public static ObjectBoxPlaylistDaoFactory create(Provider<BoxStore> boxStoreProvider) {
    return new ObjectBoxPlaylistDaoFactory(boxStoreProvider);
  }
}
