package com.zalsanix.android.activities.singlefollowings;

import c.a.a_2;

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

import io.reactivex.f_2;

import java.util.List;

/**
 * Serves the five followings categories from one stored result, cachedResult, which every fetch
 * overwrites.
 */
public class SingleFollowingsRepository extends BaseRepository {

    /**
     * Starts as a success (code 1001) with no lists and hasNext false.
     */
    private FollowingsResult cachedResult = FollowingsResult.ofTracks(null, false);

    SingleFollowingsRepository() {
    }

    /**
     * If userCache is set and the stored result is a success, that result is replayed and page is
     * ignored. A stored error, or userCache false, always fetches the requested page.
     */
    public f_2<FollowingsResult> getTracks(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001) {
            return f_2.a(cachedResult);
        }
        return fetchTracks(page);
    }

    /**
     * Same cache rule as getTracks, falling back to fetchAlbums.
     */
    public f_2<FollowingsResult> getAlbums(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001) {
            return f_2.a(cachedResult);
        }
        return fetchAlbums(page);
    }

    public f_2<FollowingsResult> getPlaylists(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001) {
            return f_2.a(cachedResult);
        }
        return fetchPlaylists(page);
    }

    public f_2<FollowingsResult> getArtists(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001) {
            return f_2.a(cachedResult);
        }
        return fetchArtists(page);
    }

    public f_2<FollowingsResult> getGenres(int page, boolean userCache) {
        if (userCache && cachedResult != null && cachedResult.code == 1001) {
            return f_2.a(cachedResult);
        }
        return fetchGenres(page);
    }

    /**
     * Fetches one page of the "track" category and merges it with the result stored before this
     * call. cachedResult is read when the chain is built, not when the response arrives. The final
     * step stores whatever result reaches it, including error results, as the new cachedResult.
     */
    public f_2<FollowingsResult> fetchTracks(int page) {
        return trackStore.getFollowings("track", page)
                .a(response -> {
                    // The page is read only when a() is 200 and e() is non-null. Anything else
                    // becomes an error result from ResponseErrorMapper.
                    if (response.a() == 200 && response.e() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofTracks(response.e().data().track().tracks(), response.e().data().track().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .a(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            // firstResult is the stored result; secondResult is the page just
                            // mapped.
                            List<TrackModel> firstMovies = firstResult.tracks;

                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.tracks != null) {
                                    // Example: 20 stored tracks and a new page of 10 give one list
                                    // of 30, with the stored tracks first. The new page's own list
                                    // is changed in place.
                                    secondResult.tracks.addAll(0, firstMovies);
                                } else {
                                    // A new result without tracks, such as an error result, is
                                    // replaced by a success holding the stored tracks and the
                                    // stored hasNext.
                                    secondResult = FollowingsResult.ofTracks(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            // When no tracks are stored, the new result passes through unchanged.
                            return secondResult;
                        })
                .a(new RetryPolicy())
                .b(error -> {
                    a_2.a(error, "get tracks failed");
                    // An error reaching this step is logged and turned into an error result
                    // through ThrowableErrorMapper, so callers receive a FollowingsResult.
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .a(trackModels -> cachedResult = trackModels);
    }

    /**
     * Same steps as fetchTracks for the "album" category, merging the albums lists.
     */
    public f_2<FollowingsResult> fetchAlbums(int page) {
        return trackStore.getFollowings("album", page)
                .a(response -> {
                    if (response.a() == 200 && response.e() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofAlbums(response.e().data().album().albums(), response.e().data().album().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .a(cachedResult,
                        (firstResult, secondResult) -> {

                            // prepend the previously loaded pages to the new page
                            boolean hasNext = firstResult.hasNext;
                            List<AlbumModel> firstMovies = firstResult.albums;

                            if (firstMovies != null) {
                                //noinspection ConstantConditions
                                if (secondResult.albums != null) {
                                    secondResult.albums.addAll(0, firstMovies);
                                } else {
                                    secondResult = FollowingsResult.ofAlbums(firstMovies, hasNext);
                                }
                                return secondResult;
                            }

                            return secondResult;
                        })
                .a(new RetryPolicy())
                .b(error -> {
                    a_2.a(error, "get albums failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .a(trackModels -> cachedResult = trackModels);
    }

    /**
     * Same steps as fetchTracks for the "playlist" category, merging the playlists lists.
     */
    public f_2<FollowingsResult> fetchPlaylists(int page) {
        return trackStore.getFollowings("playlist", page)
                .a(response -> {
                    if (response.a() == 200 && response.e() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofPlaylists(response.e().data().playlist().playlists(), response.e().data().playlist().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .a(cachedResult,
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
                .a(new RetryPolicy())
                .b(error -> {
                    a_2.a(error, "get tracks failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .a(trackModels -> cachedResult = trackModels);
    }

    /**
     * Same steps as fetchTracks for the "artist" category, merging the artists lists.
     */
    public f_2<FollowingsResult> fetchArtists(int page) {
        return trackStore.getFollowings("artist", page)
                .a(response -> {
                    if (response.a() == 200 && response.e() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofArtists(response.e().data().artist().artists(), response.e().data().artist().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .a(cachedResult,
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
                .a(new RetryPolicy())
                .b(error -> {
                    a_2.a(error, "get albums failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .a(trackModels -> cachedResult = trackModels);
    }

    /**
     * Same steps as fetchTracks for the "genre" category, merging the genres lists.
     */
    public f_2<FollowingsResult> fetchGenres(int page) {
        return trackStore.getFollowings("genre", page)
                .a(response -> {
                    if (response.a() == 200 && response.e() != null) {
                        //noinspection ConstantConditions
                        return FollowingsResult.ofGenres(response.e().data().genre().genres(), response.e().data().genre().hasNext());
                    } else {
                        return FollowingsResult.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                .a(cachedResult,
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
                .a(new RetryPolicy())
                .b(error -> {
                    a_2.a(error, "get tracks failed");
                    return FollowingsResult.ofError(ThrowableErrorMapper.getErrorStringRes(error));
                })
                .a(trackModels -> cachedResult = trackModels);
    }

    public void saveTrack(TrackTableModel track) {
        sessionStore.saveTrack(track);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return sessionStore.findPlaylistByName(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return sessionStore.getAllPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlist) {
        sessionStore.savePlaylist(playlist);
    }

    public void updatePlaylist(PlaylistTableModel playlist, long oldName) {
        sessionStore.updatePlaylist(playlist, oldName);
    }

    @Override
    public int getCacheSize() {
        return playlistStore.getCacheSize();
    }

}
