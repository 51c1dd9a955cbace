/*
 * Supplies Dagger with ArtistDiffCallback objects through one shared factory.
 */
package com.zalsanix.android.diff;

import dagger.internal.Factory;

/**
 * Diff callback factory of the followings adapter (followed artists): every get() builds a fresh
 * ArtistDiffCallback.
 */
public final class FollowingDiffCallbackFactory implements Factory<ArtistDiffCallback> {
	/**
	 * create() always returns this one instance, since the factory holds no state.
	 */
	private static final FollowingDiffCallbackFactory INSTANCE = new FollowingDiffCallbackFactory();

	@Override
	public ArtistDiffCallback get() {
		return new ArtistDiffCallback();
	}

	public static FollowingDiffCallbackFactory create() {
		return INSTANCE;
	}
}
