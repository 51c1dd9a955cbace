/*
 * Click event for a comment row that pairs an item id with a like or unlike action code.
 */
package com.zalsanix.android.viewholders.comment;

import com.zalsanix.android.base.BaseClickEvent;

public class CommentClickEvent extends BaseClickEvent{
    /**
     * action's :
     * like = 0
     * unlike = 1
     *
     */

    public CommentClickEvent(int id, int action) {
        super(id, action);
    }
}
