/*
 * Fetches playlist promotions from the API and turns the response into a PlaylistResult of display
 * bundles. The returned Single maps a successful response to bundles and retries as RetryPolicy
 * decides. It turns any remaining error into a failure result and stores each emitted result in
 * the result field.
 */
package com.zalsanix.android.fragments.playlist;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.model.PromotionBundle;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.PromotionModel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistInteractor extends BaseRepository {

    /**
     * Holds the last result the Single emitted, starting as a success with a null list.
     */
    private PlaylistResult result = PlaylistResult.success(null);


    PlaylistInteractor() {
    }

    public io.reactivex.Single<PlaylistResult> getPromotions() {
        // Errors from the call or the mapping are first retried under RetryPolicy, and what still
        // fails becomes a failure result, so subscribers get a value rather than an error.
        return apiService.getPlaylistPromotion()
                .map(response -> {
                    // An unsuccessful response or a missing body becomes a failure with the error
                    // resource mapped from the response.
                    if (response.isSuccessful() && response.body() != null) {
                        // slides come first, then one bundle per promotion that has playlists
                        List<PromotionBundle> promotionsList = new ArrayList<>();
                        // A slide bundle is added whenever the slide list is non-null, even if it
                        // is empty.
                        if (response.body().data().slide() != null) {
                            List<PromotionModel> slides = response.body().data().slide();
                            PromotionBundle promotionBundle = new PromotionBundle(slides, null);
                            promotionsList.add(promotionBundle);
                        }
                        // Example: with slides present, promotions A with two playlists, B with
                        // none and a null entry give bundles [slides, A]; B and the null entry are
                        // skipped.
                        for (int i = 0; response.body().data().promotion() != null && i < response.body().data().promotion().size(); i++) {
                            if (response.body().data() != null &&
                                    response.body().data().promotion() != null &&
                                    response.body().data().promotion().get(i) != null &&
                                    response.body().data().promotion().get(i).playlists() != null &&
                                    !response.body().data().promotion().get(i).playlists().isEmpty()) {

                                PromotionModel promotion = response.body().data().promotion().get(i);
                                PromotionBundle promotionBundle = new PromotionBundle(null, promotion);
                                promotionsList.add(promotionBundle);
                            }
                        }
                        return PlaylistResult.success(promotionsList);
                    }
                    return PlaylistResult.failure(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> PlaylistResult.failure(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(playlistResult -> result = playlistResult);
    }


}
