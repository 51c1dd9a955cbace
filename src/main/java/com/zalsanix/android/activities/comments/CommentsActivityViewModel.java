package com.zalsanix.android.activities.comments;

import android.text.TextUtils;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.b.a_2;
import io.reactivex.b.b_2;

/**
 * Turns repository results into states and one-off events. Which of these a result produces
 * depends on its code.
 */
public class CommentsActivityViewModel extends BaseViewModel<CommentsResult> {

    private final CommentsRepository repository2;
    /**
     * Starts at 1 and is only ever increased.
     */
    private int page = 1;
    private boolean hasNextPage;

    CommentsActivityViewModel(CommentsRepository repository, a_2 disposables,
        SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository2 = repository;
    }

    public void loadComments(String type, int id, boolean reset) {
        if (reset) {
            fetchComments(type, id, true);
        } else {
            refreshComments(type, id);
        }
    }

    public void refreshComments(String type, int id) {
        fetchComments(type, id, false);
    }

    /**
     * page advances on every call. The fetch runs only when the last list result reported more
     * pages.
     */
    public void loadNextPage(String type, int id) {
        page++;
        if (hasNextPage) {
            fetchComments(type, id, false);
        }
    }

    private void fetchComments(String type, int id, boolean reset) {
        b_2 disposable = repository2.loadComments(type, id, page)
                .b(repository.scheduler())
                .a(result -> {
                    c.a.a_2.a("loading album tracks state success %s", result.toString());

                            handleState(result);
                },
                        new ErrorHandlingConsumer() {
                            // Failures become a page result carrying the error string resource.
                            @Override public void onError(Throwable throwable, int errorMessage, int code) {
                                c.a.a_2.a(throwable, "loading state failed");
                                handleState(CommentsResult.ofPage(errorMessage));
                            }
                        }
                );
        disposables.a(disposable);
    }

    public void sendComment(String type, int id, String content) {

        b_2 disposable = repository2.sendComment(type, id, content)
                .a(repository.scheduler())
                .a(result -> {
                            c.a.a_2.a("send comment state success %s", result.toString());
                            handleState(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override public void onError(Throwable throwable, int errorMessage, int code) {
                                c.a.a_2.a(throwable, "send comment state failed");
                                handleState(CommentsResult.ofPage(errorMessage));
                            }
                        }
                );
        disposables.a(disposable);
    }

    public void likeComment(int commentId, int status) {

        b_2 disposable = repository2.likeComment(commentId, status)
                .a(repository.scheduler())
                .a(result -> {
                            c.a.a_2.a("like Comment state success %s", result.toString());
                            handleState(result);
                        },
                        new ErrorHandlingConsumer() {
                            // Like failures are only logged. No state is emitted, so the view
                            // keeps its local vote change.
                            @Override public void onError(Throwable throwable, int errorMessage, int code) {
                                c.a.a_2.a(throwable, "like state failed");
                            }
                        }
                );
        disposables.a(disposable);
    }

    /**
     * Codes not listed here are dropped without any state or event.
     */
    private void handleState(CommentsResult result) {
        switch (result.code) {
            case 1001:
                // The repository fills ascending from the "tc" flag, so it doubles as the
                // has-more-pages marker.
                hasNextPage = result.ascending;
                state.a(result);
                break;
            case 1002:
                intEvents.a(result.page);
                break;
            case 1003:
                state.a(result);
                stringEvents.a("دیدگاه شما با موفقیت ثبت شد");
                break;
            case 1004:

                state.a(result);
                // A non-zero page carries a string resource. Otherwise the message text is posted,
                // if it is not empty.
                if(result.page != 0) {
                    intEvents.a(result.page);
                }else{
                    if(!TextUtils.isEmpty(result.message)) {
                        stringEvents.a(result.message);
                    }
                }
                break;
            case 1005:
                state.a(result);
                break;
            case 1006:
                state.a(result);
                // Posted even when the message is empty.
                stringEvents.a(result.message);
                break;
        }

    }

    public boolean isLoggedIn(){
        // Logged-in status is read from repository2.isOfflineMode().
        return repository2.isOfflineMode();
    }

    public boolean canSendComments() {
        // Read from repository2.isDownloadEnabled(). The activity shows the interstitial when this
        // is false.
        return repository2.isDownloadEnabled();
    }
}
