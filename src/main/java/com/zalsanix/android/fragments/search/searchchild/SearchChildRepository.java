package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;

import c.a.a_2;

import io.reactivex.j;

import java.util.List;

/**
 * Turns track-store searches into SearchChildResult streams. Each fetch maps success, HTTP failure
 * and thrown errors to a result value.
 */
public class SearchChildRepository extends BaseRepository {

    /**
     * Holds the last result of any fetch, whatever its kind. Before the first fetch it is a track
     * success with no list and hasMore false.
     */
    private SearchChildResult currentResult = SearchChildResult.ofTracks(null,false);

    SearchChildRepository() {

    }

    public j<SearchChildResult> fetchTracks(String query,int page){
        return trackStore.searchTracks("track", query, page)
            .a(result -> {
                // Only status 200 with a non-null body counts as success. hasMore comes from
                // Boolean.parseBoolean on the "tc" value, so a missing value, or anything other
                // than "true" in any case, gives false.
                if (result.a() == 200 && result.e() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofTracks(result.e().data(),
                        Boolean.parseBoolean(result.c().a("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .a(new RetryPolicy())
            .b(throwable -> {
                a_2.a(throwable, "get tracks failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .a(result -> {
                currentResult = result;
            });
    }

    public j<SearchChildResult> fetchAlbums(String query,int page){
        return trackStore.searchAlbums("album", query, page)
            .a(result -> {
                if (result.a() == 200 && result.e() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofAlbums(result.e().data(),
                        Boolean.parseBoolean(result.c().a("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .a(new RetryPolicy())
            .b(throwable -> {
                a_2.a(throwable, "get albums failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .a(result -> {
                currentResult = result;
            });
    }

    public j<SearchChildResult> fetchPlaylists(String query,int page){
        return trackStore.searchPlaylists("playlist", query, page)
            .a(result -> {
                if (result.a() == 200 && result.e() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofPlaylists(result.e().data(),
                        Boolean.parseBoolean(result.c().a("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .a(new RetryPolicy())
            .b(throwable -> {
                a_2.a(throwable, "get tracks failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .a(result -> {
                currentResult = result;
            });
    }

    public j<SearchChildResult> fetchArtists(String query,int page){
        return trackStore.searchArtists("artist", query, page)
            .a(result -> {
                if (result.a() == 200 && result.e() != null) {
                    //noinspection ConstantConditions,unchecked
                    return SearchChildResult.ofArtists(result.e().data(),
                        Boolean.parseBoolean(result.c().a("tc")));
                } else {
                    return SearchChildResult.ofError(ResponseErrorMapper.getResponseErrorRes(result));
                }
            })
            .a(new RetryPolicy())
            .b(throwable -> {
                a_2.a(throwable, "get albums failed");
                return SearchChildResult.ofError(
                    ThrowableErrorMapper.getErrorStringRes(throwable)
                );
            })
            .a(result -> {
                currentResult = result;
            });
    }


    /**
     * Success and failure both map to the empty result (code 1003), so the caller cannot tell
     * which one happened.
     */
    public j<SearchChildResult> addTracksToPlaylist(String playlistId, String ids, int position){
        return trackStore.addTracksToPlaylist(playlistId,ids,position)
            .a(result -> {
                return SearchChildResult.ofEmpty();
            })
            .a(new RetryPolicy())

            .b(throwable -> {
                return SearchChildResult.ofEmpty();
            })

            .a(result -> {
            });
    }

    public void saveTrack(TrackTableModel tableModel) {
        sessionStore.saveTrack(tableModel);
    }

    public PlaylistTableModel findPlaylist(String id) {
        return sessionStore.findPlaylist(id);
    }

    public List<PlaylistTableModel> getSavedPlaylists() {
        return sessionStore.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel tableModel) {
        sessionStore.savePlaylist(tableModel);

    }

    public void addToPlaylist(PlaylistTableModel tableModel, long trackId) {
        sessionStore.addTrackToPlaylist(tableModel,trackId);

    }

    /**
     * Reads the value from preferenceStore.
     */
    @Override
    public int getPlaybackMode() {
        return preferenceStore.getPlaybackMode();
    }
}
