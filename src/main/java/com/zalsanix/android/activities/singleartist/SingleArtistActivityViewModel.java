/*
 * Runs the artist page's repository calls on the injected scheduler and funnels every outcome into
 * handleState, which republishes it for the activity. The three request methods share one shape: a
 * success value passes through as is, an error becomes ArtistResult.ofCount of the error code, and
 * each subscription is added to disposables. handleState posts codes 1001 and 1003 to 1006 to
 * state, sends 1002 counts other than 1 to intEvents, and drops anything else.
 */
package com.zalsanix.android.activities.singleartist;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SingleArtistActivityViewModel extends BaseViewModel<ArtistResult> {
    private final ArtistRepository repository;

    SingleArtistActivityViewModel(ArtistRepository repository,
                                  CompositeDisposable compositeDisposable,
                                  SchedulerModule schedulerModule
    ) {
        super(compositeDisposable, schedulerModule);
        this.repository = repository;
    }

    public void loadArtist(int artistId) {
        // No observeOn follows subscribeOn, so handleState runs on the scheduler's thread and
        // publishes with postValue.
        Disposable disposable = repository.getArtist(artistId)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(singleArtistState -> {
                    timber.log.Timber.d("loading singleArtist state success %s",
                            singleArtistState.toString());
                    SingleArtistActivityViewModel.this.handleState(singleArtistState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(
                            Throwable throwable,
                            int errorCode,
                            int retryCount) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        // The error code is wrapped with ArtistResult.ofCount and fed through the
                        // same handleState switch as a success value.
                        SingleArtistActivityViewModel.this.handleState(ArtistResult.ofCount(errorCode));
                    }
                });

        disposables.add(disposable);
    }

    /**
     * action is passed through to repository.checkLike unchanged; the activity sends 2 to follow
     * and 0 to unfollow.
     */
    public void followArtist(int artistId, int action) {
        Disposable disposable = repository.checkLike(artistId, action)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(singleArtistState -> {
                    timber.log.Timber.d("follow Artist state success %s",
                            singleArtistState.toString());
                    SingleArtistActivityViewModel.this.handleState(singleArtistState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(
                            Throwable throwable,
                            int errorCode,
                            int retryCount) {
                        timber.log.Timber.e(throwable, "follow state failed");
                        SingleArtistActivityViewModel.this.handleState(ArtistResult.ofCount(errorCode));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Queries repository.checkFollow for the given id; the activity calls this after a logged-in
     * load to learn the current follow state.
     */
    public void likeTrack(int id) {
        Disposable disposable = repository.checkFollow(id)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(singleArtistState -> {
                    timber.log.Timber.d("like Track state success %s",
                            singleArtistState.toString());
                    SingleArtistActivityViewModel.this.handleState(singleArtistState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(
                            Throwable throwable,
                            int errorCode,
                            int retryCount) {
                        timber.log.Timber.e(throwable, "like state failed");
                        SingleArtistActivityViewModel.this.handleState(ArtistResult.ofCount(errorCode));
                    }
                });
        disposables.add(disposable);
    }

    private void handleState(ArtistResult state) {
        switch (state.code) {
            case 1001:
                this.state.postValue(state);
                break;
            case 1002:
                // A 1002 result with a count of 1 is dropped; any other count goes to intEvents,
                // not to state.
                if (state.count != 1) {
                    intEvents.postValue(state.count);
                }
                break;
            case 1003:
                this.state.postValue(state);
                break;
            case 1004:
                this.state.postValue(state);
                break;
            case 1005:
                this.state.postValue(state);
                break;
            case 1006:
                this.state.postValue(state);
                break;
        }
    }

    public boolean isPersianLocale() {
        return repository.isPersianLanguage();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    /**
     * Returns the repository's download-enabled flag; the activity skips its interstitial when
     * this is true.
     */
    public boolean isAdFree() {
        return repository.isDownloadEnabled();
    }
}
