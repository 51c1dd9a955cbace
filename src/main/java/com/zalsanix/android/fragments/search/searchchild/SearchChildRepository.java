/*
 * Turns server search responses into SearchChildResult values and wraps local playlist storage and
 * preferences for the search screen. Each fetch method calls the matching ApiService search with a
 * fixed type string, the query and the page. It maps an HTTP 200 with a body to a success result
 * whose hasMore comes from the tc header, and maps anything else to an error result. Failed calls
 * are retried under RetryPolicy and then turned into error results, so subscribers receive a value
 * rather than an error. The last result emitted by any fetch is kept in currentResult.
 */
package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import timber.log.Timber;

import io.reactivex.Single;

import java.util.List;

public class SearchChildRepository extends BaseRepository {

    /**
     * Starts as an empty track result with hasMore false and is overwritten by every fetch that
     * emits.
     */
    private SearchChildResult currentResult = SearchChildResult.ofTracks(null,false);

    SearchChildRepository() {

    }

    public Single<SearchChildResult> fetchTracks(String query,int page){
        return apiService.searchTracks("track", query, page)
            .map(result -> {
                // A 200 with a null body is treated as an error. The tc header is read with
                // Boolean.parseBoolean, so only a case-insensitive "true" gives hasMore; a missing
                // header or any other text gives false.
                if (result.code() == 200 && result.body() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofTracks(result.body().data(),
                        Boolean.parseBoolean(result.headers().get("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .retry(new RetryPolicy())
            .onErrorReturn(throwable -> {
                Timber.e(throwable, "get tracks failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .doOnSuccess(result -> {
                // Error results are recorded here too, since they arrive through the success path.
                currentResult = result;
            });
    }

    /**
     * Same pipeline as fetchTracks, using the album search and ofAlbums.
     */
    public Single<SearchChildResult> fetchAlbums(String query,int page){
        return apiService.searchAlbums("album", query, page)
            .map(result -> {
                if (result.code() == 200 && result.body() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofAlbums(result.body().data(),
                        Boolean.parseBoolean(result.headers().get("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .retry(new RetryPolicy())
            .onErrorReturn(throwable -> {
                Timber.e(throwable, "get albums failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .doOnSuccess(result -> {
                currentResult = result;
            });
    }

    public Single<SearchChildResult> fetchPlaylists(String query,int page){
        return apiService.searchPlaylists("playlist", query, page)
            .map(result -> {
                if (result.code() == 200 && result.body() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofPlaylists(result.body().data(),
                        Boolean.parseBoolean(result.headers().get("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .retry(new RetryPolicy())
            .onErrorReturn(throwable -> {
                Timber.e(throwable, "get tracks failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .doOnSuccess(result -> {
                currentResult = result;
            });
    }

    public Single<SearchChildResult> fetchArtists(String query,int page){
        return apiService.searchArtists("artist", query, page)
            .map(result -> {
                if (result.code() == 200 && result.body() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofArtists(result.body().data(),
                        Boolean.parseBoolean(result.headers().get("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .retry(new RetryPolicy())
            .onErrorReturn(throwable -> {
                Timber.e(throwable, "get albums failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .doOnSuccess(result -> {
                currentResult = result;
            });
    }


    /**
     * Every server response, whatever its status, and every error left after retries become an
     * empty 1003 result, so callers learn only that the call finished.
     */
    public Single<SearchChildResult> addTracksToPlaylist(String playlistId, String ids, int position){
        return apiService.sendQuery(playlistId,ids,position)
            .map(result -> {
                return SearchChildResult.ofEmpty();
            })
            .retry(new RetryPolicy())

            .onErrorReturn(throwable -> {
                return SearchChildResult.ofEmpty();
            })

            .doOnSuccess(result -> {
            });
    }

    public void saveTrack(TrackTableModel tableModel) {
        playlistDao.saveTrackWithFlag(tableModel);
    }

    /**
     * Looks up a playlist through the DAO's disabled-playlist query, as getSavedPlaylists does for
     * the full list.
     */
    public PlaylistTableModel findPlaylist(String id) {
        return playlistDao.findDisabledPlaylist(id);
    }

    public List<PlaylistTableModel> getSavedPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel tableModel) {
        playlistDao.insertPlaylist(tableModel);

    }

    public void addToPlaylist(PlaylistTableModel tableModel, long trackId) {
        playlistDao.updatePlaylistTracks(tableModel,trackId);

    }

    /**
     * Reads the count from the preference store rather than from the server.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
