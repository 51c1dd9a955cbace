/*
 * get() and newFactory() build a new ArtistAlbumsViewHolderFactory on each call, while
 * getInstance() always returns the same shared provider held in INSTANCE.
 */
package com.zalsanix.android.viewholders.artistalbums;

// Injection factory that hands out new ArtistAlbumsViewHolderFactory instances.
public final class ArtistAlbumsVH_Factory implements dagger.internal.Factory {
    private static final ArtistAlbumsVH_Factory INSTANCE = new ArtistAlbumsVH_Factory();

    @Override
    public Object get() {
        return newFactory();
    }

    public ArtistAlbumsViewHolderFactory newFactory() {
        return new ArtistAlbumsViewHolderFactory();
    }

    public static ArtistAlbumsVH_Factory getInstance() {
        return INSTANCE;
    }
}
