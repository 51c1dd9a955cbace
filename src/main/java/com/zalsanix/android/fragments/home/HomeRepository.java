/*
 * Loads the home promotions from the API and turns them into an ordered list of rows; it also
 * wraps the playlist DAO and preference store for the playlist flows. When a slide is present it
 * becomes row 0, together with every promotion of type special. Promotions of type genre, album,
 * track, playlist or artist follow in response order if they carry at least one playlist, track,
 * artist or album. Unsuccessful responses and empty bodies become error results, and each emitted
 * result is stored in homeState.
 */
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

public class HomeRepository extends BaseRepository {

    /**
     * Holds the last result emitted by loadHomeData; it starts as an item result with no list.
     */
    private HomeLoadResult homeState = HomeLoadResult.withItems(null);

    HomeRepository() {
    }

    /**
     * Each response is mapped to one HomeLoadResult. RetryPolicy decides whether to resubscribe
     * after an error, and any error still left becomes an error result from ThrowableErrorMapper.
     */
    public io.reactivex.Single<HomeLoadResult> loadHomeData() {
        return
                apiService.getHomePromotion()
                        .map(
                                response ->
                                {
                                    // A response outside the 2xx range becomes an error result
                                    // built by ResponseErrorMapper.
                                    if (!response.isSuccessful()) {
                                        return HomeLoadResult.withError(ResponseErrorMapper.getResponseErrorRes(response));
                                    } else {
                                        if (response.body() != null) {
                                            List<PromotionBundle> itemList = new ArrayList<>();
                                            // Reused as the loop index for both passes over the
                                            // promotion list.
                                            int sliderIndex;
                                            // special promotions are appended to the slider row
                                            if (response.body().data().slide() != null) {
                                                // The slider row has to be at index 0, because the
                                                // specials are appended to itemList.get(0).
                                                itemList.add(new PromotionBundle(response.body().data().slide(),
                                                        null));

                                                // Without a slide this loop is skipped, and the
                                                // second loop excludes specials, so in that case
                                                // specials produce no row.
                                                for (sliderIndex = 0; sliderIndex < response.body().data().promotion().size(); sliderIndex++) {
                                                    if (response.body().data().promotion().get(sliderIndex).type().equals("special")) {
                                                        itemList.get(0).getPromotionList().add(response.body().data().promotion().get(sliderIndex));
                                                    }
                                                }
                                            }

                                            // other known promotion types become rows when they carry any content
                                            for (sliderIndex = 0;
                                                    sliderIndex < response.body().data().promotion().size();
                                                    sliderIndex++) {
                                                // For example, promotions [special, album with 3
                                                // albums, track with no tracks, banner] give the
                                                // rows [slider with the special, album]; the empty
                                                // track promotion and the unlisted banner type are
                                                // dropped.
                                                if (!response.body().data().promotion().get(sliderIndex).type().equals("special")) {
                                                    if (response.body().data().promotion().get(sliderIndex).type().equals("genre") ||
                                                            response.body().data().promotion().get(sliderIndex).type().equals("album") ||
                                                            response.body().data().promotion().get(sliderIndex).type().equals("track") ||
                                                            response.body().data().promotion().get(sliderIndex).type().equals("playlist") ||
                                                            response.body().data().promotion().get(sliderIndex).type().equals("artist")) {
                                                        if (response.body().data() != null) {
                                                            if (response.body().data().promotion() != null) {
                                                                if (response.body().data().promotion().get(sliderIndex) != null) {
                                                                    // One non-empty content list is enough; a null list
                                                                    // counts the same as an empty one.
                                                                    if (((response.body().data().promotion().get(sliderIndex).playlists() != null
                                                                            && !response.body().data().promotion().get(sliderIndex).playlists().isEmpty())
                                                                            || (response.body().data().promotion().get(sliderIndex).tracks() != null
                                                                            && !response.body().data().promotion().get(sliderIndex).tracks().isEmpty())
                                                                            || (response.body().data().promotion().get(sliderIndex).artists() != null
                                                                            && !response.body().data().promotion().get(sliderIndex).artists().isEmpty())
                                                                            || (response.body().data().promotion().get(sliderIndex).albums() != null
                                                                            && !response.body().data().promotion().get(sliderIndex).albums().isEmpty()))) {

                                                                        // Rows keep the order the promotions had in the
                                                                        // response.
                                                                        itemList.add(new PromotionBundle(
                                                                                null,
                                                                                response.body().data().promotion().get(sliderIndex)));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            return HomeLoadResult.withItems(itemList);
                                        } else {
                                            // A successful response with no body is also treated
                                            // as an error.
                                            return HomeLoadResult.withError(ResponseErrorMapper.getResponseErrorRes(response));
                                        }
                                    }
                                })
                        .retry(new RetryPolicy())
                        .onErrorReturn(throwable -> HomeLoadResult.withError(ThrowableErrorMapper.getErrorStringRes(throwable)))
                        .doOnSuccess(result -> this.homeState = result);
    }

    public void addTrack(TrackTableModel item) {
        playlistDao.saveTrackWithFlag(item);
    }

    /**
     * Looked up through findDisabledPlaylist; HomeFragment treats a non-null result as an existing
     * playlist with that name.
     */
    public PlaylistTableModel findPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    /**
     * Stores the playlist through insertPlaylist; HomeFragment calls it for names not found by
     * findPlaylistByName.
     */
    public void updatePlaylist(PlaylistTableModel newPlaylist) {
        playlistDao.insertPlaylist(newPlaylist);
    }

    /**
     * Writes the playlist's tracks for the playlist whose id is index, through
     * updatePlaylistTracks.
     */
    public void updatePlaylistTime(PlaylistTableModel playlists, long index) {
        playlistDao.updatePlaylistTracks(playlists, index);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
