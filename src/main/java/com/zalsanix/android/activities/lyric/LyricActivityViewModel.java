/*
 * Runs the lyric lookup and the lyric submission from LyricRepository on the scheduler from
 * SchedulerModule. Each result is routed into the base class: code 1001 goes to state, which the
 * activity renders, and anything else goes to intEvents as its error code. Every subscription is
 * added to the shared CompositeDisposable.
 */
package com.zalsanix.android.activities.lyric;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LyricActivityViewModel extends BaseViewModel<LyricResult> {

    private final LyricRepository repository;

    /**
     * The constructor is package-private, so only code in this package, such as
     * LyricActivityViewModelFactory, can create it.
     */
    LyricActivityViewModel(LyricRepository repository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    public void loadLyric(int id) {
        Disposable disposable = repository.getLyric(id)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(result -> handleResult(result), new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int resId, int errorTag) {
                        // A failure that reaches this consumer becomes an error result, so its
                        // resource id still reaches intEvents.
                        handleResult(LyricResult.error(resId));
                    }
                });
        disposables.add(disposable);
    }

    public void sendLyric(int id, String lyric) {
        Disposable disposable = repository.sendLyric(id, lyric)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(result -> handleResult(result), new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int resId, int errorTag) {

                    }
                });
        disposables.add(disposable);
    }

    /**
     * 1001 is the code set by LyricResult.success, so only successes reach state.
     */
    private void handleResult(LyricResult result) {
        if (result.code == 1001) {
            this.state.postValue(result);
        } else {
            intEvents.postValue(result.errorCode);
        }
    }

    public boolean isPersian() {
        return repository.isPersianLanguage();
    }

    public boolean shouldShowAd() {
        return repository.isDownloadEnabled();
    }
}
