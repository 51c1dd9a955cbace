package com.zalsanix.android.viewholders.artistsinglemusics;

// Injection factory that hands out new ArtistSingleMusicsViewHolderFactory instances.
public final class ArtistSingleMusicsVH_Factory implements dagger.a.c_2 {
    /**
     * There is one shared instance, but b() and newFactory() build a new
     * ArtistSingleMusicsViewHolderFactory on every call.
     */
    private static final ArtistSingleMusicsVH_Factory INSTANCE = new ArtistSingleMusicsVH_Factory();

    @Override
    public Object b() {
        return newFactory();
    }

    public ArtistSingleMusicsViewHolderFactory newFactory() {
        return new ArtistSingleMusicsViewHolderFactory();
    }

    public static ArtistSingleMusicsVH_Factory getInstance() {
        return INSTANCE;
    }
}
