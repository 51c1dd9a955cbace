/*
 * Turns the API's getText call for a page type into a Single that emits an InnerPagesResult
 * instead of an error. An unsuccessful response, a missing body or missing data becomes a failure
 * with a mapped error code. Errors left after the retry policy become failures through
 * onErrorReturn.
 */
package com.zalsanix.android.activities.innerpages;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Single;

public class InnerPagesRepository extends BaseRepository {

    /**
     * Last emitted result; it starts as a success with null data and is overwritten on every
     * emission, failures included.
     */
    private InnerPagesResult lastResult = InnerPagesResult.success(null);

    InnerPagesRepository() {
    }

    public Single<InnerPagesResult> fetchPage(String pageType) {

        return apiService.getText(pageType)
                .map(response -> {
                    if (!response.isSuccessful() || response.body() == null || response.body().data() == null) {
                        return InnerPagesResult.failure(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                    return InnerPagesResult.success((response.body().data()));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> InnerPagesResult.failure(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(result -> this.lastResult = result);
    }
}
