/*
 * Turns the album API calls into AlbumState streams for the view model and keeps the last emitted
 * state in cachedState. Each of the three network streams overwrites that cache, including like
 * and like-status results. Track loads are folded with scan, seeded from the cache, so newly
 * loaded tracks are joined to the tracks already held. Failures are retried by RetryPolicy and
 * then turned into an error state instead of ending the stream with an error. The other methods
 * call the playlist DAO and preference store inherited from BaseRepository directly.
 */
package com.zalsanix.android.activities.singlealbum;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class SingleAlbumRepository extends BaseRepository {
    /**
     * Seeded with an error state whose errorCode is 0. The first scan therefore has no tracks to
     * join, and the cache check in getAlbumTracks fails until a tracks state is stored.
     */
    private AlbumState cachedState = AlbumState.ofError(0);

    SingleAlbumRepository() {
    }

    public Observable<AlbumState> getAlbumTracks(int artistId, boolean useCache) {
        // The cache is used only when the stored state is a tracks state (code 1001). After a
        // like, like-status or error result replaces it, the call goes to the network again.
        if (useCache) {
            // reuse the last loaded tracks
            if (cachedState != null && cachedState.code == 1001) {
                return Observable.just(cachedState);
            }
        }
        return getAlbumTracks(artistId);
    }

    public Observable<AlbumState> getAlbumTracks(int artistId) {
        // The cachedState used as the scan seed is read when this chain is built, not when it is
        // subscribed, so a state stored between those two moments is not used as the seed.
        return apiService.getAlbumTracks(artistId)
                .<AlbumState>map(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        return AlbumState.ofTracks(response.body().data().tracks(), response.body().data().album());
                    } else {
                        // Covers every code other than 200, other 2xx codes included, as well as a
                        // 200 with no body.
                        return AlbumState.ofError(ResponseErrorMapper.getResponseErrorRes(response));
                    }

                })
                .scan(cachedState, (previous, current) -> {
                    // On the first emission, previous is the seed taken from the cache; on later
                    // emissions it is the previous result of this fold.
                    List<TrackModel> tracks = previous.tracks;
                    AlbumModel album = previous.album;
                    // When the previous state has no tracks, the new state is passed on as it is.
                    if (tracks != null) {
                        if (current.tracks != null) {
                            // Prepends in place into the new state's list: previous [p1, p2] plus
                            // new [n1] gives [p1, p2, n1].
                            current.tracks.addAll(0, tracks);
                        } else
                            current = AlbumState.ofTracks(tracks, album);

                    }
                    // The state returned here is either the new state as it came in, the new state
                    // with its list extended in place, or ofTracks(previous tracks, previous
                    // album) when the new state had no tracks. An error that follows loaded tracks
                    // therefore comes out as a 1001 state carrying the earlier list.
                    return current;
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    timber.log.Timber.e(throwable, "get artist albums failed");
                    return AlbumState.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> cachedState = state);
    }


    /**
     * A response that is unsuccessful or has no body gives ofNoChange (code 1006, errorCode 1),
     * not an error. Whatever the result, storing it replaces a cached tracks state, so the next
     * cached track load goes to the network.
     */
    public Single<AlbumState> likeAlbum(int itemId,int followed) {
        return apiService.voteOnItem(itemId,followed)
                .<AlbumState>map(response -> {
                    if (response.isSuccessful()&& response.body()!=null) {
                        return AlbumState.ofAlbumLiked();
                    } else {
                        return AlbumState.ofNoChange();
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return AlbumState.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(state -> cachedState = state);
    }


    /**
     * Queries the "album_like" status for albumId. A successful response with a body gives a 1003
     * state holding the body's data; any other response gives 1004. The result also replaces the
     * cached state.
     */
    public Single<AlbumState> toggleAlbumLike(int albumId) {
        return apiService.checkFollowLike(albumId, "album_like")
                .<AlbumState>map(response -> {
                    if (response.isSuccessful()&& response.body()!=null) {
                        return AlbumState.ofFollowLike(response.body().data());
                    } else {
                        return AlbumState.ofLiked();
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return AlbumState.ofError(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(state -> cachedState = state);
    }


    public boolean isFollowed() {
        return preferenceStore.isAutoplay();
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

    public void savePlaylist(PlaylistTableModel playlistTable) {
        playlistDao.insertPlaylist(playlistTable);
    }

    public void addTrackToPlaylist(PlaylistTableModel playlist, long trackId) {
        playlistDao.updatePlaylistTracks(playlist, trackId);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
