/*
 * Dagger factory that builds an AlbumsAdapter from a diff callback and a view holder factory, each
 * taken from its own provider.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.viewholders.artistalbums.ArtistAlbumsViewHolderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumsAdapterFactory implements Factory<AlbumsAdapter> {
  /**
   * Supplies the AlbumDiffCallback that the adapter hands to ListAdapter.
   */
  private final Provider<AlbumDiffCallback> contextProvider;

  private final Provider<ArtistAlbumsViewHolderFactory> viewHolderFactoryProvider;

  public AlbumsAdapterFactory(
      Provider<AlbumDiffCallback> contextProvider,
      Provider<ArtistAlbumsViewHolderFactory> viewHolderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  @Override
  public AlbumsAdapter get() {
    // Each call asks both providers again and returns a new adapter, so callers never share an
    // instance.
    return new AlbumsAdapter(contextProvider.get(), viewHolderFactoryProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static AlbumsAdapterFactory create(
      Provider<AlbumDiffCallback> contextProvider,
      Provider<ArtistAlbumsViewHolderFactory> viewHolderFactoryProvider) {
    return new AlbumsAdapterFactory(contextProvider, viewHolderFactoryProvider);
  }
}
