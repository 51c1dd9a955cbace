/*
 * Fetches pages of a genre's tracks, albums, playlists or artists from the API and merges each
 * page with what was loaded before. Playlist, track and setting calls go to the DAO and the
 * preference store. All fetch and request methods share the single lastResult field. Fetch methods
 * may replay it on reload, and request methods seed their merge with it and overwrite it with each
 * emission. The four kinds follow one pattern and differ only in the list field and the API call
 * they use.
 */
package com.zalsanix.android.fragments.genrefragments;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.ArtistModel;

import io.reactivex.Observable;

import java.util.List;

public class GenreItemsRepository extends BaseRepository {

    /**
     * Shared by all four kinds, it holds whatever the last request stream emitted, including seeds
     * and error results.
     */
    private GenreItemsResult lastResult;

    GenreItemsRepository() {
        // The seed is a success with no tracks, so the first reload of any kind goes to the
        // network and the first merge starts from nothing.
        lastResult = GenreItemsResult.ofTracks(null, false);
    }

    // on reload, a previous successful result is returned without a new request
    public Observable<GenreItemsResult> fetchTracks(int id, int page, boolean reload) {
        Observable<GenreItemsResult> single;
        if (reload) {
            // Only a success holding tracks reuses the cached result. After a failure, or with
            // the empty seed, a reload asks the server again.
            if (lastResult != null && lastResult.code == 1001 && lastResult.tracks != null) {
                single = Observable.just(lastResult);
            } else {
                single = requestTracks(id, page);
            }
        } else {
            single = requestTracks(id, page);
        }
        return single;
    }

    /**
     * Works like fetchTracks but checks the albums list. A cached result of another kind has null
     * albums, so it is not reused.
     */
    public Observable<GenreItemsResult> fetchAlbums(int id, int page, boolean reload) {
        Observable<GenreItemsResult> single;
        if (reload) {
            if (lastResult != null && lastResult.code == 1001 && lastResult.albums != null) {
                single = Observable.just(lastResult);
            } else {
                single = requestAlbums(id, page);
            }
        } else {
            single = requestAlbums(id, page);
        }
        return single;
    }

    public Observable<GenreItemsResult> fetchPlaylists(int id, int page, boolean reload) {
        Observable<GenreItemsResult> single;
        if (reload) {
            if (lastResult != null && lastResult.code == 1001 && lastResult.playlists != null) {
                single = Observable.just(lastResult);
            } else {
                single = requestPlaylists(id, page);
            }
        } else {
            single = requestPlaylists(id, page);
        }
        return single;
    }

    public Observable<GenreItemsResult> fetchArtists(int id, int page, boolean reload) {
        Observable<GenreItemsResult> single;
        if (reload) {
            if (lastResult != null && lastResult.code == 1001 && lastResult.artists != null) {
                single = Observable.just(lastResult);
            } else {
                single = requestArtists(id, page);
            }
        } else {
            single = requestArtists(id, page);
        }
        return single;
    }

