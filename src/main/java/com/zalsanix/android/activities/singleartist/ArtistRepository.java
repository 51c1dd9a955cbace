/*
 * Fetches an artist and sends like and follow actions through the injected apiService, turning
 * each response into an ArtistResult. Each chain maps a usable response to a data result and
 * anything else to a fallback result. It then retries under RetryPolicy and converts any remaining
 * error into ofCount with an error string resource, so subscribers get a result instead of an
 * error. checkLike and checkFollow also record their outcome in lastResult; getArtist does not.
 */
package com.zalsanix.android.activities.singleartist;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ArtistRepository extends BaseRepository {
    /**
     * Last result emitted by checkLike or checkFollow, including error results, because
     * doOnSuccess sits after onErrorReturn.
     */
    private ArtistResult lastResult;

    ArtistRepository() {
    }


    public Observable<ArtistResult> getArtist(int id) {
        return apiService.getArtist(id)
                .map(response -> {
                    // Only status 200 with a body counts; any other code, including other 2xx
                    // codes, takes the fallback branch and yields the mapped error resource.
                    if (response.code() == 200 && response.body() != null) {
                        return ArtistResult.ofArtist(response.body().data());
                    }
                    return ArtistResult.ofCount(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    // onErrorReturn comes after retry, so this logs only the error left once
                    // RetryPolicy stops retrying.
                    timber.log.Timber.e(throwable, "getting artist failed");
                    return ArtistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable));
                });
    }

    public Single<ArtistResult> checkLike(int id, int status) {
        return apiService.performAction(id, status)
                .map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        return ArtistResult.ofAction(response.body().data());
                    }
                    // A failed or bodyless response still yields ofLiked, whose count is 1,
                    // instead of an error result.
                    return ArtistResult.ofLiked();
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> ArtistResult.ofCount(com.zalsanix.android.network.ThrowableErrorMapper.getErrorStringRes(throwable)))

                .doOnSuccess(result -> lastResult = result);
    }

    public Single<ArtistResult> checkFollow(int id) {
        return
                apiService
                        .checkFollowLike(id, "artist_follow")
                        .map(response -> {
                            if (response.isSuccessful() && response.body() != null) {
                                return ArtistResult.ofCheckFollowLike(response.body()
                                        .data());
                            }
                            return ArtistResult
                                    .ofEmpty();
                        })
                        .retry(new RetryPolicy())
                        .onErrorReturn(throwable -> ArtistResult
                                .ofCount(com.zalsanix.android.network.ThrowableErrorMapper
                                        .getErrorStringRes(throwable)))
                        .doOnSuccess(result -> lastResult = result);
    }
}
