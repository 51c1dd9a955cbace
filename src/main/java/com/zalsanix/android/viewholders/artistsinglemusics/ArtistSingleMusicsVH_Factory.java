/*
 * Shared provider for the single-track row: getInstance() always returns INSTANCE, while get() and
 * newFactory() each create a new ArtistSingleMusicsViewHolderFactory, with get() returning it as
 * Object to fit the raw Factory interface.
 */
package com.zalsanix.android.viewholders.artistsinglemusics;

// Injection factory that hands out new ArtistSingleMusicsViewHolderFactory instances.
public final class ArtistSingleMusicsVH_Factory implements dagger.internal.Factory {
    private static final ArtistSingleMusicsVH_Factory INSTANCE = new ArtistSingleMusicsVH_Factory();

    @Override
    public Object get() {
        return newFactory();
    }

    public ArtistSingleMusicsViewHolderFactory newFactory() {
        return new ArtistSingleMusicsViewHolderFactory();
    }

    public static ArtistSingleMusicsVH_Factory getInstance() {
        return INSTANCE;
    }
}
