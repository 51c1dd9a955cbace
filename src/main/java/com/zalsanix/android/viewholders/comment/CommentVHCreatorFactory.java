package com.zalsanix.android.viewholders.comment;

import dagger.a.c_2;

/**
 * Keeps one shared factory, but each newInstance call still builds a new creator.
 */
public final class CommentVHCreatorFactory implements c_2<CommentVHCreator> {
    private static final CommentVHCreatorFactory INSTANCE = new CommentVHCreatorFactory();

    @Override
    public CommentVHCreator b() {
        return newInstance();
    }

    public static CommentVHCreatorFactory create() {
        return INSTANCE;
    }

    public CommentVHCreator newInstance() {
        return new CommentVHCreator();
    }
}
