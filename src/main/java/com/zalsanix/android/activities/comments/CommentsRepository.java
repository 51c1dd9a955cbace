package com.zalsanix.android.activities.comments;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.CommentModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.f_2;
import io.reactivex.j;

import java.util.ArrayList;
import java.util.List;

public class CommentsRepository extends BaseRepository {

    /**
     * Accumulates every loaded page and every sent comment. Nothing in this class ever clears it.
     */
    private List<CommentModel> comments = new ArrayList<>();

    /**
     * Scan seed until the first load completes: no comments, ascending true.
     */
    private CommentsResult state = CommentsResult.ofCommentsAt(null, true, null);

    /**
     * returns success or failure model of loading comments
     */
    public f_2<CommentsResult> loadComments(String type, int id, int page) {
        return apiService.getComments(type, id, page)
                .a(response -> {
                    // Only a 200 response with a body adds page data to comments.
                    if (response.a() == 200 && response.e() != null) {
                        if(response.e().data() != null && !response.e().data().isEmpty()) {
                            comments.addAll(response.e().data());
                        }
                        return     CommentsResult
                                .ofCommentsAt(response.e().data(),
                                        Boolean.parseBoolean(response.c().a("tc")),
                                        response.e().now());
                    }
                    else if(response.a() == 404){
                        return CommentsResult.ofPageError(0, AppUtils.getMessageText(response.f().d()));

                    }
                    else {
                        return CommentsResult.ofPage(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })

                .a(state, (prevState, newState) -> {
                    boolean ascending = prevState.ascending;
                    long timestamp = prevState.timestamp;
                    List<CommentModel> prevAlbumTracks = prevState.comments;
                    if (prevAlbumTracks != null) {
                        if (newState.comments != null) {
                            newState.comments.addAll(0, prevAlbumTracks);
                        }
                        else {

                            // A result with null comments is replaced by the previous list, flag
                            // and timestamp.
                            newState = CommentsResult.ofCommentsAt(prevAlbumTracks, ascending, timestamp);
                        }
                        return newState;
                    }
                    else {
                        return newState;
                    }
                })

                .a(new RetryPolicy())
                .b(throwable -> {
                    a_2.a(throwable, "get comments failed");
                    // Failures left after RetryPolicy become a page result with a string resource.
                    return CommentsResult.ofPage(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    // Saves the latest result as the seed for the next loadComments call.
                    this.state = state;
                });
    }

    /**
     * returns success or failure model of sending a comment
     */
    public j<CommentsResult> sendComment(String type, int id, String content) {
        return apiService.sendComment(type, id, content)
                .a(response -> {
                    if (response.a() == 200 && response.e() != null) {
                        CommentModel commentModel = response.e().data();
                        // The server's copy is rebuilt with the local user name and image, and
                        // vote status 0.
                        commentModel = CommentModel.create(commentModel
                                                                   .id(), commentModel
                                                                   .userId(), preferenceStore.getUserName(), commentModel
                                                                   .content(), commentModel
                                                                   .likeCount(), commentModel
                                                                   .unlikeCount(), commentModel
                                                                   .date(), preferenceStore.getUserImage(), 0);
                        // The new comment goes at the head, and the whole list is returned with
                        // it.
                        comments.add(0, commentModel);
                        return CommentsResult.ofReply(comments, commentModel, response.e().messageText());
                    }else{
                        switch (response.a()){
                            // 400, 403 and 404 all produce a message result with page 0 and the
                            // server's message text.
                            case 400: return CommentsResult.ofMessage(0, AppUtils.getMessageText(response.f().d()));
                            case 403:
                                return CommentsResult.ofMessage(0, AppUtils.getMessageText(response.f().d()));
                            case 404:
                                return CommentsResult.ofMessage(0, AppUtils.getMessageText(response.f().d()));
                            default:
                                return CommentsResult.ofPage(ResponseErrorMapper.getResponseErrorRes(response));
                        }
                    }
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    a_2.a(throwable, "send comment failed");
                    return CommentsResult.ofPage(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    this.state = state;
                });
    }

    /**
     * returns success or failure model of liking or disliking a comment
     */
    public j<CommentsResult> likeComment(int commentId, int status) {
        return apiService.likeComment(commentId, status)
                .a(response -> {
                    if (response.d() && response.e() != null) {
                        return CommentsResult.ofAction(response.e().data());
                    }else{
                            // Only a 400 keeps the server message. Other failures and thrown
                            // errors end as an empty result.
                            if (response.a() == 400){
                                return CommentsResult.ofActionPage(response.e().data(), 0, AppUtils.getMessageText(response.f().d()));
                            }
                        return CommentsResult.ofEmpty();
                    }
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    return CommentsResult.ofEmpty();
                })
                .a(state -> {
                });
    }

    CommentsRepository() {

    }


}
