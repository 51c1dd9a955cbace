package com.zalsanix.android.activities.comments;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.ActionModel;
import com.zalsanix.android.servermodel.CommentModel;

import java.util.List;

/**
 * this is result object that is necessary for getting data
 */
public class CommentsResult extends ViewState {
    /**
     * View state for the comments screen. Each factory method below picks a state code and fills
     * only the fields that code uses, leaving the rest null, 0 or false.
     */
    public final List<CommentModel> comments;
    public final int page;
    public final boolean ascending;
    /**
     * message and timestamp are not final, so holders can change them after creation. Every other
     * field stays fixed.
     */
    public String message;
    public long timestamp;
    public final ActionModel action;
    public final CommentModel comment;

    /**
     * constructor that is used by the static methods
     */
    public CommentsResult(int state, List<CommentModel> comments, int page,
                           boolean ascending, String message, ActionModel action,
                           long timestamp, CommentModel comment) {
        super(state);
        this.comments = comments;
        this.action = action;
        this.page = page;
        this.ascending = ascending;
        this.message = message;
        this.timestamp = timestamp;
        this.comment = comment;
    }


    //**********************************************************
    // static result data of each action
    //**********************************************************

    /**
     * comments data with a message, stamped with the current time
     */
    public static CommentsResult ofComments(List<CommentModel> comments,
                                                   boolean ascending, String message) {

        // The timestamp is in whole seconds, e.g. 1,234,567 ms becomes 1,234 s. This method shares
        // code 1001 with ofCommentsAt, which takes the timestamp from the caller instead.
        return new CommentsResult(1001, comments, 0,
                ascending, message, null, System.currentTimeMillis() / 1000, null);
    }

    /**
     * comments data stamped with the given timestamp
     */
    public static CommentsResult ofCommentsAt(List<CommentModel> comments,
                                             boolean ascending, long timestamp) {

        return new CommentsResult(1001, comments, 0,
                ascending, null, null, timestamp, null);
    }

    /**
     * next page state for the given page
     */
    public static CommentsResult ofPage(int page) {
        return new CommentsResult(1002, null, page,
                false, null, null, System.currentTimeMillis() / 1000, null);
    }

    /**
     * next page state with page 0
     */
    public static CommentsResult ofEmpty() {
        // Gives the same result as ofPage(0).
        return new CommentsResult(1002, null, 0,
                false, null, null, System.currentTimeMillis() / 1000, null);
    }

    /**
     * next page state for the given page with a message
     */
    public static CommentsResult ofPageError(int page, String message) {
        return new CommentsResult(1002, null, page,
                false, message, null, System.currentTimeMillis() / 1000, null);
    }

    /**
     * result of adding comment
     */
    public static  CommentsResult ofReply(List<CommentModel> comments, CommentModel comment, String message) {

        // Always page 1 and ascending, whatever the list holds.
        return new CommentsResult(1003, comments, 1,
                true, message, null, System.currentTimeMillis() / 1000, comment);
    }

    /**
     * message state for the given page
     */
    public static CommentsResult ofMessage(int page, String message) {
        return new CommentsResult(1004, null, page,
                false, message, null, System.currentTimeMillis() / 1000, null);
    }

    /**
     * state holding the given action
     */
    public static CommentsResult ofAction(ActionModel actionModel) {
        // Page is 0 here, while ofActionPage carries the caller's page. Both set ascending.
        return new CommentsResult(1005, null, 0,
                true, null, actionModel, System.currentTimeMillis() / 1000, null);
    }

    /**
     * result of next page and the data of action
     */
    public static CommentsResult ofActionPage(ActionModel actionModel, int page, String message) {
        return new CommentsResult(1006, null, page,
                true, message, actionModel, System.currentTimeMillis() / 1000, null);
    }
}
