/*
 * Holds the comments screen's data logic. Each public action subscribes to a CommentsRepository
 * stream on the scheduler from schedulerModule and adds the subscription to disposables. Loads and
 * sends then pass every result through handleState. handleState is the only place that turns a
 * result code into posts on state, intEvents or stringEvents, and it records from load results
 * whether another page exists. loadNextPage and fetchComments share page and hasNextPage, so
 * paging depends on the order in which those calls arrive.
 */
package com.zalsanix.android.activities.comments;

import android.text.TextUtils;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CommentsActivityViewModel extends BaseViewModel<CommentsResult> {

    private final CommentsRepository repository;
    /**
     * The page number sent on every fetch. It starts at 1, and only loadNextPage advances it.
     */
    private int page = 1;
    /**
     * Stays false until the first code 1001 result arrives, so loadNextPage fetches nothing before
     * the first load has succeeded.
     */
    private boolean hasNextPage;

    CommentsActivityViewModel(CommentsRepository repository, CompositeDisposable disposables,
        SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    /**
     * Both branches end in fetchComments for the current page; reset only picks whether it is
     * called directly or through refreshComments.
     */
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
     * The counter advances before the check. For example, from page 1 a call sets page to 2 and
     * fetches page 2 only if hasNextPage is true.
     */
    public void loadNextPage(String type, int id) {
        page++;
        if (hasNextPage) {
            fetchComments(type, id, false);
        }
    }

    private void fetchComments(String type, int id, boolean reset) {
        // Loads the page currently held in page. Each result, including the repository's seed
        // emission, is passed to handleState.
        Disposable disposable = repository.loadComments(type, id, page)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(result -> {
                    timber.log.Timber.d("loading album tracks state success %s", result.toString());

                            handleState(result);
                },
                        new ErrorHandlingConsumer() {
                            @Override public void onError(Throwable throwable, int errorMessage, int code) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                // Failures reaching this consumer are turned into an ofPage result
                                // carrying the error message resource, so the screen goes through
                                // the same state path as on success.
                                handleState(CommentsResult.ofPage(errorMessage));
                            }
                        }
                );
        disposables.add(disposable);
    }

    public void sendComment(String type, int id, String content) {

        Disposable disposable = repository.sendComment(type, id, content)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(result -> {
                            timber.log.Timber.d("send comment state success %s", result.toString());
                            handleState(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override public void onError(Throwable throwable, int errorMessage, int code) {
                                timber.log.Timber.e(throwable, "send comment state failed");
                                handleState(CommentsResult.ofPage(errorMessage));
                            }
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Results go through handleState, but failures are only logged, so the colours the activity
     * has already changed stay as they are.
     */
    public void likeComment(int commentId, int status) {

        Disposable disposable = repository.likeComment(commentId, status)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(result -> {
                            timber.log.Timber.d("like Comment state success %s", result.toString());
                            handleState(result);
                        },
                        new ErrorHandlingConsumer() {
                            @Override public void onError(Throwable throwable, int errorMessage, int code) {
                                timber.log.Timber.e(throwable, "like state failed");
                            }
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Result codes not listed here are dropped without posting anything.
     */
    private void handleState(CommentsResult result) {
        switch (result.code) {
            case 1001:
                // The repository fills ascending from the response's "tc" header, so that header
                // alone decides whether loadNextPage will fetch again.
                hasNextPage = result.ascending;
                state.postValue(result);
                break;
            case 1002:
                intEvents.postValue(result.page);
                break;
            case 1003:
                state.postValue(result);
                // Alongside the new state, a fixed message string is posted for a sent comment.
                stringEvents.postValue("دیدگاه شما با موفقیت ثبت شد");
                break;
            case 1004:

                state.postValue(result);
                // A code 1004 result posts its page value as an int event when that value is
                // non-zero. Otherwise it posts its message, but only if the message is not empty.
                if(result.page != 0) {
                    intEvents.postValue(result.page);
                }else{
                    if(!TextUtils.isEmpty(result.message)) {
                        stringEvents.postValue(result.message);
                    }
                }
                break;
            case 1005:
                state.postValue(result);
                break;
            case 1006:
                state.postValue(result);
                stringEvents.postValue(result.message);
                break;
        }

    }

    public boolean isLoggedIn(){
        // Logged-in status is read from repository.isUserLoggedIn().
        return repository.isUserLoggedIn();
    }

    public boolean canSendComments() {
        // Read from repository.isDownloadEnabled(). The activity shows the interstitial when this
        // is false.
        return repository.isDownloadEnabled();
    }
}
