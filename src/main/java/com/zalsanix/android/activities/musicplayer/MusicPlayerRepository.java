package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import c.a.a_2;

import io.reactivex.f_2;
import io.reactivex.j;

import java.util.List;

/**
 * Backs the music player screen. Each network call turns its reply, and any throwable, into a
 * MusicPlayerEvent, so callers only ever handle events.
 */
public class MusicPlayerRepository extends BaseRepository {

    /**
     * Holds the last event from most chains below, error events included. It starts as an artist
     * event with no data, and loadArtistSingle never writes it.
     */
    private MusicPlayerEvent artistState = MusicPlayerEvent.ofArtist(null);

    MusicPlayerRepository() {
    }

    public j<MusicPlayerEvent> loadArtist(int id) {
        return mTrackStore.loadArtist(id)
                .a(trackModelWrapperResponse -> {
                    // A true d() with a null e() still counts as failure, so that reply goes to
                    // ResponseErrorMapper and not the success branch.
                    if (trackModelWrapperResponse.d() && trackModelWrapperResponse.e() != null) {
                        return MusicPlayerEvent.ofArtist(null);
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(trackModelWrapperResponse));
                    }
                }).a(new RetryPolicy<>())
                .b(throwable -> {
                    // Throwables are mapped by ThrowableErrorMapper, while failed replies above go
                    // through ResponseErrorMapper. The two can give different string resources.
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    // Every event that reaches this point overwrites artistState, whether it
                    // reports success or an error.
                    artistState = musicPlayerEvent;
                });
    }

    /**
     * Unlike the other loaders, this one tests a() for exactly 200. A failed reply yields ofLoaded
     * instead of an error event, and artistState is left untouched.
     */
    public f_2<MusicPlayerEvent> loadArtistSingle(int id) {
        return mTrackStore.getArtist(id)
                .a(trackModelWrapperResponse -> {
                    if (trackModelWrapperResponse.a() == 200 && trackModelWrapperResponse.e() != null) {
                        return MusicPlayerEvent.ofArtistRefresh(trackModelWrapperResponse.e().data());
                    } else {
                        return MusicPlayerEvent.ofLoaded();
                    }
                }).a(new RetryPolicy<>())
                .b(throwable -> {
                    // The throwable is logged before it is mapped, so the cause is kept even
                    // though the caller only sees a string resource.
                    a_2.a(throwable, "getting artist failed");
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                });

    }

    /**
     * The reply's payload never reaches the event. Success gives ofEmpty and any other reply gives
     * ofFirstPosition, so the caller can only tell the two outcomes apart.
     */
    public j<MusicPlayerEvent> submitArtistRating(int artistId, int rating) {
        return mTrackStore.submitArtistRating(artistId, rating)
                .a(loggedInModelWrapperResponse -> {
                    if (loggedInModelWrapperResponse.d() && loggedInModelWrapperResponse.e() != null) {
                        return MusicPlayerEvent.ofEmpty();
                    } else {
                        return MusicPlayerEvent.ofFirstPosition();
                    }
                }).a(new RetryPolicy<>())
                .b(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public j<MusicPlayerEvent> likeTrack(int trackId) {
        // The fixed type "track_like" goes with the id. On success e().data() is passed to
        // ofFollowLike, and any other reply gives ofRetry.
        return mTrackStore.checkFollowLike(trackId, "track_like")
                .a(modelWrapperResponse -> {
                    if (modelWrapperResponse.d() && modelWrapperResponse.e() != null) {
                        return MusicPlayerEvent.ofFollowLike(modelWrapperResponse.e().data());
                    } else {
                        return MusicPlayerEvent.ofRetry();
                    }
                }).a(new RetryPolicy<>())
                .b(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public j<MusicPlayerEvent> reportTrack(int trackId, String message, String dialogPositiveBtnType) {
        // The argument order differs from this method's parameters: the kind "track", the id, then
        // the button type before the message.
        return mTrackStore.sendReport("track", trackId, dialogPositiveBtnType, message)
                .a(loggedInModelWrapperResponse -> {
                    if (loggedInModelWrapperResponse.d() && loggedInModelWrapperResponse.e() != null) {
                        return MusicPlayerEvent.ofEmpty();
                    } else {
                        return MusicPlayerEvent.ofFirstPosition();
                    }
                }).a(new RetryPolicy<>())
                .b(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public j<MusicPlayerEvent> loadTrack(int id) {
        return mTrackStore.getTrack(id)
                .a(trackModelWrapperResponse -> {
                    if (trackModelWrapperResponse.a() == 200 && trackModelWrapperResponse.e() != null) {
                        // Only the first entry of data() is used. List.get(0) throws
                        // IndexOutOfBoundsException when the list is empty.
                        return MusicPlayerEvent.ofTrack(trackModelWrapperResponse.e().data().get(0));
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(trackModelWrapperResponse));
                    }
                }).a(new RetryPolicy<>())
                .b(throwable -> {
                    a_2.a(throwable, "getting artist failed");
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public j<MusicPlayerEvent> loadArtistByName(String name) {
        // Looks the artist up by name instead of id. On success the event carries the reply's
        // data.
        return mTrackStore.getArtistByName(name)
                .a(artistModelWrapperResponse -> {
                    if (artistModelWrapperResponse.d() && artistModelWrapperResponse.e() != null) {
                        return MusicPlayerEvent.ofArtist(artistModelWrapperResponse.e().data());
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(artistModelWrapperResponse));
                    }
                })
                .a(new RetryPolicy<>())
                .b(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    public j<MusicPlayerEvent> updateFollow(String followId, int artistId) {
        return mTrackStore.updateFollow(followId, artistId)
                .a(loggedInModelWrapperResponse -> {
                    if (loggedInModelWrapperResponse.d() && loggedInModelWrapperResponse.e() != null) {
                        // Success yields the same ofArtist(null) value that artistState starts
                        // with.
                        return MusicPlayerEvent.ofArtist(null);
                    } else {
                        return MusicPlayerEvent.ofPosition(ResponseErrorMapper.getResponseErrorRes(loggedInModelWrapperResponse));
                    }
                })
                .a(new RetryPolicy<>())
                .b(throwable -> {
                    return MusicPlayerEvent.ofPosition(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(musicPlayerEvent -> {
                    artistState = musicPlayerEvent;
                });
    }

    /**
     * From here on, methods pass straight through to mPlaylistStore or mSessionStore with no
     * caching or checks.
     */
    public boolean isPlayerActive() {
        return mPlaylistStore.isPlayerActive();
    }

    public void setPlayMode(int mode) {
        mPlaylistStore.setPlayMode(mode);
    }

    public int getCurrentIndex() {
        return mPlaylistStore.getCurrentIndex();
    }

    public void saveTrack(TrackTableModel model) {
        mSessionStore.saveTrack(model);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return mSessionStore.findPlaylist(name);
    }

    public List<PlaylistTableModel> getAllPlaylists() {
        return mSessionStore.getAllPlaylists();
    }

    public void savePlaylist(PlaylistTableModel model) {
        mSessionStore.savePlaylist(model);
    }

    public void addPlaylistEntry(PlaylistTableModel model, long id) {
        mSessionStore.addToPlaylist(model, id);
    }

    @Override
    public int getPlaybackMode() {
        return mPlaylistStore.getPlaybackMode();
    }

    public int getDuration() {
        return mPlaylistStore.getDuration();
    }

    public int getProgress() {
        return mPlaylistStore.getProgress();
    }

    public int getBufferedPosition() {
        return mPlaylistStore.getBufferedPosition();
    }

    public int getVolume() {
        return mPlaylistStore.getVolume();
    }

    public void setVolume(int volume) {
        mPlaylistStore.setVolume(volume);
    }

    public int getRepeatMode() {
        return mPlaylistStore.getRepeatMode();
    }

    public void setRepeatMode(int repeatMode) {
        mPlaylistStore.setRepeatMode(repeatMode);
    }
}
