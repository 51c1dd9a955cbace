/*
 * Factory for FollowingsArtistVHCreator: create returns one shared factory, and get and
 * newInstance each return a new creator.
 */
package com.zalsanix.android.viewholders.followings;

import dagger.internal.Factory;

public final class FollowingsArtistVHCreatorFactory implements Factory<FollowingsArtistVHCreator> {
    /**
     * The factory holds no state, so one instance is shared by every caller.
     */
    private static final FollowingsArtistVHCreatorFactory INSTANCE = new FollowingsArtistVHCreatorFactory();

    @Override
    public FollowingsArtistVHCreator get() {
        return newInstance();
    }

    public static FollowingsArtistVHCreatorFactory create() {
        return INSTANCE;
    }

    public FollowingsArtistVHCreator newInstance() {
        return new FollowingsArtistVHCreator();
    }
}
