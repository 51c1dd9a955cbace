package com.zalsanix.android.fragments.playlist;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.b.a_2;
import io.reactivex.b.b_2;

/**
 * Loads promotions for the fragment. Success results go to state; for failures only errorRes goes
 * to intEvents.
 */
public class PlaylistFragmentViewModel extends BaseViewModel<PlaylistResult> {
    private final PlaylistInteractor repository;

    PlaylistFragmentViewModel(PlaylistInteractor repository, a_2 disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }


    /**
     * Each call adds a new subscription to disposables. Nothing here cancels an earlier request,
     * so repeated refreshes can overlap.
     */
    public void loadPromotions() {
        b_2 disposable = repository.getPromotions()
                .a(schedulerModule.applySchedulers())
                .a(this::handleResult, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorMessage, int type) {
                        // Errors become a failure result so they take the same path as a
                        // non-success response.
                        handleResult(PlaylistResult.failure(errorMessage));
                    }
                });
        disposables.a(disposable);
    }

    private void handleResult(PlaylistResult result) {
        // 1001 marks a successful result
        if (result.code == 1001) {
            state.a(result);
        } else {
            intEvents.a(result.errorRes);
        }
    }

    /**
     * Returns the login state. The fragment passes it as the adapter's third constructor argument.
     */
    public boolean hasPromotions() {
        return repository.isLoggedIn();
    }
}
