/*
 * Fetches a playlist's tracks one page at a time from the API, turns each response into a
 * SinglePlaylistResult and merges it with the tracks held in the state field. Each emitted result
 * therefore carries every track loaded so far. Follow status and follow actions are fetched as
 * Singles in the same way. Exceptions are retried by RetryPolicy and then become an ofCount result
 * instead of an error signal. The remaining methods pass straight through to the playlistDao and
 * preferenceStore set by the factory.
 */
package com.zalsanix.android.activities.singleplaylist;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.List;

public class SinglePlaylistRepository extends BaseRepository {

    /**
     * Seed for the page merge. It starts as ofCount(0), whose tracks are null, so the first page
     * passes through unchanged. Only results with tracks replace it.
     */
    private SinglePlaylistResult state = SinglePlaylistResult.ofCount(0);

    SinglePlaylistRepository() {
    }

    /**
     * scan reads the state field when this method is called, not when the stream is subscribed.
     * scan also emits that seed before any page, so subscribers first see the held state; before
     * any page loads, that is ofCount(0).
     */
    public Observable<SinglePlaylistResult> getPlaylistTracks(int playlistId, int page) {
        return apiService.getPlaylistTracks(playlistId, page)
                .map(r -> {
                    // Boolean.parseBoolean returns true only for "true" in any letter case, so a
                    // missing "tc" header gives hasMore false.
                    if (r.code() == HttpURLConnection.HTTP_OK && r.body() != null) {
                        return SinglePlaylistResult.ofTracks(
                                r.body().data().tracks(),
                                Boolean.parseBoolean(r.headers().get("tc")),
                                r.body().data().playlist());
                    } else {
                        // A non-200 code or an empty body becomes an ofCount result carrying the
                        // error resource from ResponseErrorMapper, with tracks null.
                        return SinglePlaylistResult.ofCount(
                                ResponseErrorMapper.getResponseErrorRes(r)
                        );
                    }
                })
                .scan(state, (previous, current) -> {
                    boolean hasMoreData = previous.hasMore;
                    PlaylistModel playlistModel = previous.playlist;
                    List<TrackModel> trackModels = previous.tracks;

                    // With no tracks before it, the new result is passed on as it is.
                    if (trackModels == null) {
                        return current;
                    }
                    // The tracks held before go in at index 0 of the new page's list, which is
                    // changed in place. Its hasMore and playlist stay as they were. For example,
                    // 20 held and 20 new gives 40.
                    if (current.tracks != null) {
                        //append
                        current.tracks.addAll(0, trackModels);
                        return current;
                    } else {
                        // Here the new result has no tracks, for example an error from the map
                        // step. It is replaced by the held tracks, hasMore and playlist, so the
                        // error never reaches subscribers while any tracks are held.
                        current = SinglePlaylistResult.ofTracks(trackModels, hasMoreData, playlistModel);
                        return current;
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    // Reached only after RetryPolicy gives up. The error becomes one last ofCount
                    // item, and the stream then completes.
                    Timber.e(throwable, "get playlist tracks failed");
                    return SinglePlaylistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    // The lambda parameter hides the field, so this.state is needed. Results
                    // without tracks are not stored, which keeps earlier pages for the next call.
                    if (state.tracks != null) {
                        this.state = state;
                    }
                });
    }

    /**
     * A successful response with a body gives ofAction with the server's data. Any other response
     * is reported as ofUnfollowed. Exceptions that outlast retries become ofCount with an error
     * resource.
     */
    public Single<SinglePlaylistResult> sendPlaylistAction(int playlistId, int action) {
        return apiService
                .applyAction(playlistId, action)
                .map(r -> {
                    if (r.isSuccessful() && r.body() != null) {
                        return SinglePlaylistResult.ofAction(r.body().data());
                    } else {
                        return SinglePlaylistResult.ofUnfollowed();
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> SinglePlaylistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable)));
    }

    /**
     * Asks the API for the "playlist_follow" check on this playlist. An unsuccessful response or
     * an empty body maps to ofLoading, not to an error result.
     */
    public Single<SinglePlaylistResult> getFollowStatus(int playlistId) {
        return apiService
                .checkFollowLike(playlistId, "playlist_follow")
                .map(r -> {
                    if (r.isSuccessful() && r.body() != null) {
                        return SinglePlaylistResult.ofFollowStatus(r.body().data());
                    } else {
                        return SinglePlaylistResult.ofLoading();
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> SinglePlaylistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable)));
    }


    /**
     * These DAO calls are made directly on the calling thread, with no Rx wrapping or scheduler
     * applied.
     */
    public void saveTrack(TrackTableModel trackTableModel) {
        playlistDao.saveTrackWithFlag(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByKey(String key) {
        return playlistDao.findDisabledPlaylist(key);
    }

    public List<PlaylistTableModel> getSavedPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel tableModel) {
        playlistDao.insertPlaylist(tableModel);
    }

    /**
     * The index is passed to the DAO unchanged.
     */
    public void savePlaylistAt(PlaylistTableModel playlistTableModel, long index) {
        playlistDao.updatePlaylistTracks(playlistTableModel, index);
    }

    /**
     * Reads the preference store on every call, so the value is not cached here.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
