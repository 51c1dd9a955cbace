/*
 * Fetches trend lists from the API and reads and writes playlists and tracks through playlistDao
 * and preferenceStore from BaseRepository. fetchTrends turns every outcome into a TrendsResult.
 */
package com.zalsanix.android.fragments.thebest;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import io.reactivex.Single;

import java.util.List;

public class TheBestRepository extends BaseRepository {

    /**
     * Starts as a success with null trends. It is replaced by each result fetchTrends emits,
     * including error results.
     */
    private TrendsResult latestResult = TrendsResult.success(null);

    TheBestRepository() {
    }

    public Single<TrendsResult> fetchTrends() {
        // A successful response with a body becomes success with its data; any other response
        // becomes an error through ResponseErrorMapper. RetryPolicy decides which failures are
        // resubscribed. A failure that remains after retries becomes an error result, so the
        // Single emits a TrendsResult instead of failing, and doOnSuccess stores that result too.
        return apiService.getTrends()
                .map(response -> response.isSuccessful() && response.body() != null
                        ? TrendsResult.success(response.body().data())
                        : TrendsResult.error(ResponseErrorMapper.getResponseErrorRes(response)))
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> TrendsResult.error(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(data -> latestResult = data);
    }

    public void insertTrack(TrackTableModel track) {
        playlistDao.saveTrackWithFlag(track);

    }

    public PlaylistTableModel getPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        playlistDao.insertPlaylist(playlist);
    }

    public void updatePlaylist(PlaylistTableModel playlist, long id) {
        playlistDao.updatePlaylistTracks(playlist, id);
    }

    /**
     * The limit comes from preferenceStore, not from the database or the API.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }

}
