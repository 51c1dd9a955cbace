/*
 * Turns the current profile from apiService into a FollowingsResult and keeps the last emitted
 * result in state. A 200 or 202 response with a body yields five ProfileBundle sections. Any other
 * response, or a null body, yields an error result holding a resource from ResponseErrorMapper.
 * Thrown errors are retried under RetryPolicy, then mapped to an error result by
 * ThrowableErrorMapper. The remaining methods pass straight through to the inherited playlistDao
 * and preferenceStore, so those fields, and apiService, must be injected before any call.
 */
package com.zalsanix.android.fragments.profile.followings;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.model.ProfileBundle;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository for the followings screen. Its fetch builds one bundle per section, and it hands
 * track and playlist storage to playlistDao.
 */
public class FollowingsRepository extends BaseRepository {
    /**
     * Until a fetch emits, state is a success whose items list is null, not an empty list.
     */
    private FollowingsResult state = FollowingsResult.success(null);

    FollowingsRepository() {
    }

    public io.reactivex.Single<FollowingsResult> fetchFollowings() {
        return apiService
                .getCurrentProfile()
                .map(response -> {
                    // Only 200 and 202 count as success; for example a 201 or 204 goes to the
                    // error branch below.
                    if (response.code() == 200 || response.code() == 202) {
                        // An accepted response with a null body() still becomes an error.
                        if (response.body() == null)
                            return FollowingsResult.error(ResponseErrorMapper.getResponseErrorRes(response));
                        else {
                            // Each bundle fills exactly one constructor slot, and the section
                            // order is fixed. Genre goes in the first argument, playlist in the
                            // second, artist in the third, track in the fourth and album in the
                            // fifth.
                            List<ProfileBundle> list = new ArrayList<>();
                            // add artist section
                            list.add(new ProfileBundle(null, null, response.body().data().artist(), null, null));
                            // add playlist section
                            list.add(new ProfileBundle(null, response.body().data().playlist(), null, null, null));
                            // add track section
                            list.add(new ProfileBundle(null, null, null, response.body().data().track(), null));
                            // add album section
                            list.add(new ProfileBundle(null, null, null, null, response.body().data().album()));
                            // add genre section
                            list.add(new ProfileBundle(response.body().data().genre(), null, null, null, null));
                            // The list always has five entries, even if a section's data is null.
                            return FollowingsResult.success(list);
                        }
                    } else return FollowingsResult.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    // Errors reach this point only after the retry policy stops resubscribing.
                    // They are logged here and then become an error result, so subscribers receive
                    // a value instead of an error.
                    timber.log.Timber.e(throwable, "get profile failed");
                    return FollowingsResult.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnSuccess(result -> state = result);
    }

    public void saveTrack(TrackTableModel track) {
        // Delegates to saveTrackWithFlag, so whatever flag that call sets applies to every track
        // saved here.
        playlistDao.saveTrackWithFlag(track);
    }

    public PlaylistTableModel getPlaylist(String name) {
        // Looks the name up through findDisabledPlaylist, so only playlists matching that query
        // are returned.
        return playlistDao.findDisabledPlaylist(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return playlistDao.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel model) {
        playlistDao.insertPlaylist(model);
    }

    public void updatePlaylist(PlaylistTableModel model, long playlistId) {
        // The playlist id is passed separately from the model and identifies the row to update.
        playlistDao.updatePlaylistTracks(model, playlistId);
    }

    @Override
    public int getAllowedPlaylistsCount() {
        // Overrides the base count with the value stored in preferenceStore.
        return preferenceStore.getAllowedPlaylistsCount();
    }

}
