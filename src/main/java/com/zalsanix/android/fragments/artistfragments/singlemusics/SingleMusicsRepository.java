/*
 * Fetches artist track pages from the API and folds each page into a running state that holds
 * every track loaded so far, and also passes playlist and preference calls to the stores. Each
 * fetchTracks call seeds its scan with the state field, and doOnNext writes each result back, so
 * later pages build on earlier ones within one repository instance.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import timber.log.Timber;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.Observable;

import java.util.List;

public class SingleMusicsRepository extends BaseRepository {
    /**
     * Starts as an error state with null tracks, which the scan treats as nothing loaded yet.
     */
    private SingleMusicsState state = SingleMusicsState.error(0);

    SingleMusicsRepository() {
    }

    /**
     * fetches a page of an artist's tracks and appends it to the tracks loaded before
     *
     * @param artistId artist id
     * @return state holding all tracks loaded so far
     */
    public Observable<SingleMusicsState> fetchTracks(final int artistId, int page) {
        return apiService.getArtistTracks(artistId, page)
                .map(response -> {
                    // The tc header becomes hasMore through Boolean.parseBoolean, so only a
                    // case-insensitive "true" counts, and a missing header yields false.
                    if (response.code() == 200 && response.body() != null)
                        return SingleMusicsState.success(response.body().data().tracks(), Boolean.parseBoolean(response.headers().get("tc")));
                    return SingleMusicsState.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .scan(state, (lastState, newState) -> {
                    boolean hasMore = lastState.hasMore;
                    List<TrackModel> previousTracks = lastState.tracks;
                    if (previousTracks != null) {
                        if (newState.tracks != null) newState.tracks.addAll(0, previousTracks);
                        else newState = SingleMusicsState.success(previousTracks, hasMore);
                        return newState;
                    } else
                        return newState;
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    Timber.e(throwable, "get artist tracks failed");
                    return SingleMusicsState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(result -> {
                    state = result;
                });
    }

    public void insertTrack(TrackTableModel track) {
        playlistDao.saveTrackWithFlag(track);
    }

    public PlaylistTableModel findPlaylist(String playlistName) {
        return playlistDao.findDisabledPlaylist(playlistName);
    }

    public List<PlaylistTableModel> listPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void insertPlaylist(PlaylistTableModel playlist) {
        playlistDao.insertPlaylist(playlist);
    }

    public void updatePlaylistTime(PlaylistTableModel disabledPlaylist, long nextInsertedId) {
        playlistDao.updatePlaylistTracks(disabledPlaylist, nextInsertedId);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        return preferenceStore.getAllowedPlaylistsCount();
    }
}
