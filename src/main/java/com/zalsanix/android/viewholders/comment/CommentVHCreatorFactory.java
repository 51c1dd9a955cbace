/*
 * Factory for CommentVHCreator: create hands out one shared factory, and each get call builds a
 * new creator.
 */
package com.zalsanix.android.viewholders.comment;

import dagger.internal.Factory;

public final class CommentVHCreatorFactory implements Factory<CommentVHCreator> {
    /**
     * The factory holds no state, so one instance serves every caller.
     */
    private static final CommentVHCreatorFactory INSTANCE = new CommentVHCreatorFactory();

    @Override
    public CommentVHCreator get() {
        return newInstance();
    }

    public static CommentVHCreatorFactory create() {
        return INSTANCE;
    }

    public CommentVHCreator newInstance() {
        return new CommentVHCreator();
    }
}
