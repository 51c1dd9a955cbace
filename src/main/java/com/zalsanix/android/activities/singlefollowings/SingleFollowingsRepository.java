/*
 * Serves followings pages for five categories, each as an Observable of FollowingsResult built
 * from apiService.getFollowings with a category name and a page number. One cachedResult slot
 * holds the last emission of whichever fetch ran most recently. The get* methods replay that slot
 * only when it is a success holding their own category, and fetch otherwise. Each fetch maps the
 * HTTP response to a result, uses scan to prepend earlier pages of the same category, turns errors
 * left after RetryPolicy into ofError results, and writes every emission back to cachedResult with
 * doOnNext.
 */
package com.zalsanix.android.activities.singlefollowings;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.Observable;

import java.util.List;

public class SingleFollowingsRepository extends BaseRepository {

    /**
     * The seed is a success with every list null, so no get* cache check passes until a fetch has
     * stored a result.
     */
    private FollowingsResult cachedResult = FollowingsResult.ofTracks(null, false);

    SingleFollowingsRepository() {
    }

    /**
     * If userCache is set and the stored result is a success holding tracks, that result is replayed
     * and page is ignored. Otherwise the requested page is fetched.
     */
    public Observable<FollowingsResult> getTracks(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001 && cachedResult.tracks != null) {
            return Observable.just(cachedResult);
        }
        return fetchTracks(page);
    }

    public Observable<FollowingsResult> getAlbums(int page, boolean userCache) {
        // Same rule as getTracks, keyed on a non-null albums list. The slot holds one category at
        // a time, so a stored tracks result forces a fetch here.
        if (userCache && cachedResult != null && cachedResult.code == 1001 && cachedResult.albums != null) {
            return Observable.just(cachedResult);
        }
        return fetchAlbums(page);
    }

    public Observable<FollowingsResult> getPlaylists(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001 && cachedResult.playlists != null) {
            return Observable.just(cachedResult);
        }
        return fetchPlaylists(page);
    }

    public Observable<FollowingsResult> getArtists(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001 && cachedResult.artists != null) {
            return Observable.just(cachedResult);
        }
        return fetchArtists(page);
    }

    public Observable<FollowingsResult> getGenres(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001 && cachedResult.genres != null) {
            return Observable.just(cachedResult);
        }
        return fetchGenres(page);
    }

    public Observable<FollowingsResult> fetchTracks(int page) {
        // The category string selects which part of the response the API fills. The map below
        // reads the matching accessor, so both must name the same category.
        return apiService.getFollowings("track", page)
                .map(response -> {
                    // The page is read only when code() is 200 and body() is non-null. Anything else
                    // becomes an error result from ResponseErrorMapper.
                    if (response.code() == 200 && response.body() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofTracks(response.body().data().track().tracks(), response.body().data().track().hasNext());
                    } else {
                        // A non-200 or bodiless response becomes a result, not a stream error, so
                        // RetryPolicy never sees it.
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .scan(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            // cachedResult is read when fetchTracks builds the chain, so the seed
                            // is whatever the previous fetch stored. scan emits that seed first,
                            // before any page arrives. After that, firstResult is always the
                            // previously emitted accumulated result.
                            List<TrackModel> firstMovies = firstResult.tracks;

                            // A merge happens only when the accumulated result holds tracks. A
                            // seed from another category, or a seed with null tracks, lets the new
                            // result pass through unchanged.
                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.tracks != null) {
                                    // This mutates the new page's list in place. Example: 20
                                    // tracks already loaded plus a page of 10 gives 30, earlier
                                    // pages first, with hasNext taken from the new page.
                                    secondResult.tracks.addAll(0, firstMovies);
                                } else {
                                    // The new result has no track list, for example an ofError
                                    // from the mapper. The loaded tracks are re-emitted with the
                                    // previous hasNext, and the error code goes no further.
                                    secondResult = FollowingsResult.ofTracks(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            return secondResult;
                        })
                .retry(new RetryPolicy())
                .onErrorReturn(error -> {
                    // Reached only for errors that RetryPolicy stops resubscribing for. The stream
                    // then ends with an ofError result rather than an error, so it arrives at the
                    // view model's success callback. doOnNext stores that result too, and no get*
                    // cache check will match it.
                    timber.log.Timber.e(error, "get tracks failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .doOnNext(trackModels -> cachedResult = trackModels);
    }

    public Observable<FollowingsResult> fetchAlbums(int page) {
        // Same pipeline as fetchTracks for albums. Its emissions replace whatever category
        // cachedResult held, so a later getTracks with userCache true will fetch again.
        return apiService.getFollowings("album", page)
                .map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofAlbums(response.body().data().album().albums(), response.body().data().album().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .scan(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            List<AlbumModel> firstMovies = firstResult.albums;

                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.albums != null) {
                                    // Example: 15 albums from earlier pages and a new page of 15
                                    // give 30, with the older albums first.
                                    secondResult.albums.addAll(0, firstMovies);
                                } else {
                                    secondResult = FollowingsResult.ofAlbums(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            return secondResult;
                        })
                .retry(new RetryPolicy())
                .onErrorReturn(error -> {
                    timber.log.Timber.e(error, "get albums failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .doOnNext(trackModels -> cachedResult = trackModels);
    }

    public Observable<FollowingsResult> fetchPlaylists(int page) {
        // Same pipeline as fetchTracks for playlists. A playlist result left in cachedResult seeds
        // the next playlist fetch, so earlier pages are prepended.
        return apiService.getFollowings("playlist", page)
                .map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofPlaylists(response.body().data().playlist().playlists(), response.body().data().playlist().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .scan(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            List<PlaylistModel> firstMovies = firstResult.playlists;

                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.playlists != null) {
                                    secondResult.playlists.addAll(0, firstMovies);
                                } else {
                                    secondResult = FollowingsResult.ofPlaylists(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            return secondResult;
                        })
                .retry(new RetryPolicy())
                .onErrorReturn(error -> {
                    timber.log.Timber.e(error, "get tracks failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .doOnNext(trackModels -> cachedResult = trackModels);
    }

    public Observable<FollowingsResult> fetchArtists(int page) {
        // Same pipeline as fetchTracks for artists. The merged artist list, not just the newest
        // page, is what gets stored in cachedResult.
        return apiService.getFollowings("artist", page)
                .map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofArtists(response.body().data().artist().artists(), response.body().data().artist().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .scan(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            List<ArtistModel> firstMovies = firstResult.artists;

                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.artists != null) {
                                    secondResult.artists.addAll(0, firstMovies);
                                } else {
                                    secondResult = FollowingsResult.ofArtists(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            return secondResult;
                        })
                .retry(new RetryPolicy())
                .onErrorReturn(error -> {
                    timber.log.Timber.e(error, "get albums failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .doOnNext(trackModels -> cachedResult = trackModels);
    }

    public Observable<FollowingsResult> fetchGenres(int page) {
        // Same pipeline as fetchTracks for genres. An error after loaded genres re-emits those
        // genres with the previous hasNext.
        return apiService.getFollowings("genre", page)
                .map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofGenres(response.body().data().genre().genres(), response.body().data().genre().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .scan(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            List<GenreModel> firstMovies = firstResult.genres;

                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.genres != null) {
                                    secondResult.genres.addAll(0, firstMovies);
                                } else {
                                    secondResult = FollowingsResult.ofGenres(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            return secondResult;
                        })
                .retry(new RetryPolicy())
                .onErrorReturn(error -> {
                    timber.log.Timber.e(error, "get tracks failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .doOnNext(trackModels -> cachedResult = trackModels);
    }

    public void saveTrack(TrackTableModel track) {
        // Writes through playlistDao synchronously. Unlike the fetch methods, this and the
        // following store methods return plain values rather than Observables.
        playlistDao.saveTrackWithFlag(track);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        playlistDao.insertPlaylist(playlist);
    }

    public void updatePlaylist(PlaylistTableModel playlist, long oldName) {
        playlistDao.updatePlaylistTracks(playlist, oldName);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }

}