    // the "tc" header tells whether more pages exist; earlier pages are prepended to the new one
    public Observable<GenreItemsResult> requestTracks(int id, int page) {
        // A missing tc header parses as false, so that page counts as the last. A non-200 response
        // or a null body becomes an ofError result, which the merge then sees as a result without
        // tracks.
        return apiService.getGenreTopTracks(id, page).map(listResponse -> {
            if (listResponse.code() == 200 && listResponse.body() != null) {
                return GenreItemsResult.ofTracks(
                        listResponse.body().data().tracks(),
                        Boolean.parseBoolean(listResponse.headers().get("tc")));
            } else {
                return GenreItemsResult.ofError(ResponseErrorMapper.getResponseErrorRes(listResponse));
            }
        }).scan(lastResult, (preData, curData) -> {
            List<com.zalsanix.android.servermodel.TrackModel> tracks = preData.tracks;
            boolean hasMore = preData.hasMore;
            // With no earlier tracks, the new result passes through unchanged, whether it is a
            // success or an error.
            if (tracks == null) return curData;
            if (curData.tracks != null) {
                // Prepends in place, changing the list that came from the new response.
                curData.tracks.addAll(0, tracks);
            } else {
                // The new result has no tracks, for example an error response. It is replaced by a
                // success holding the earlier tracks and the earlier hasMore.
                curData = GenreItemsResult.ofTracks(tracks, hasMore);
            }
            return curData;
        }).retry(new RetryPolicy()).onErrorReturn(throwable -> {
            timber.log.Timber.e(throwable, "get tracks failed");
            return GenreItemsResult.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).doOnNext(overViewStates -> {
            // Every emission, including the seed and error results, becomes the new lastResult
            // that later fetch and request calls read.
            this.lastResult = overViewStates;
        });
    }

    public Observable<GenreItemsResult> requestAlbums(int id, int page) {
        // Same pipeline as requestTracks, reading albums from the body of getGenreTopArtists.
        return apiService.getGenreTopArtists(id, page).map(listResponse -> {
            if (listResponse.code() == 200 && listResponse.body() != null) {
                return GenreItemsResult.ofAlbums(
                        listResponse.body().data().albums(),
                        Boolean.parseBoolean(listResponse.headers().get("tc")));
            } else {
                return GenreItemsResult.ofError(ResponseErrorMapper.getResponseErrorRes(listResponse));
            }
        }).scan(lastResult, (preData, curData) -> {
            List<com.zalsanix.android.servermodel.AlbumModel> albums = preData.albums;
            boolean hasMore = preData.hasMore;
            if (albums == null) return curData;
            if (curData.albums != null) {
                curData.albums.addAll(0, albums);
            } else {
                curData = GenreItemsResult.ofAlbums(albums, hasMore);
            }
            return curData;
        }).retry(new RetryPolicy()).onErrorReturn(throwable -> {
            timber.log.Timber.e(throwable, "get albums failed");
            return GenreItemsResult.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).doOnNext(overViewStates -> {
            this.lastResult = overViewStates;
        });
    }

    public Observable<GenreItemsResult> requestPlaylists(int id, int page) {
        // Same pipeline, reading playlists from the body of getGenreTopAlbums.
        return apiService.getGenreTopAlbums(id, page).map(listResponse -> {
            if (listResponse.code() == 200 && listResponse.body() != null) {
                return GenreItemsResult.ofPlaylists(
                        listResponse.body().data().playlists(),
                        Boolean.parseBoolean(listResponse.headers().get("tc")));
            } else {
                return GenreItemsResult.ofError(ResponseErrorMapper.getResponseErrorRes(listResponse));
            }
        }).scan(lastResult, (preData, curData) -> {
            List<com.zalsanix.android.servermodel.PlaylistModel> playlists = preData.playlists;
            boolean hasMore = preData.hasMore;
            if (playlists == null) return curData;
            if (curData.playlists != null) {
                curData.playlists.addAll(0, playlists);
            } else {
                curData = GenreItemsResult.ofPlaylists(playlists, hasMore);
            }
            return curData;
        }).retry(new RetryPolicy()).onErrorReturn(throwable -> {
            timber.log.Timber.e(throwable, "get tracks failed");
            return GenreItemsResult.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).doOnNext(overViewStates -> {
            this.lastResult = overViewStates;
        });
    }

    public Observable<GenreItemsResult> requestArtists(int id, int page) {
        // Same pipeline, reading artists from the body of getGenreNewItems.
        return apiService.getGenreNewItems(id, page).map(listResponse -> {
            if (listResponse.code() == 200 && listResponse.body() != null) {
                return GenreItemsResult.ofArtists(
                        listResponse.body().data().artists(),
                        Boolean.parseBoolean(listResponse.headers().get("tc")));
            } else {
                return GenreItemsResult.ofError(ResponseErrorMapper.getResponseErrorRes(listResponse));
            }
        }).scan(lastResult, (preData, curData) -> {
            List<ArtistModel> artists = preData.artists;
            boolean hasMore = preData.hasMore;
            if (artists == null) return curData;
            if (curData.artists != null) {
                curData.artists.addAll(0, artists);
            } else {
                curData = GenreItemsResult.ofArtists(artists, hasMore);
            }
            return curData;
        }).retry(new RetryPolicy()).onErrorReturn(throwable -> {
            timber.log.Timber.e(throwable, "get artists failed");
            return GenreItemsResult.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
        }).doOnNext(overViewStates -> {
            this.lastResult = overViewStates;
        });
    }

    public void saveTrack(TrackTableModel track) {
        playlistDao.saveTrackWithFlag(track);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        playlistDao.insertPlaylist(playlistTableModel);
    }

    public void addToPlaylist(PlaylistTableModel playlistTableModel, long trackId) {
        playlistDao.updatePlaylistTracks(playlistTableModel, trackId);
    }

    /**
     * Overrides the base method and reads the limit from the preference store.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
