/*
 * Loads the artists screen in two steps and exposes the results to the fragment. refresh fetches
 * the home promotions and, once that emits, loads the current page. loadNextPage moves to the next
 * page and requests it only if the last result reported more. handleResult records hasMore and
 * posts successes to state and error codes to intEvents. Every subscription goes into the shared
 * disposables container.
 */
package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.di.SchedulerModule;

import io.reactivex.disposables.Disposable;

public class ArtistsFragmentViewModel extends BaseViewModel<ArtistsResult> {

    /**
     * Starts at 1; the fragment reads it through getPage to choose between a first load and an
     * append.
     */
    private int page = 1;
    private boolean hasMore;

    ArtistsFragmentViewModel(ArtistsRepository artistsRepository, io.reactivex.disposables.CompositeDisposable disposable, SchedulerModule scheduler) {
        super(disposable, scheduler);
        this.artistsRepository = artistsRepository;
    }

    public void loadNextPage() {
        page++;
        if (hasMore)
            loadPage();
    }

    public void refresh() {
        page = 1;
        // loadPage runs in the success callback, so page 1 is requested only after the home call
        // has emitted and the repository holds its groups.
        Disposable getArtistSlideDisposable = artistsRepository.loadArtistsHome().subscribeOn(schedulerModule.provideScheduler()).subscribe(r -> loadPage(), new ErrorHandlingConsumer() {
            @Override
            public void onError(Throwable e, int errorStringRes, int errorID) {
                handleResult(ArtistsResult.error(errorStringRes));
            }
        });
        disposables.add(getArtistSlideDisposable);
    }

    public void loadPage() {
        Disposable getArtistsSDisposable = artistsRepository.loadPage(page).subscribeOn(schedulerModule.provideScheduler()).subscribe(r -> handleResult(r), new ErrorHandlingConsumer() {
            @Override
            public void onError(Throwable e, int errorStringRes, int errorID) {
                handleResult(ArtistsResult.error(errorStringRes));
            }
        });
        disposables.add(getArtistsSDisposable);
    }

    private void handleResult(ArtistsResult r) {
        // hasMore is taken from every result, and ArtistsResult.error passes false, so an error
        // stops further page requests.
        hasMore = r.hasMore;
        if (r.code == 1001)
            state.postValue(r);
        else
            intEvents.postValue(r.errorCode);
    }

    public boolean isPersianLanguage() {
        return artistsRepository.isPersianLanguage();
    }

    private final ArtistsRepository artistsRepository;

    public int getPage() {
        return page;
    }
}
