package com.zalsanix.android.fragments.home;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.model.PromotionBundle;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds home rows from the track store's response and keeps the latest result in homeState.
 */
public class HomeRepository extends BaseRepository {

    /**
     * Starts as an items result with a null list. The last step of loadHomeData's chain overwrites
     * it with each result, errors included.
     */
    private HomeLoadResult homeState = HomeLoadResult.withItems(null);

    HomeRepository() {
    }

    public io.reactivex.j<HomeLoadResult> loadHomeData() {
        // A throwable reaching the error step becomes an error result with a string resource from
        // ThrowableErrorMapper.
        return
                trackStore.c()
                        .a(
                                response ->
                                {
                                    if (!response.d()) {
                                        return HomeLoadResult.withError(ResponseErrorMapper.getResponseErrorRes(response));
                                    } else {
                                        if (response.e() != null) {
                                            // Row order is the slider row first, then the other
                                            // promotions in response order. For example, a slide
                                            // plus promotions [special, album, special, track]
                                            // gives: slider (holding both specials), album, track.
                                            List<PromotionBundle> itemList = new ArrayList<>();
                                            int sliderIndex;
                                            // special promotions are appended to the slider row
                                            if (response.e().data().slide() != null) {
                                                itemList.add(new PromotionBundle(response.e().data().slide(),
                                                        null));

                                                // Specials are only collected when slide is
                                                // non-null. With no slide they are dropped, because
                                                // the second loop skips them.
                                                for (sliderIndex = 0; sliderIndex < response.e().data().promotion().size(); sliderIndex++) {
                                                    if (response.e().data().promotion().get(sliderIndex).type().equals("special")) {
                                                        itemList.get(0).getPromotionList().add(response.e().data().promotion().get(sliderIndex));
                                                    }
                                                }
                                            }

                                            // other known promotion types become rows when they carry any content
                                            for (sliderIndex = 0;
                                                    sliderIndex < response.e().data().promotion().size();
                                                    sliderIndex++) {
                                                if (!response.e().data().promotion().get(sliderIndex).type().equals("special")) {
                                                    // Promotions of any other type are dropped. A known
                                                    // type becomes a row only if at least one of
                                                    // playlists, tracks, artists or albums is non-empty.
                                                    if (response.e().data().promotion().get(sliderIndex).type().equals("genre") ||
                                                            response.e().data().promotion().get(sliderIndex).type().equals("album") ||
                                                            response.e().data().promotion().get(sliderIndex).type().equals("track") ||
                                                            response.e().data().promotion().get(sliderIndex).type().equals("playlist") ||
                                                            response.e().data().promotion().get(sliderIndex).type().equals("artist")) {
                                                        if (response.e().data() != null) {
                                                            if (response.e().data().promotion() != null) {
                                                                if (response.e().data().promotion().get(sliderIndex) != null) {
                                                                    if (((response.e().data().promotion().get(sliderIndex).playlists() != null
                                                                            && !response.e().data().promotion().get(sliderIndex).playlists().isEmpty())
                                                                            || (response.e().data().promotion().get(sliderIndex).tracks() != null
                                                                            && !response.e().data().promotion().get(sliderIndex).tracks().isEmpty())
                                                                            || (response.e().data().promotion().get(sliderIndex).artists() != null
                                                                            && !response.e().data().promotion().get(sliderIndex).artists().isEmpty())
                                                                            || (response.e().data().promotion().get(sliderIndex).albums() != null
                                                                            && !response.e().data().promotion().get(sliderIndex).albums().isEmpty()))) {

                                                                        itemList.add(new PromotionBundle(
                                                                                null,
                                                                                response.e().data().promotion().get(sliderIndex)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // If no promotion qualifies and there is no slide,
                                            // this is still a success with an empty list.
                                            return HomeLoadResult.withItems(itemList);
                                        } else {
                                            // A successful response with a null body is treated as
                                            // an error too.
                                            return HomeLoadResult.withError(ResponseErrorMapper.getResponseErrorRes(response));
                                        }
                                    }
                                })
                        .a(new RetryPolicy())
                        .b(throwable -> HomeLoadResult.withError(ThrowableErrorMapper.getErrorStringRes(throwable)))
                        .a(result -> this.homeState = result);
    }

    public void addTrack(TrackTableModel item) {
        sessionStore.b(item);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return sessionStore.b(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return sessionStore.b();
    }

    public void updatePlaylist(PlaylistTableModel newPlaylist) {
        sessionStore.a(newPlaylist);
    }

    public void updatePlaylistTime(PlaylistTableModel playlists, long index) {
        sessionStore.a(playlists, index);
    }

    @Override
    public int getPlaybackMode() {
        return playlistStore.q();
    }
}
