package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import dagger.a.c_2;

/**
 * Factory class used to construct {@link PlayerRelatedTracksAdapter} instances.
 **/
public final class PlayerRelatedTracksAdapter_Factory implements c_2 {
  /**
   * Providers are kept rather than resolved, so each provide() reads them again.
   */
  private final javax.a.a_2<TrackDiffCallback> contextProvider;

  private final javax.a.a_2<PlayerRelatedTracksVHCreator> vhFactoryProvider;

  @Override
  public Object b() {
    return provide();
  }

  public PlayerRelatedTracksAdapter_Factory(javax.a.a_2<TrackDiffCallback> contextProvider,
      javax.a.a_2<PlayerRelatedTracksVHCreator> vhFactoryProvider) {
    this.contextProvider = contextProvider;
    this.vhFactoryProvider = vhFactoryProvider;
  }

  /**
   * Each call returns a new adapter with its own click stream; nothing is cached here.
   */
  public PlayerRelatedTracksAdapter provide() {
    return new PlayerRelatedTracksAdapter(contextProvider.b(), vhFactoryProvider.b());
  }

  public static PlayerRelatedTracksAdapter_Factory create(
      javax.a.a_2<TrackDiffCallback> contextProvider,
      javax.a.a_2<PlayerRelatedTracksVHCreator> vhFactoryProvider) {
    return new PlayerRelatedTracksAdapter_Factory(contextProvider, vhFactoryProvider);
  }
}
