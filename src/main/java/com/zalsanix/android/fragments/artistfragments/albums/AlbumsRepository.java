/*
 * Fetches one page of an artist's albums and folds it into the pages already loaded. Each response
 * becomes a success or error AlbumsState, and scan merges in the albums held in lastState.
 * doOnNext then saves every emitted state back into lastState, so the next call builds on it.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.servermodel.AlbumModel;

import io.reactivex.Observable;

import java.util.List;

public class AlbumsRepository extends BaseRepository {
    /**
     * Starts as an error state with no albums, so the first page passes through scan unmerged.
     */
    private AlbumsState lastState;

    AlbumsRepository() {
        super();
        lastState = AlbumsState.error(0);
    }

    public Observable<AlbumsState> fetchAlbums(int id, int page){
        // The caller chooses the page; the repository keeps no page counter.
        return apiService.getArtistAlbums(id, page)
                .map(response -> {
                    // Success requires code() to be 200 and body() to be non-null. "tc" goes through
                    // Boolean.parseBoolean, so a missing value or anything other than "true" means
                    // no more pages.
                    if (response.code() == 200 && response.body() != null) {
                        return  AlbumsState.success(response.body().data().albums(), Boolean
                                .parseBoolean(response.headers().get("tc")));
                    } else {
                        return AlbumsState.error(ResponseErrorMapper.getResponseErrorRes(response));
                    }
                })
                // albums loaded so far are put in front of the new page
                .scan(lastState, (previous, current) -> {
                    boolean hasMore = previous.hasMore;
                    List<AlbumModel> albums = previous.albums;
                    if(albums != null){
                        if(current.albums != null){
                            current.albums.addAll(0,albums);
                        }else{
                            current = AlbumsState.success(albums, hasMore);
                        }
                        return current;
                    }
                    return current;
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> {
                    // Reached once RetryPolicy stops resubscribing; the throwable becomes an error
                    // state, so the stream ends normally instead of failing.
                    timber.log.Timber.e(throwable,"get artist albums failed");
                    return AlbumsState.error(ThrowableErrorMapper.getErrorStringRes(throwable));
                })
                .doOnNext(state -> {
                    lastState = state;
                });
    }
}
