/*
 * Connects SearchRepository to the search screen. search and loadGenres subscribe to repository
 * streams on the SchedulerModule's scheduler and pass every emitted SearchResult, or an error
 * wrapped by SearchResult.ofPage, to handleState. handleState routes each state by code to the
 * inherited state stream, to intEvents, or to both. For genre pages it also records hasMore and
 * the genre list that the fragment indexes on clicks. page and hasMore together drive paging of
 * the genre list.
 */
package com.zalsanix.android.fragments.search;

import timber.log.Timber;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchFragmentViewModel extends BaseViewModel<SearchResult> {

    private final SearchRepository repository;
    /**
     * Genre page number sent to fetchGenres; it starts at 1 and only loadNextPage raises it.
     */
    private int page = 1;
    /**
     * False until the first 1005 state arrives, so scrolling before the first genre page has
     * loaded fetches nothing.
     */
    private boolean hasMore;
    private List<GenreModel> genres;

    SearchFragmentViewModel(SearchRepository repository,
                            CompositeDisposable disposables,
                            SchedulerModule scheduler) {
        super(disposables, scheduler);
        this.repository = repository;
    }

    public void search(String dateType, String query) {
        // Always requests page 1, so search results are not paged here.
        Disposable d1 = repository.search(dateType, query, 1)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(s -> handleState(s), new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorRes, int stopping) {
                        handleState(SearchResult.ofPage(errorRes));
                    }
                });
        disposables.add(d1);
    }

    public void loadNextPage() {
        // page is raised before the hasMore check, so it advances on every call. For example, from
        // page 1 with hasMore true, loadGenres then requests page 2.
        page++;
        if (hasMore)
            loadGenres();
    }

    public void loadGenres() {
        // The repository merges each page with the earlier genres, so the posted state carries the
        // whole list so far.
        Disposable sub = repository.fetchGenres(page)
                .subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(state -> {
                    Timber.d("loading fragment genres state success %s", state.toString());
                    handleState(state);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errorRes, int stopping) {
                        Timber.e(throwable, "loading state failed");
                        handleState(SearchResult.ofPage(errorRes));
                    }
                });
        disposables.add(sub);
    }

    private void handleState(SearchResult state) {
        // postValue is used because subscribeOn moves these callbacks off the main thread and no
        // observeOn follows. Codes outside this switch are dropped.
        switch (state.code) {
            case 1001:
                super.state.postValue(state);
                break;
            case 1002:
                // 1002 only emits its position through intEvents and leaves state unchanged.
                intEvents.postValue(state.position);
                break;
            case 1003:
                super.state.postValue(state);
                break;
            case 1004:
                super.state.postValue(state);
                // A 1004 state also emits its position as an event, unless that position is 0.
                if (state.position != 0)
                    intEvents.postValue(state.position);
                break;
            case 1005:
                // hasMore is taken from every 1005 state, but genres are stored only when the list
                // is non-empty, so an empty page keeps the previous list.
                hasMore = state.hasMore;
                super.state.postValue(state);
                if (state.genres != null && !state.genres.isEmpty())
                    setGenres(state.genres);
                break;
            case 1006:
                super.state.postValue(state);
                // 1006 updates state and always emits its position, even when the position is 0.
                intEvents.postValue(state.position);
                break;
            case 1007:
                super.state.postValue(state);
                break;
            case 1008:
                super.state.postValue(state);
                break;
            case 1009:
                super.state.postValue(state);
                break;
            case 1010:
                super.state.postValue(state);
                break;
        }
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public List<GenreModel> getGenres() {
        return genres;
    }

    public void setGenres(List<GenreModel> genres) {
        this.genres = genres;
    }
}
