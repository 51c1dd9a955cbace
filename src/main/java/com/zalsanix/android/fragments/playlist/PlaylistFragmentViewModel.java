/*
 * Loads promotions through PlaylistInteractor and splits each result. A success code goes to the
 * state stream, and any other code sends its error resource to intEvents. Each load's subscription
 * is added to the injected CompositeDisposable.
 */
package com.zalsanix.android.fragments.playlist;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PlaylistFragmentViewModel extends BaseViewModel<PlaylistResult> {
    private final PlaylistInteractor repository;

    PlaylistFragmentViewModel(PlaylistInteractor repository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }


    public void loadPromotions() {
        // Results are observed on the scheduler from SchedulerModule before handleResult posts
        // them.
        Disposable disposable = repository.getPromotions()
                .observeOn(super.schedulerModule.provideScheduler())
                .subscribe(this::handleResult, new ErrorHandlingConsumer() {
                    // Any error that still reaches the subscriber is wrapped as a failure result,
                    // so it takes the same path as a failed response.
                    @Override
                    public void onError(Throwable throwable, int errorMessage, int type) {
                        handleResult(PlaylistResult.failure(errorMessage));
                    }
                });
        disposables.add(disposable);
    }

    private void handleResult(PlaylistResult result) {
        // 1001 marks a successful result
        if (result.code == 1001) {
            state.postValue(result);
        } else {
            intEvents.postValue(result.errorRes);
        }
    }

    /**
     * Returns the Persian language flag. The fragment passes it as the adapter's third constructor
     * argument.
     */
    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }
}
