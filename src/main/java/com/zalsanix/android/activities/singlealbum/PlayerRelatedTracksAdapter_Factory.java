/*
 * Builds a new PlayerRelatedTracksAdapter on each get() or provide() call. The diff callback and
 * the view holder creator are taken from their providers at that moment, not when the factory is
 * constructed.
 */
package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import dagger.internal.Factory;

/**
 * Factory class used to construct {@link PlayerRelatedTracksAdapter} instances.
 **/
public final class PlayerRelatedTracksAdapter_Factory implements Factory {
  private final javax.inject.Provider<TrackDiffCallback> contextProvider;

  private final javax.inject.Provider<PlayerRelatedTracksVHCreator> vhFactoryProvider;

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface carries no type; provide() returns the
    // concrete adapter.
    return provide();
  }

  public PlayerRelatedTracksAdapter_Factory(javax.inject.Provider<TrackDiffCallback> contextProvider,
      javax.inject.Provider<PlayerRelatedTracksVHCreator> vhFactoryProvider) {
    this.contextProvider = contextProvider;
    this.vhFactoryProvider = vhFactoryProvider;
  }

  public PlayerRelatedTracksAdapter provide() {
    return new PlayerRelatedTracksAdapter(contextProvider.get(), vhFactoryProvider.get());
  }

  /**
   * Works the same as the constructor: it stores both providers and calls neither of them.
   */
  public static PlayerRelatedTracksAdapter_Factory create(
      javax.inject.Provider<TrackDiffCallback> contextProvider,
      javax.inject.Provider<PlayerRelatedTracksVHCreator> vhFactoryProvider) {
    return new PlayerRelatedTracksAdapter_Factory(contextProvider, vhFactoryProvider);
  }
}
