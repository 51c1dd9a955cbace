/*
 * DiffUtil callback for CommentModel lists. Items match by id, and their contents count as equal
 * only when both user names and both texts are present and identical.
 */
package com.zalsanix.android.diff;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.zalsanix.android.servermodel.CommentModel;

public class CommentDiffCallback extends DiffUtil.ItemCallback<CommentModel> {

    @Override
    public boolean areItemsTheSame(CommentModel old, CommentModel comment) {
        return old.id() == comment.id();
    }

    @Override
    public boolean areContentsTheSame(CommentModel old, CommentModel comment) {
        // TextUtils.isEmpty treats null and "" alike. If any of the four fields is missing, the
        // result is false, so the row is rebound.
        return !TextUtils.isEmpty(old.userName()) && !TextUtils.isEmpty(comment.userName()) &&
                !TextUtils.isEmpty(old.content()) && !TextUtils.isEmpty(comment.content()) &&
                old.userName().equals(comment.userName()) && old.content().equals(comment.content());
    }
}
