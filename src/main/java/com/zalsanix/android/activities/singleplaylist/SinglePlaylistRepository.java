package com.zalsanix.android.activities.singleplaylist;

import util.log.Logger;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.f_2;
import io.reactivex.j;

import java.net.HttpURLConnection;
import java.util.List;

public class SinglePlaylistRepository extends BaseRepository {

    /**
     * Starts with no tracks, so the first page of results builds a fresh track list.
     */
    private SinglePlaylistResult state = SinglePlaylistResult.ofCount(0);

    SinglePlaylistRepository() {
    }

    /**
     * The current value of state is read when this method is called; the assignment at the end
     * only affects later calls.
     */
    public f_2<SinglePlaylistResult> getPlaylistTracks(int playlistId, int page) {
        return apiService.getPlaylistTracks(playlistId, page)
                .a(r -> {
                    // The "tc" value goes through Boolean.parseBoolean, so a missing or non-"true"
                    // value gives hasMore false.
                    if (r.a() == HttpURLConnection.HTTP_OK && r.e() != null) {
                        return SinglePlaylistResult.ofTracks(
                                r.e().data().tracks(),
                                Boolean.parseBoolean(r.c().a("tc")),
                                r.e().data().playlist());
                    } else {
                        return SinglePlaylistResult.ofCount(
                                ResponseErrorMapper.getResponseErrorRes(r)
                        );
                    }
                })
                .a(state, (t1, t2) -> {
                    boolean hasMoreData = t1.hasMore;
                    PlaylistModel playlistModel = t1.playlist;
                    List<TrackModel> trackModels = t1.tracks;

                    // A result without tracks, such as an error, leaves the accumulated result
                    // unchanged.
                    if (trackModels == null) {
                        return t2;
                    }
                    // The new page's tracks go in at index 0 of the existing list, which is
                    // changed in place. Its hasMore and playlist stay as they were. For example,
                    // 20 held and 20 new gives 40.
                    if (t2.tracks != null) {
                        //append
                        t2.tracks.addAll(0, trackModels);
                        return t2;
                    } else {
                        t2 = SinglePlaylistResult.ofTracks(trackModels, hasMoreData, playlistModel);
                        return t2;
                    }
                })
                .a(new RetryPolicy())
                .b(throwable -> {
                    Logger.error(throwable, "get playlist tracks failed");
                    // Errors become a result whose count carries a string resource id.
                    return SinglePlaylistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .a(state -> {
                    this.state = state;
                });
    }

    public j<SinglePlaylistResult> sendPlaylistAction(int playlistId, int action) {
        return apiService
                .toggleAction(playlistId, action)
                .a(r -> {
                    if (r.d() && r.e() != null) {
                        return SinglePlaylistResult.ofAction(r.e().data());
                    } else {
                        // Any failed or empty response is reported as unfollowed.
                        return SinglePlaylistResult.ofUnfollowed();
                    }
                })
                .a(new RetryPolicy())
                .b(throwable -> SinglePlaylistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable)));
    }

    public j<SinglePlaylistResult> getFollowStatus(int playlistId) {
        return apiService
                .checkFollowLike(playlistId, "playlist_follow")
                .a(r -> {
                    if (r.d() && r.e() != null) {
                        return SinglePlaylistResult.ofFollowStatus(r.e().data());
                    } else {
                        // A failed or empty check response is reported as loading, not as an
                        // error.
                        return SinglePlaylistResult.ofLoading();
                    }
                })
                .a(new RetryPolicy())
                .b(throwable -> SinglePlaylistResult.ofCount(ThrowableErrorMapper.getErrorStringRes(throwable)));
    }


    public void saveTrack(TrackTableModel trackTableModel) {
        playlistStore.saveTrackWithFlag(trackTableModel);
    }

    public PlaylistTableModel getPlaylistByKey(String key) {
        return playlistStore.findDisabledPlaylist(key);
    }

    public List<PlaylistTableModel> getSavedPlaylists() {
        return playlistStore.listDisabledPlaylists();
    }

    public void savePlaylist(PlaylistTableModel tableModel) {
        playlistStore.insertPlaylist(tableModel);
    }

    public void savePlaylistAt(PlaylistTableModel playlistTableModel, long index) {
        playlistStore.updatePlaylistTracks(playlistTableModel, index);
    }

    @Override
    public int getPlaybackMode() {
        return preferences.getAllowedPlaylistsCount();
    }
}
