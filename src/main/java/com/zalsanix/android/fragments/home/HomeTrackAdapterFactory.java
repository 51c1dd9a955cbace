/*
 * Provides HomeTrackAdapter instances for dependency injection. Each get() call builds a new
 * adapter from the current diff callback and grid holder factory.
 */
package com.zalsanix.android.fragments.home;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.home.track.TrackGridViewHolderFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeTrackAdapterFactory implements Factory<HomeTrackAdapter> {
  /**
   * Named for a context, but it supplies the TrackDiffCallback passed to the adapter's
   * constructor.
   */
  private final Provider<TrackDiffCallback> contextProvider;

  private final Provider<TrackGridViewHolderFactory> viewHolderFactoryProvider;

  public HomeTrackAdapterFactory(
      Provider<TrackDiffCallback> contextProvider,
      Provider<TrackGridViewHolderFactory> viewHolderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public HomeTrackAdapter get() {
    return
        new HomeTrackAdapter(contextProvider.get(), viewHolderFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor; no provider is called until get().
   */
  public static HomeTrackAdapterFactory create(
      Provider<TrackDiffCallback> contextProvider,
      Provider<TrackGridViewHolderFactory> viewHolderFactoryProvider) {
    return new HomeTrackAdapterFactory(contextProvider, viewHolderFactoryProvider);
  }
}
