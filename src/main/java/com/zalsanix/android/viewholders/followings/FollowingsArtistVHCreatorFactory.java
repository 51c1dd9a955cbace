package com.zalsanix.android.viewholders.followings;

import dagger.a.c_2;

/**
 * Keeps one shared factory; newInstance returns a new FollowingsArtistVHCreator on every call.
 */
public final class FollowingsArtistVHCreatorFactory implements c_2<FollowingsArtistVHCreator> {
    private static final FollowingsArtistVHCreatorFactory INSTANCE = new FollowingsArtistVHCreatorFactory();

    @Override
    public FollowingsArtistVHCreator b() {
        return newInstance();
    }

    public static FollowingsArtistVHCreatorFactory create() {
        return INSTANCE;
    }

    public FollowingsArtistVHCreator newInstance() {
        return new FollowingsArtistVHCreator();
    }
}
