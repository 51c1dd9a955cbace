/*
 * Dagger factory. create() returns one shared instance, while each get() builds a new
 * ArtistDiffCallback through createCallback().
 */
package com.zalsanix.android.diff;

import dagger.internal.Factory;

public final class ArtistDiffCallbackFactory implements Factory<ArtistDiffCallback> {
	private static final ArtistDiffCallbackFactory INSTANCE = new ArtistDiffCallbackFactory();

	@Override
	public ArtistDiffCallback get() {
		return createCallback();
	}

	public ArtistDiffCallback createCallback() {
		return new ArtistDiffCallback();
	}

	public static ArtistDiffCallbackFactory create() {
		return INSTANCE;
	}
}
