/*
 * Fetches the artists screen data from the API and keeps the latest emitted result in the field
 * result, which links the two calls. loadArtistsHome turns the promotion response into one group
 * of PromotionPairs: a slide pair first, then one pair per promotion that has artists. loadPage
 * then adds the featured-artists group to that stored list on page 1, or appends the page's
 * artists to the existing featured group on later pages. Both calls retry with RetryPolicy, turn
 * errors into error results and store whatever they emit, so loadArtistsHome must have emitted
 * before loadPage(1) runs.
 */
package com.zalsanix.android.fragments.artists;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.model.PromotionGroup;
import com.zalsanix.android.model.PromotionPair;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.PromotionModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ArtistsRepository extends BaseRepository {

    ArtistsRepository() {
        super();
    }

    /**
     * Starts as an error result, whose items list is null, until a call emits.
     */
    private ArtistsResult result = ArtistsResult.error(0);

    public Observable<ArtistsResult> loadArtistsHome() {
        return apiService.getArtistPromotion()
                .map(r -> {
                    if (r.isSuccessful() && r.body() != null) {
                        List<PromotionPair> pairs = new ArrayList<>();
                        // A slide pair is added only when the slide list is non-empty.
                        if (r.body().data() != null && r.body().data().slide() != null && !r.body().data().slide().isEmpty())
                            pairs.add(new PromotionPair(PromotionModel.createSlide(r.body().data().slide()), null));
                        // Promotions that are null or have no artists are skipped. Example: with a
                        // slide and promotions [A with 3 artists, B with none, C null], the pairs
                        // are [slide, A].
                        for (int i = 0; r.body().data() != null && r.body().data().promotion() != null && i < r.body().data().promotion().size(); i++) {
                            if (r.body().data() != null && r.body().data().promotion() != null && r.body().data().promotion().get(i) != null && r.body().data().promotion().get(i).artists() != null && !r.body().data().promotion().get(i).artists().isEmpty())
                                pairs.add(new PromotionPair(null, r.body().data().promotion().get(i)));
                        }
                        List<PromotionGroup> items = new ArrayList<>();
                        // With no pairs the list stays empty, so the featured group that page 1
                        // adds becomes the only group.
                        if (!pairs.isEmpty())
                            items.add(new PromotionGroup(pairs, null));
                        // This result is not posted to the screen; refresh only uses its emission
                        // to start loadPage.
                        return ArtistsResult.success(items, true);
                    }
                    return ArtistsResult.error(ResponseErrorMapper.getResponseErrorRes(r));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(th -> ArtistsResult.error(ThrowableErrorMapper.getErrorStringRes(th)))
                .doOnNext(r -> {
                    result = r;
                });
    }

    public Observable<ArtistsResult> loadPage(int page) {
        // Pages hold 30 artists; only the last may hold fewer.
        return apiService.getArtistList(page, 30)
                .map(r -> {
                    if (r.isSuccessful() && r.body() != null && r.body().data() != null && !r.body().data().isEmpty()) {
                        // the first page creates the featured group, later pages append to it
                        if (page == 1)
                            result.items.add(new PromotionGroup(null, PromotionModel.createSlide(r.body().data())));
                        else {
                            // Every group with a featured part receives the new artists, and only
                            // page 1 creates such a group.
                            for (int i = 0; i < result.items.size(); i++)
                                if (result.items.get(i).getFeatured() != null)
                                    result.items.get(i).getFeatured().artists().addAll(r.body().data());
                        }
                        // The tc response header gives hasMore. Boolean.parseBoolean returns true
                        // only for "true" in any letter case, so a missing header ends paging.
                        return ArtistsResult.success(result.items, Boolean.parseBoolean(r.headers().get("tc")));
                    }
                    // An empty data list also yields an error result, which sets hasMore to false
                    // in the view model.
                    return ArtistsResult.error(ResponseErrorMapper.getResponseErrorRes(r));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(th -> ArtistsResult.error(ThrowableErrorMapper.getErrorStringRes(th)))
                .doOnNext(r -> {
                    result = r;
                });
    }
}
