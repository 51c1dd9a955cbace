/*
 * Builds a RelatedTrackOfflineAdapter for dependency injection. create only stores the two
 * providers. Each get call asks both providers again and constructs a new adapter from the
 * TrackDiffCallback and RelatedTrackOfflineFactory they return, so nothing is resolved until get
 * runs.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RelatedTrackOfflineAdapter_Factory implements Factory<RelatedTrackOfflineAdapter> {
  private final Provider<TrackDiffCallback> contextProvider;

  private final Provider<RelatedTrackOfflineFactory> factoryProvider;

  public RelatedTrackOfflineAdapter_Factory(Provider<TrackDiffCallback> contextProvider, Provider<RelatedTrackOfflineFactory> factoryProvider) {
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RelatedTrackOfflineAdapter get() {
    // Arguments follow the adapter constructor's order: diff callback first, then holder factory.
    return new RelatedTrackOfflineAdapter(contextProvider.get(), factoryProvider.get());
  }

  public static RelatedTrackOfflineAdapter_Factory create(Provider<TrackDiffCallback> contextProvider, Provider<RelatedTrackOfflineFactory> factoryProvider) {
    return new RelatedTrackOfflineAdapter_Factory(contextProvider, factoryProvider);
  }
}
