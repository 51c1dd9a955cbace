/*
 * Creates a CommentsAdapter on each get() call from a CommentDiffCallback and a CommentVHCreator
 * taken from the two providers.
 */
package com.zalsanix.android.activities.comments;

import com.zalsanix.android.diff.CommentDiffCallback;
import com.zalsanix.android.viewholders.comment.CommentVHCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsAdapterFactory implements Factory<CommentsAdapter> {
  /**
   * Despite its name this provider supplies the CommentDiffCallback that the adapter hands to its
   * ListAdapter superclass.
   */
  private final Provider<CommentDiffCallback> contextProvider;

  private final Provider<CommentVHCreator> holderFactoryProvider;

  @Override
  public CommentsAdapter get() {
    return newAdapter();
  }

  public CommentsAdapterFactory(
      Provider<CommentDiffCallback> contextProvider,
      Provider<CommentVHCreator> holderFactoryProvider) {
    this.contextProvider = contextProvider;
    this.holderFactoryProvider = holderFactoryProvider;
  }

  public CommentsAdapter newAdapter() {
    // Both providers are queried per adapter, so each adapter may receive its own diff callback
    // and holder creator.
    return new CommentsAdapter(
        contextProvider.get(),
        holderFactoryProvider.get());
  }

  public static CommentsAdapterFactory create(Provider<CommentDiffCallback> contextProvider, Provider<CommentVHCreator> holderFactoryProvider) {
    return new CommentsAdapterFactory(contextProvider, holderFactoryProvider);
  }
}
