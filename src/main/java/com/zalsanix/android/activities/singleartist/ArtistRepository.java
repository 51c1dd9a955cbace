package com.zalsanix.android.activities.singleartist;

import c.a.a_2;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.f_2;
import io.reactivex.j;

public class ArtistRepository extends BaseRepository {
    private ArtistResult lastResult;

    ArtistRepository() {
    }


    /**
     * A 200 response with a body yields an artist result. Any other response, or an error the
     * retry policy does not absorb, becomes a count result holding an error string resource, so
     * callers get a result instead of an error.
     */
    public f_2<ArtistResult> getArtist(int id) {
        return apiService.getArtist(id)
                .a(response -> {
                    if (response.a() == 200 && response.e() != null) {
                        return ArtistResult.ofArtist(response.e().data());
                    }
                    return ArtistResult.ofCount(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    a_2.a(throwable, "getting artist failed");
                    return ArtistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable));
                });
    }

    /**
     * An unsuccessful or bodiless response yields ofLiked rather than an error result. Every
     * emitted result, including error results, is kept in lastResult.
     */
    public j<ArtistResult> checkLike(int id, int status) {
        return apiService.performAction(id, status)
                .a(response -> {
                    if (response.d() && response.e() != null) {
                        return ArtistResult.ofAction(response.e().data());
                    }
                    return ArtistResult.ofLiked();
                })
                .a(new RetryPolicy())
                .b(throwable -> ArtistResult.ofCount(com.zalsanix.android.network.ThrowableErrorMapper.getErrorStringRes(throwable)))

                .a(result -> lastResult = result);
    }

    /**
     * Asks about the "artist_follow" relation. An unsuccessful or bodiless response yields an
     * empty result, and each emitted result overwrites lastResult.
     */
    public j<ArtistResult> checkFollow(int id) {
        return
                apiService
                        .checkFollowLike(id, "artist_follow")
                        .a(response -> {
                            if (response.d() && response.e() != null) {
                                return ArtistResult.ofCheckFollowLike(response.e()
                                        .data());
                            }
                            return ArtistResult
                                    .ofEmpty();
                        })
                        .a(new RetryPolicy())
                        .b(throwable -> ArtistResult
                                .ofCount(com.zalsanix.android.network.ThrowableErrorMapper
                                        .getErrorStringRes(throwable)))
                        .a(result -> lastResult = result);
    }
}
