/*
 * Fetches an inner page through the repository and routes the result. Successes are posted to
 * state, while failures post only their error code to intEvents. The language check passes
 * straight to the repository.
 */
package com.zalsanix.android.activities.innerpages;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InnerPagesActivityViewModel extends BaseViewModel<InnerPagesResult> {

    private final InnerPagesRepository repository;

    /**
     * Package-private; InnerPagesActivityViewModel_Factory builds it from injected providers.
     */
    InnerPagesActivityViewModel(InnerPagesRepository repository,
                                CompositeDisposable disposables,
                                SchedulerModule schedulers) {

        super(disposables, schedulers);
        this.repository = repository;
    }

    public void loadPage(String pageType) {
        // Subscribes on the scheduler module's scheduler. The disposable joins the shared
        // disposables so it can be disposed along with the others.
        Disposable disposable = repository.fetchPage(pageType)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(this::handleResponse, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable t, int code, int retryCounter) {
                        handleResponse(InnerPagesResult.failure(code));
                    }
                });
        disposables.add(disposable);
    }

    private void handleResponse(InnerPagesResult response) {
        // Failures post errorCode rather than the result, so renderState only sees successes.
        if (response.code == 1001) {
            state.postValue(response);
        } else {
            intEvents.postValue(response.errorCode);
        }
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }
}
