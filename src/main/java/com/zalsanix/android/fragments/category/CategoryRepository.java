package com.zalsanix.android.fragments.category;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.GenreModel;

import io.reactivex.f_2;

import java.util.List;

public class CategoryRepository extends BaseRepository {

    /**
     * Starts as a success with null genres, so a cache request made before any load returns no
     * genres.
     */
    private CategoryState cachedState = CategoryState.success(null, false);

    CategoryRepository() {
    }

    public f_2<CategoryState> getGenres(int page, boolean fromCache) {
        // 1001 marks a successful state
        if (fromCache && cachedState != null && cachedState.code == 1001) {
            return f_2.a(cachedState);
        } else {
            return loadPage(page);
        }
    }

    private f_2<CategoryState> loadPage(int page) {
        return trackStore.getGenres(page).a(response -> {
            // Only a 200 with a non-null e() becomes a success. A missing or non-"true" "tc" value
            // parses to false.
            if (response.a() == 200 && response.e() != null) {
                return CategoryState.success(response.e().data(), Boolean.parseBoolean(response.c
                        ().a("tc")));
            } else {
                return CategoryState.error(ResponseErrorMapper.getResponseErrorRes(response));
            }
        }).a(cachedState, (state1, state2) -> {
            // state1's genres are prepended to state2's list in place. If state2 has no list, the
            // result is a new success carrying state1's genres and tc flag.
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
        }).a(new RetryPolicy()).b(throwable -> {
            a_2.a(throwable, "get genres failed");
            return CategoryState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).a(success -> cachedState = success);
    }

}
