/*
 * Loads genre pages from CategoryRepository and publishes the result. fetchGenres subscribes to
 * the repository on the injected scheduler and sends both results and errors through handleResult.
 * handleResult posts success states to state and error codes to intEvents. The page and hasMore
 * fields carry the paging position across calls.
 */
package com.zalsanix.android.fragments.category;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragmentViewModel extends BaseViewModel<CategoryState> {

    private final CategoryRepository repository;
    /**
     * Page number sent to the repository, which starts at 1 and only grows.
     */
    private int page = 1;
    private boolean hasMore;
    private List<GenreModel> genres = new ArrayList<>();

    CategoryFragmentViewModel(CategoryRepository repository, CompositeDisposable disposables,
                              SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    /**
     * Passing true replays the repository's cached state, or goes to the network when that state
     * is not a success, while passing false fetches the current page.
     */
    public void load(boolean cache) {
        if (cache) {
            fetchGenres(true);
        } else {
            loadFirstPage();
        }
    }


    public void loadFirstPage() {
        fetchGenres(false);
    }


    public void loadNextPage() {
        // The counter advances on every call, even when hasMore is false and no fetch follows; for
        // example, two calls starting from page 1 leave page at 3.
        page++;
        if (hasMore) {
            fetchGenres(false);
        }
    }


    private void fetchGenres(boolean fromCache) {
        Disposable subscribe = repository.getGenres(page, fromCache).subscribeOn(super.schedulerModule.provideScheduler()).subscribe
                (success -> {
                    timber.log.Timber.d("loading fragment genres state success %s", success.toString());
                    handleResult(success);

                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorRes, int errorMsg) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        // The error resource id becomes the state's errorCode, which handleResult
                        // then posts to intEvents.
                        handleResult(CategoryState.error(errorRes));
                    }
                });
        disposables.add(subscribe);
    }


    private void handleResult(CategoryState state) {
        // fromCache holds the "tc" response header flag, so that header decides whether
        // loadNextPage fetches again.
        hasMore = state.fromCache;
        // 1001 marks a successful state
        if (state.code == 1001) {
            this.state.postValue(state);
            // Only a non-empty list replaces the held genres, so a null or empty success keeps the
            // previous list.
            if (state.genres != null && !state.genres.isEmpty()) {
                setGenres(state.genres);
            }
        } else {
            intEvents.postValue(Integer.valueOf(state.errorCode));
        }
    }

    private void setGenres(List<GenreModel> genres) {
        this.genres = genres;
    }

    /**
     * Returns the repository's Persian language flag.
     */
    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }
}
