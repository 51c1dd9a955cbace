package com.zalsanix.android.activities.lyric;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Observable;

public class LyricRepository extends BaseRepository {

    LyricRepository() {
    }

    /**
     * Starts as a success with no track info, so a send made before any load reports a null
     * trackInfo.
     */
    private LyricResult lastResult = LyricResult.success(null);

    public Observable<LyricResult> getLyric(int id) {
        return apiService.getTrackInfo(id)
                .map(response -> {
                    // Success needs a successful response with a body and non-null data; anything
                    // else maps to an error result carrying a string resource.
                    if (response.isSuccessful() && response.body() != null && response.body().data() != null) {
                        return LyricResult.success(response.body().data());
                    } else {
                        return LyricResult.error(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .toObservable().retry(new RetryPolicy())
                .onErrorReturn(throwable -> LyricResult.error(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnNext(result -> {
                    // Stores successes only, so an error does not drop the track info.
                    if (result.code == 1001)
                        lastResult = result;
                });
    }

    public Observable<LyricResult> sendLyric(int id, String lyric) {
        return apiService.updateLike(id, lyric)
                .map(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        // The send response body is not used; the result carries the track info
                        // from the last success seen by either call.
                        return LyricResult.success(lastResult.trackInfo);
                    } else {
                        return LyricResult.error(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .toObservable().retry(new RetryPolicy())
                .onErrorReturn(throwable -> LyricResult.error(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnNext(result -> {
                    // Stores successes only, so an error does not drop the track info.
                    if (result.code == 1001)
                        lastResult = result;
                });
    }
}
