/*
 * Builds a FollowingsAdapter from a diff-callback provider and a view-holder-creator provider,
 * resolving both only when an adapter is requested.
 */
package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.viewholders.followings.FollowingsArtistVHCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingsAdapterFactory implements Factory {
  private final Provider<ArtistDiffCallback> baseProvider;

  private final Provider<FollowingsArtistVHCreator> viewHolderFactoryProvider;

  public FollowingsAdapterFactory(Provider<ArtistDiffCallback> baseProvider,
      Provider<FollowingsArtistVHCreator> viewHolderFactoryProvider) {
    this.baseProvider = baseProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  /**
   * Every get() call produces a new adapter with freshly provided arguments; createAdapter returns
   * the same thing with its concrete type.
   */
  @Override
  public Object get() {
    return createAdapter();
  }

  public FollowingsAdapter createAdapter() {
    return new FollowingsAdapter(baseProvider.get(), viewHolderFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static FollowingsAdapterFactory create(Provider<ArtistDiffCallback> baseProvider,
      Provider<FollowingsArtistVHCreator> viewHolderFactoryProvider) {
    return new FollowingsAdapterFactory(baseProvider, viewHolderFactoryProvider);
  }
}
