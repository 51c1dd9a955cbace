/*
 * Exposes the CommentModel held by the base value holder to CommentVH through package-private
 * getters, and replaces the model with a rebuilt copy when the like state changes.
 */
package com.zalsanix.android.viewholders.comment;

import com.zalsanix.android.base.ValueHolder;
import com.zalsanix.android.servermodel.CommentModel;

public class CommentValueHolder extends ValueHolder<CommentModel> {

    String getUserAvatar() {
        return value.userAvatar();
    }

    String getUserName() {
        return value.userName();
    }

    long getDate() {
        return value.date();
    }

    int getLikeCount() {
        return value.likeCount();
    }

    int getUnlikeCount() {
        return value.unlikeCount();
    }

    String getContent() {
        return value.content();
    }

    /**
     * 0 = defaultState
     * 1 = liked
     * 2 = unliked
     */
    int getLikeState() {
        // The like state is read from the model's parentId value.
        return value.parentId();
    }

    public void updateLikeState(int likeState) {
        // Every other field is copied from the current model, likeState goes in the last argument,
        // and the new model is stored through setValue.
        setValue(CommentModel.create(value.id(), value.userId(), value.userName(),
                value.content(), value.likeCount(), value.unlikeCount(), value.date(), value.userAvatar(),
                likeState));
    }
}
