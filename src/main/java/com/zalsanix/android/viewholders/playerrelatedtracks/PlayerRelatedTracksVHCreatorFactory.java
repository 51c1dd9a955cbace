/*
 * Dagger factory that builds a new PlayerRelatedTracksVHCreator on every get call, while create
 * always returns the single shared factory instance.
 */
package com.zalsanix.android.viewholders.playerrelatedtracks;

public final class PlayerRelatedTracksVHCreatorFactory implements dagger.internal.Factory<PlayerRelatedTracksVHCreator> {
    private static final PlayerRelatedTracksVHCreatorFactory INSTANCE = new PlayerRelatedTracksVHCreatorFactory();

    @Override
    public PlayerRelatedTracksVHCreator get() {
        return newCreator();
    }

    public PlayerRelatedTracksVHCreator newCreator() {
        return new PlayerRelatedTracksVHCreator();
    }

    public static PlayerRelatedTracksVHCreatorFactory create() {
        return INSTANCE;
    }
}
