package com.zalsanix.android.fragments.search;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.f_2;

import java.util.List;

public class SearchRepository extends BaseRepository {

    /**
     * The last emitted result, including search results. It seeds the genre accumulation below.
     */
    private SearchResult state = SearchResult.ofSearchModels(null);


    SearchRepository() {
    }

    public f_2<SearchResult> search(String dateType, String query, int page) {
        // Success requires d() to be true and e() to be non-null. Anything else becomes a position
        // state carrying the error resource.
        return trackStore.search(dateType, query, page).a(apiResponse -> {
            if (apiResponse.d() && apiResponse.e() != null) {
                return SearchResult.ofSearchModelsWithQuery(apiResponse.e().data(), apiResponse.e().sid());
            } else {
                return SearchResult.ofPosition(ResponseErrorMapper.getResponseErrorRes(apiResponse));
            }
        })
                .a(new RetryPolicy())
                .b(throwable -> SearchResult.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .a(res -> state = res);

    }

    public f_2<SearchResult> fetchGenres(int offset) {
        return trackStore.getGenres(offset).a(apiResponse -> {
            if (apiResponse.a() == 200 && apiResponse.e() != null) {
                // Boolean.parseBoolean yields false when tc is missing or is not "true".
                return SearchResult.ofGenres(apiResponse.e().data(), Boolean.parseBoolean(apiResponse.c().a("tc")));
            } else {
                return SearchResult.ofOffset(ResponseErrorMapper.getResponseErrorRes(apiResponse));
            }
        }).a(state, (mappedResult, oldState) -> {
            boolean hasMore = mappedResult.hasMore;
            List<GenreModel> genres = mappedResult.genres;
            if (genres != null) {
                if (oldState.genres != null)
                    oldState.genres.addAll(0, genres);
                else
                    oldState = SearchResult.ofGenres(genres, hasMore);
                return oldState;
            } else {
                // A result with null genres leaves the previous state as it is.
                return oldState;
            }
        }).a(new RetryPolicy()).b(throwable -> {
            a_2.a(throwable, "get genres failed");
            return SearchResult.ofPage(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).a(s -> state = s);
    }
}
