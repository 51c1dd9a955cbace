/*
 * Serves genre pages as CategoryState streams, either by replaying the last stored state or by
 * calling the API service.
 */
package com.zalsanix.android.fragments.category;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.Observable;

import java.util.List;

public class CategoryRepository extends BaseRepository {

    /**
     * Starts as a success with no genres, so a cached request on a fresh repository emits a
     * success whose genres are null.
     */
    private CategoryState cachedState = CategoryState.success(null, false);

    CategoryRepository() {
    }

    public Observable<CategoryState> getGenres(int page, boolean fromCache) {
        // 1001 marks a successful state
        if (fromCache && cachedState != null && cachedState.code == 1001) {
            return Observable.just(cachedState);
        } else {
            return loadPage(page);
        }
    }

    private Observable<CategoryState> loadPage(int page) {
        return apiService.getGenres(page).map(response -> {
            // Only a 200 with a non-null body() becomes a success. A missing or non-"true" "tc" value
            // parses to false.
            if (response.code() == 200 && response.body() != null) {
                return CategoryState.success(response.body().data(), Boolean.parseBoolean(response.headers
                        ().get("tc")));
            } else {
                return CategoryState.error(ResponseErrorMapper.getResponseErrorRes(response));
            }
        }).scan(cachedState, (state1, state2) -> {
            boolean tc = state1.fromCache;
            List<GenreModel> data = state1.genres;
            if (data != null) {
                if (state2.genres != null) {
                    state2.genres.addAll(0, data);
                } else {
                    state2 = CategoryState.success(data, tc);
                }
            }
            return state2;
        }).retry(new RetryPolicy()).onErrorReturn(throwable -> {
            Timber.e(throwable, "get genres failed");
            return CategoryState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).doOnNext(success -> cachedState = success);
    }

}
