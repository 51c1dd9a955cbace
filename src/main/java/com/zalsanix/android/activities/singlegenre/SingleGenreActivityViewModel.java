/*
 * Wraps SingleGenreInteractor calls for the genre screen: each request subscribes on the scheduler
 * from SchedulerModule, its subscription goes into the shared disposables, and results pass
 * through dispatchState into the state or intEvents streams the activity observes. It also
 * forwards the login, language and download flags straight from the interactor.
 */
package com.zalsanix.android.activities.singlegenre;

import timber.log.Timber;
import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SingleGenreActivityViewModel extends BaseViewModel<GenreResult> {
    private final SingleGenreInteractor genreRepository;

    SingleGenreActivityViewModel(SingleGenreInteractor genreRepository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.genreRepository = genreRepository;
    }

    /**
     * Successful results are dispatched by their own code; a failure is turned into
     * GenreResult.pageSelected(errorCode) and dispatched the same way, so its code decides where
     * it goes.
     */
    public void loadGenre(int genreId) {
        Disposable disposable = genreRepository.loadGenre(genreId)
                .subscribeOn(this.schedulerModule.provideScheduler())
                .subscribe(
                        this::dispatchState,
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable error, int errorCode, int errorArg) {
                                dispatchState(GenreResult.pageSelected(errorCode));
                            }
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Sends status for the genre id; success is dispatched, failure is only logged, so the screen
     * keeps whatever icon it already set.
     */
    public void updateLikeState(int id, int status) {
        Disposable disposable = genreRepository.toggleLike(id, status)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(result -> {
                    timber.log.Timber.d("like Genre state success %s", result.toString());
                    dispatchState(result);
                },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable error, int errorCode, int errorArg) {
                                timber.log.Timber.e(error, "like state failed");
                            }
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Requests the follow state for the genre; unlike updateLikeState, a failure is also
     * dispatched as pageSelected(errorCode).
     */
    public void likeGenre(int id) {
        Disposable disposable = genreRepository.followGenre(id)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(result -> {
                    timber.log.Timber.d("like Genre state success %s", result.toString());
                    dispatchState(result);
                },
                        new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable error, int errorCode, int errorArg) {
                                timber.log.Timber.e(error, "like state failed");
                                dispatchState(GenreResult.pageSelected(errorCode));
                            }
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Codes 1001 and 1003 to 1006 are posted to state; 1002 posts its value to intEvents unless
     * the value is 1; any other code is dropped. There is no observeOn in these calls, so this
     * runs on the subscription's thread.
     */
    private void dispatchState(GenreResult result) {
        switch (result.code) {
            case 1001:
                state.postValue(result);
                break;
            case 1002:
                if (result.value != 1) intEvents.postValue(result.value);
                break;
            case 1003:
                state.postValue(result);
                break;
            case 1004:
                state.postValue(result);
                break;
            case 1005:
                state.postValue(result);
                break;
            case 1006:
                state.postValue(result);
                break;
        }
    }

    public boolean isLoggedIn() {
        return genreRepository.isUserLoggedIn();
    }

    public boolean isPersianLanguage() {
        return genreRepository.isPersianLanguage();
    }

    /**
     * Returns the interactor's download flag; the activity shows an interstitial when it is false.
     */
    public boolean isPlaybackReady() {
        return genreRepository.isDownloadEnabled();
    }
}
