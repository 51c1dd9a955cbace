/*
 * Turns comment API responses into CommentsResult values and keeps two pieces of state between
 * calls. The comments field holds every comment loaded or sent so far, with the latest sent one
 * first. The state field holds the last result that carried a list. loadComments uses scan, seeded
 * from state, to add each page onto the previous list, so a result carries earlier pages along
 * with the new one. sendComment puts the new comment at the head and returns a copy of the full
 * list, and that result also becomes the next scan seed. likeComment only maps the server's answer
 * and touches neither field.
 */
package com.zalsanix.android.activities.comments;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.CommentModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CommentsRepository extends BaseRepository {

    /**
     * Only grows: pages from loadComments are appended and sent comments go in at index 0.
     */
    private List<CommentModel> comments = new ArrayList<>();

    /**
     * The seed starts with a null list, ascending true and timestamp 0, and is replaced by later
     * results that carry a list.
     */
    private CommentsResult state = CommentsResult.ofCommentsAt(null, true, 0);

    /**
     * returns success or failure model of loading comments
     */
    public Observable<CommentsResult> loadComments(String type, int id, int page) {
        return apiService.getComments(type, id, page)
                .map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        if(response.body().data() != null && !response.body().data().isEmpty()) {
                            comments.addAll(response.body().data());
                        }
                        // Boolean.parseBoolean is true only for the text "true" in any case, so a
                        // missing "tc" header yields false.
                        return     CommentsResult
                                .ofCommentsAt(response.body().data(),
                                        Boolean.parseBoolean(response.headers().get("tc")),
                                        response.body().now());
                    }
                    else if(response.code() == 404){
                        // A 404 answer becomes a page error carrying the text extracted from the
                        // error body.
                        return CommentsResult.ofPageError(0, AppUtils.getMessageText(response.errorBody().string()));

                    }
                    else {
                        return CommentsResult.ofPage(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })

                .scan(state, (prevState, newState) -> {
                    boolean ascending = prevState.ascending;
                    long timestamp = prevState.timestamp;
                    List<CommentModel> prevAlbumTracks = prevState.comments;
                    if (prevAlbumTracks != null) {
                        if (newState.comments != null) {
                            // addAll(0, ...) puts the previous list in front of the new page's
                            // items inside the new result's own list.
                            newState.comments.addAll(0, prevAlbumTracks);
                        }
                        else {

                            // A result without a list, such as an error mapped above, is replaced
                            // by one carrying the previous list, ascending flag and timestamp.
                            newState = CommentsResult.ofCommentsAt(prevAlbumTracks, ascending, timestamp);
                        }
                        return newState;
                    }
                    else {
                        return newState;
                    }
                })

                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "get comments failed");
                    return CommentsResult.ofPage(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    // Saves the latest result with comments as the seed for the next loadComments call.
                    if (state.comments != null) {
                        this.state = state;
                    }
                });
    }

    /**
     * returns success or failure model of sending a comment
     */
    public Single<CommentsResult> sendComment(String type, int id, String content) {
        return apiService.addComment(type, id, content)
                .map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        CommentModel commentModel = response.body().data();
                        // Rebuilds the returned comment with the user name and image from
                        // preferenceStore, and passes 0 as the final argument.
                        commentModel = CommentModel.create(commentModel
                                                                   .id(), commentModel
                                                                   .userId(), preferenceStore.getUserName(), commentModel
                                                                   .content(), commentModel
                                                                   .likeCount(), commentModel
                                                                   .unlikeCount(), commentModel
                                                                   .date(), preferenceStore.getUserImage(), 0);
                        // The new comment goes at the head, and a copy of the whole list is
                        // returned with it, so the adapter sees a new list.
                        comments.add(0, commentModel);
                        return CommentsResult.ofReply(new ArrayList<>(comments), commentModel, response.body().messageText());
                    }else{
                        switch (response.code()){
                            // 400, 403 and 404 answers all become ofMessage results carrying the
                            // text from the error body; other codes are mapped to a message
                            // resource.
                            case 400: return CommentsResult.ofMessage(0, AppUtils.getMessageText(response.errorBody().string()));
                            case 403:
                                return CommentsResult.ofMessage(0, AppUtils.getMessageText(response.errorBody().string()));
                            case 404:
                                return CommentsResult.ofMessage(0, AppUtils.getMessageText(response.errorBody().string()));
                            default:
                                return CommentsResult.ofPage(ResponseErrorMapper.getResponseErrorRes(response));
                        }
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "send comment failed");
                    return CommentsResult.ofPage(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(state -> {
                    // Stores this result as the seed, so the next loadComments emission starts
                    // from the list that includes the sent comment.
                    if (state.comments != null) {
                        this.state = state;
                    }
                });
    }

    /**
     * returns success or failure model of liking or disliking a comment
     */
    public Single<CommentsResult> likeComment(int commentId, int status) {
        return apiService.sendAction(commentId, status)
                .map(response -> {
                    // A successful answer yields ofAction with the body's data. A 400 answer
                    // yields a result carrying the server's message, and any other failure or
                    // error yields ofEmpty.
                    if (response.isSuccessful() && response.body() != null) {
                        return CommentsResult.ofAction(response.body().data());
                    }else{
                            if (response.code() == 400){
                                return CommentsResult.ofActionPage(null, 0, AppUtils.getMessageText(response.errorBody().string()));
                            }
                        return CommentsResult.ofEmpty();
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return CommentsResult.ofEmpty();
                })
                .doOnSuccess(state -> {
                });
    }

    /**
     * Takes no arguments; the factory injects the dependencies after construction.
     */
    CommentsRepository() {

    }


}
