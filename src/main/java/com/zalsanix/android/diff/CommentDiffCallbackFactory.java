/*
 * Dagger factory. create() returns one shared instance, while each get() builds a new
 * CommentDiffCallback through createCallback().
 */
package com.zalsanix.android.diff;

import dagger.internal.Factory;

public final class CommentDiffCallbackFactory implements Factory<CommentDiffCallback> {
	private static final CommentDiffCallbackFactory INSTANCE = new CommentDiffCallbackFactory();

	@Override
	public CommentDiffCallback get() {
		return createCallback();
	}

	public CommentDiffCallback createCallback() {
		return new CommentDiffCallback();
	}

	public static CommentDiffCallbackFactory create() {
		return INSTANCE;
	}
}
