/*
 * Turns ApiService search and genre calls into SearchResult streams that end in a result state
 * rather than an error. Each response is mapped to a result or an error state, failures are
 * retried under RetryPolicy, and a failure that remains becomes an error state. The state field
 * holds the last result emitted by either method. fetchGenres seeds its running genre list from
 * that field, so each genre page is appended to the genres the previous result carried.
 */
package com.zalsanix.android.fragments.search;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.Observable;

import java.util.List;

public class SearchRepository extends BaseRepository {

    /**
     * Initial seed for fetchGenres; every result emitted from search or fetchGenres overwrites it.
     */
    private SearchResult state = SearchResult.ofSearchModels(null);


    SearchRepository() {
    }

    public Observable<SearchResult> search(String dateType, String query, int page) {
        // Success requires isSuccessful() to be true and body() to be non-null. Anything else becomes a position
        // state carrying the error resource.
        return apiService.searchAll(dateType, query, page).map(apiResponse -> {
            if (apiResponse.isSuccessful() && apiResponse.body() != null) {
                return SearchResult.ofSearchModelsWithQuery(apiResponse.body().data(), apiResponse.body().sid());
            } else {
                return SearchResult.ofPosition(ResponseErrorMapper.getResponseErrorRes(apiResponse));
            }
        })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> SearchResult.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnNext(res -> state = res);

    }

    public Observable<SearchResult> fetchGenres(int offset) {
        return apiService.getGenres(offset).map(apiResponse -> {
            // Unlike search, only an exact 200 counts as success here, so a 204 or any other 2xx
            // goes to the error branch.
            if (apiResponse.code() == 200 && apiResponse.body() != null) {
                // The tc header gives hasMore. A missing header parses as false, and only a
                // case-insensitive "true" gives true.
                return SearchResult.ofGenres(apiResponse.body().data(), Boolean.parseBoolean(apiResponse.headers().get("tc")));
            } else {
                return SearchResult.ofOffset(ResponseErrorMapper.getResponseErrorRes(apiResponse));
            }
        }).scan(state, (previous, current) -> {
            // scan emits its seed, the state captured when fetchGenres is called, before any page,
            // so subscribers first receive the previous result again.
            boolean hasMore = previous.hasMore;
            List<GenreModel> genres = previous.genres;
            // When earlier genres exist, the result always carries them. An error page without
            // genres is replaced by the earlier list and its hasMore, so that error never reaches
            // subscribers.
            if (genres != null) {
                // Prepends the earlier genres into the new page's own list; for example, earlier
                // [A, B] and page [C] give [A, B, C].
                if (current.genres != null)
                    current.genres.addAll(0, genres);
                else
                    current = SearchResult.ofGenres(genres, hasMore);
                return current;
            } else {
                // With no genres before it, the new result is passed on as it is.
                return current;
            }
        }).retry(new RetryPolicy()).onErrorReturn(throwable -> {
            // Reached only after RetryPolicy gives up, because retry comes before onErrorReturn.
            // The stream then completes with an error state instead of an error signal.
            Timber.e(throwable, "get genres failed");
            return SearchResult.ofPage(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).doOnNext(s -> state = s);
    }
}
