/*
 * Loads an artist's albums page by page and turns each result into a state update or an error
 * event. currentPage and hasMore persist between calls. loadNextPage moves to the next page and
 * loads it only while the latest state reported more.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AlbumsFragmentViewModel extends BaseViewModel<AlbumsState> {
    private final AlbumsRepository albumsRepository;
    /**
     * Pages count from 1; hasMore stays false until the first state arrives.
     */
    private int currentPage = 1;
    private boolean hasMore;

    AlbumsFragmentViewModel(AlbumsRepository albumsRepository, CompositeDisposable disposables, SchedulerModule schedulers) {
        super(disposables,schedulers);
        this.albumsRepository = albumsRepository;
    }

    public void loadNextPage(int id) {
        currentPage+=1;
        if(hasMore){
            loadAlbums(id);
        }
    }

    public void loadAlbums(int id){
            // The fetch runs on the scheduler from SchedulerModule, and its disposable joins
            // disposables so it is cleared along with the rest.
            Disposable disposable = albumsRepository.fetchAlbums(id,currentPage)
                    .subscribeOn(schedulerModule.provideScheduler())
                    .subscribe(state -> {
                                timber.log.Timber.d("loading fragment albums state success %s", state.toString());
                                handleState(state);
                            },
                            new ErrorHandlingConsumer() {
                                @Override
                                public void onError(Throwable error, int code, int retries) {
                                    timber.log.Timber.e(error,"loading state failed");
                                    handleState(AlbumsState.error(code));
                                }
                            });
        disposables.add(disposable);
    }

    private void handleState(AlbumsState state){
        // An error state carries hasMore false, so after one, loadNextPage stops fetching.
        this.hasMore = state.hasMore;
        // Anything other than 1001 only emits its errorCode as an event and leaves the posted
        // state unchanged.
        if (state.code == 1001) {
            this.state.postValue(state);
        } else {
            intEvents.postValue(state.errorCode);
        }
    }

    public boolean isRtl() {
        return albumsRepository.isPersianLanguage();
    }
}
