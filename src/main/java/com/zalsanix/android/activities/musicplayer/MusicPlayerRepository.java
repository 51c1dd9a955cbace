/*
 * Turns the online player's API calls into MusicPlayerEvent values and forwards preference and
 * playlist storage calls, using the apiService, preferenceStore and playlistDao fields it inherits
 * from BaseRepository. Each network method maps the Retrofit response to a success or error event,
 * resubscribes through RetryPolicy, then converts any throwable that is left into an error event
 * with ThrowableErrorMapper, so failures reach subscribers as events rather than as errors. The
 * Single-returning methods also copy whatever event they emit into artistState, while
 * loadArtistSingle returns an Observable and leaves it alone. Nothing here picks threads, so
 * scheduling is up to the subscriber.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class MusicPlayerRepository extends BaseRepository {

    /**
     * Starts as an artist event with no data and is overwritten by each Single method's emitted
     * event, whether success or error.
     */
    private MusicPlayerEvent artistState = MusicPlayerEvent.ofArtist(null);

    /**
     * Package-private, so instances are built from inside this package.
     */
    MusicPlayerRepository() {
    }

    public Single<MusicPlayerEvent> loadArtist(int id) {
        // Success needs a 2xx status and a non-null body; the body itself is ignored and the event
        // carries null.
        return apiService.removeComment(id)
                .map(trackModelWrapperResponse -> {
                    if (trackModelWrapperResponse.isSuccessful() && trackModelWrapperResponse.body() != null) {
                        return MusicPlayerEvent.ofArtist(null);
                    } else {
                        // ResponseErrorMapper turns the failed Response into the value the error
                        // event carries.
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(trackModelWrapperResponse));
                    }
                }).retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    // Reached only once RetryPolicy stops resubscribing; because map comes before
                    // retry, an exception thrown while mapping is retried as well.
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    // Sits after onErrorReturn, so error events are stored in artistState too, not
                    // only successes.
                    artistState = musicPlayerEvent;
                });
    }

    public Observable<MusicPlayerEvent> loadArtistSingle(int id) {
        return apiService.getArtist(id)
                .map(trackModelWrapperResponse -> {
                    // Requires exactly 200 where most methods here use isSuccessful, so a 201 with
                    // a body takes the else branch.
                    if (trackModelWrapperResponse.code() == 200 && trackModelWrapperResponse.body() != null) {
                        return MusicPlayerEvent.ofArtistRefresh(trackModelWrapperResponse.body().data());
                    } else {
                        // Any other status or an empty body yields ofLoaded, not a mapped error;
                        // only thrown errors give an ofPosition event in this method.
                        return MusicPlayerEvent.ofLoaded();
                    }
                }).retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    // Logs the throwable, then maps it the same way as the other methods.
                    Timber.e(throwable, "getting artist failed");
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                });

    }

    public Single<MusicPlayerEvent> submitArtistRating(int artistId, int rating) {
        return apiService.updateTrackState(artistId, rating)
                .map(loggedInModelWrapperResponse -> {
                    // Both outcomes carry no data: ofEmpty for a 2xx response with a body,
                    // ofFirstPosition otherwise, and no ResponseErrorMapper result is used.
                    if (loggedInModelWrapperResponse.isSuccessful() && loggedInModelWrapperResponse.body() != null) {
                        return MusicPlayerEvent.ofEmpty();
                    } else {
                        return MusicPlayerEvent.ofFirstPosition();
                    }
                }).retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public Single<MusicPlayerEvent> likeTrack(int trackId) {
        // The literal "track_like" is sent as the second argument alongside the track id.
        return apiService.checkFollowLike(trackId, "track_like")
                .map(modelWrapperResponse -> {
                    if (modelWrapperResponse.isSuccessful() && modelWrapperResponse.body() != null) {
                        // The response body's data goes into the event; a failed response gives
                        // ofRetry with nothing attached.
                        return MusicPlayerEvent.ofFollowLike(modelWrapperResponse.body().data());
                    } else {
                        return MusicPlayerEvent.ofRetry();
                    }
                }).retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public Single<MusicPlayerEvent> reportTrack(int trackId, String message, String dialogPositiveBtnType) {
        // Argument order is "track", trackId, dialogPositiveBtnType, message, so the two String
        // parameters reach the API in the reverse of this method's order.
        return apiService.submitAction("track", trackId, dialogPositiveBtnType, message)
                .map(loggedInModelWrapperResponse -> {
                    if (loggedInModelWrapperResponse.isSuccessful() && loggedInModelWrapperResponse.body() != null) {
                        return MusicPlayerEvent.ofEmpty();
                    } else {
                        return MusicPlayerEvent.ofFirstPosition();
                    }
                }).retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public Single<MusicPlayerEvent> loadTrack(int id) {
        return apiService.getTrackList(id)
                .map(trackModelWrapperResponse -> {
                    if (trackModelWrapperResponse.code() == 200 && trackModelWrapperResponse.body() != null) {
                        // Takes only the first element of the returned list; an empty list throws
                        // inside map and so follows the retry and onErrorReturn path like a
                        // network failure.
                        return MusicPlayerEvent.ofTrack(trackModelWrapperResponse.body().data().get(0));
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(trackModelWrapperResponse));
                    }
                }).retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "getting artist failed");
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public Single<MusicPlayerEvent> loadArtistByName(String name) {
        // The name is the only request argument; the response data goes to ofAdsBanner.
        return apiService.getAdsBanner(name)
                .map(artistModelWrapperResponse -> {
                    if (artistModelWrapperResponse.isSuccessful() && artistModelWrapperResponse.body() != null) {
                        return MusicPlayerEvent.ofAdsBanner(artistModelWrapperResponse.body().data());
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(artistModelWrapperResponse));
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public Single<MusicPlayerEvent> updateFollow(String followId, int artistId) {
        // followId goes first and artistId second, matching this method's parameter order.
        return apiService.submitRating(followId, artistId)
                .map(loggedInModelWrapperResponse -> {
                    if (loggedInModelWrapperResponse.isSuccessful() && loggedInModelWrapperResponse.body() != null) {
                        // Like loadArtist, a successful response produces an artist event with
                        // null and discards the body.
                        return MusicPlayerEvent.ofArtist(null);
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(loggedInModelWrapperResponse));
                    }
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    /**
     * From here on, methods pass straight through to preferenceStore or playlistDao with no
     * caching or checks.
     */
    public boolean isPlayerActive() {
        return preferenceStore.isAutoplay();
    }

    public void setPlayMode(int mode) {
        // setPlayMode and getCurrentIndex go through preferenceStore's songQuality setter and
        // getter.
        preferenceStore.setSongQuality(mode);
    }

    public int getCurrentIndex() {
        return preferenceStore.getSongQuality();
    }

    public void saveTrack(TrackTableModel model) {
        playlistDao.saveTrackWithFlag(model);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel model) {
        playlistDao.insertPlaylist(model);
    }

    public void addPlaylistEntry(PlaylistTableModel model, long id) {
        playlistDao.updatePlaylistTracks(model, id);
    }

    /**
     * Overrides the BaseRepository method with a direct preferenceStore read.
     */
    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }

    public int getDuration() {
        return preferenceStore.getActiveMediumAds();
    }

    public int getProgress() {
        return preferenceStore.getNumberOfAds();
    }

    public int getBufferedPosition() {
        return preferenceStore.getNumberOfEmptyAds();
    }

    public int getVolume() {
        return preferenceStore.getNumberOfAdsTemp();
    }

    /**
     * setVolume and getVolume use the NumberOfAdsTemp setter and getter of preferenceStore.
     */
    public void setVolume(int volume) {
        preferenceStore.setNumberOfAdsTemp(volume);
    }

    public int getRepeatMode() {
        return preferenceStore.getInIran();
    }

    public void setRepeatMode(int repeatMode) {
        preferenceStore.setNumberOfEmptyAdsTemp(repeatMode);
    }
}
