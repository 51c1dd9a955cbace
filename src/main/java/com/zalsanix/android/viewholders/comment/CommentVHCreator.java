/*
 * Inflates the comment row layout without attaching it to the parent, and wraps it in a new
 * CommentVH with its own empty value holder.
 */
package com.zalsanix.android.viewholders.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.R;

import javax.inject.Inject;

public class CommentVHCreator {

    @Inject
    CommentVHCreator() {

    }

    public CommentVH createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
        return new CommentVH(view, new CommentValueHolder());
    }
}
