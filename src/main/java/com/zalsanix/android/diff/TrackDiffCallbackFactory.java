/*
 * Dagger factory. create() returns one shared instance, while each get() builds a new
 * TrackDiffCallback through createCallback().
 */
package com.zalsanix.android.diff;

import dagger.internal.Factory;

public final class TrackDiffCallbackFactory implements Factory<TrackDiffCallback> {
	private static final TrackDiffCallbackFactory INSTANCE = new TrackDiffCallbackFactory();

	@Override
	public TrackDiffCallback get() {
		return createCallback();
	}

	public TrackDiffCallback createCallback() {
		return new TrackDiffCallback();
	}

	public static TrackDiffCallbackFactory create() {
		return INSTANCE;
	}
}
