/*
 * Supplies RelatedTrackOfflineFactory instances through the Dagger Factory interface. The provider
 * is a shared singleton with no state, and each get or create call builds a new factory.
 */
package com.zalsanix.android.viewholders.relatedtrackoffline;

public final class RelatedTrackOfflineFactoryProvider implements dagger.internal.Factory {
  private static final RelatedTrackOfflineFactoryProvider INSTANCE = new RelatedTrackOfflineFactoryProvider();

  @Override
  public Object get() {
    return create();
  }

  public RelatedTrackOfflineFactory create() {
    return new RelatedTrackOfflineFactory();
  }

  public static RelatedTrackOfflineFactoryProvider getInstance() {
    return INSTANCE;
  }
}
