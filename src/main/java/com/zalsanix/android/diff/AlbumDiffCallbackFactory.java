/*
 * Dagger factory. create() returns one shared instance, while each get() builds a new
 * AlbumDiffCallback through createCallback().
 */
package com.zalsanix.android.diff;

import dagger.internal.Factory;

public final class AlbumDiffCallbackFactory implements Factory<AlbumDiffCallback> {
	private static final AlbumDiffCallbackFactory INSTANCE = new AlbumDiffCallbackFactory();

	@Override
	public AlbumDiffCallback get() {
		return createCallback();
	}

	public AlbumDiffCallback createCallback() {
		return new AlbumDiffCallback();
	}

	public static AlbumDiffCallbackFactory create() {
		return INSTANCE;
	}
}
