/*
 * Loads further pages of tracks for the related-tracks screen and passes playlist and track
 * storage calls through to RelatedTracksRepository. Each load first advances page, then, if
 * hasNext allows, subscribes to one of four repository queries on the module's scheduler. Every
 * response updates hasNext; a response with code 1001 goes to state, and any other sends its
 * errorCode to intEvents. The fragment must call setPage and setHasNext before any load, and it
 * compares getPage with its own page to merge results.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import android.text.TextUtils;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RelatedTracksFragmentViewModel extends BaseViewModel<RelatedTracksResult> {

    /**
     * Page of the latest request; starts at the value given to setPage and grows by one on every
     * load call, even when hasNext blocks the request.
     */
    private int page = 1;
    private int initialPage = 1;
    /**
     * Overwritten from each response's hasMore, error results included, so a failed load decides
     * whether later loads run.
     */
    private boolean hasNext = true;

    private List<TrackModel> tracks = new ArrayList<>();

    private final RelatedTracksRepository repository;

    RelatedTracksFragmentViewModel(RelatedTracksRepository repository,
                                   CompositeDisposable disposable,
                                   SchedulerModule schedulerModule) {
        super(disposable, schedulerModule);
        this.repository = repository;
    }

    /**
     * for loading next page of album tracks
     */
    public void loadAlbumTracks(int id) {
        // page is raised before the hasNext check, and the fetch is made with caching false.
        page++;
        if (hasNext) fetchAlbumTracks(id, false);
    }

    public void loadTracksByFilter(String type,
                                   int id,
                                   String sort,
                                   String trendType,
                                   int promotionId,
                                   String promotionType) {
        page++;
        if (!hasNext) return;

        // A non-empty trendType wins over promotionType; only when both are empty are plain
        // related tracks fetched.
        if (!TextUtils.isEmpty(trendType)) {
            fetchTrendTracks(type, id, sort,trendType);
        } else if (!TextUtils.isEmpty(promotionType)) {
            fetchPromotionTracks(type, id, promotionId, promotionType);
        } else {
            fetchRelatedTracks(type, id);
        }
    }

    /**
     * fetching album state
     */
    private void fetchAlbumTracks(int id, boolean caching) {
        // No observeOn is applied, so handleResponse runs on the thread the scheduler delivers on;
        // the Disposable joins the base class's disposables.
        disposables.add(repository.getPlaylistTracksCached(id, page, caching)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(response -> {
                    timber.log.Timber.d("loading album tracks state success %s", response.toString());
                    handleResponse(response);
                }, new ErrorHandlingConsumer() {
                    // The page passed to onError is not used; the status code is wrapped in an
                    // error result and handled like a response.
                    @Override public void onError(Throwable throwable, int statusCode, int page) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResponse(RelatedTracksResult.error(statusCode));
                    }
                }));
    }

    private void fetchRelatedTracks(String type, int id) {
        disposables.add(repository.getRelatedTracks(type, id, page)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(response -> {
                    timber.log.Timber.d("loading related tracks state success %s", response.toString());
                    handleResponse(response);
                }, new ErrorHandlingConsumer() {
                    @Override public void onError(Throwable throwable, int statusCode, int page) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResponse(RelatedTracksResult.error(statusCode));
                    }
                }));
    }

    private void fetchTrendTracks(String type, int id, String sort,String trendType) {
        // Same flow as fetchRelatedTracks, with sort and trendType added to the query.
        disposables.add(repository.getFilteredRelatedTracks(type, id, page, sort,trendType)
                .subscribeOn(schedulerModule.provideScheduler())
                .subscribe(response -> {
                    timber.log.Timber.d("loading related tracks state success %s", response.toString());
                    handleResponse(response);
                }, new ErrorHandlingConsumer() {
                    @Override public void onError(Throwable throwable, int statusCode, int page) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResponse(RelatedTracksResult.error(statusCode));
                    }
                }));
    }

    private void fetchPromotionTracks(String type,
                                      int id,
                                      int promotionId,
                                      String promotionType) {
        // Same flow as fetchRelatedTracks, with the promotion id and type added to the query.
        disposables.add(
                repository.getRelatedTracksWithOffset(type, id, page, promotionId, promotionType)
                        .subscribeOn(schedulerModule.provideScheduler())
                        .subscribe(response -> {
                            timber.log.Timber.d("loading related tracks state success %s", response.toString());
                            handleResponse(response);
                        }, new ErrorHandlingConsumer() {
                            @Override
                            public void onError(Throwable throwable, int statusCode, int page) {
                                timber.log.Timber.e(throwable, "loading state failed");
                                handleResponse(RelatedTracksResult.error(statusCode));
                            }
                        }));
    }

    /**
     * hasNext is set before the code check; postValue hands the result over, whatever thread this
     * runs on.
     */
    private void handleResponse(RelatedTracksResult resultResponse) {
        hasNext = resultResponse.hasMore;
        if (resultResponse.code == 1001) {
            state.postValue(resultResponse);
        } else {
            intEvents.postValue(resultResponse.errorCode);
        }
    }

    public int getPage() {
        return page;
    }

    /**
     * Sets both page and initialPage, so it must come before the first load for page counting to
     * start at the fragment's page.
     */
    public void setPage(int page) {
        this.page = page;
        this.initialPage = page;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Keeps the caller's list reference as given, without copying it.
     */
    public void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public void savePlaylistTitle(String playlistTitle, String newPlaylistTitle) {
        repository.updatePlaylist(playlistTitle, newPlaylistTitle);
    }

    public void saveTrack(TrackTableModel track) {
        repository.saveTrack(track);
    }

    public PlaylistTableModel getPlaylistByTitle(String title) {
        return repository.getPlaylistByName(title);
    }

    /**
     * Each call queries the repository again.
     */
    public List<PlaylistTableModel> getPlaylists() {
        return repository.getAllPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistModel) {
        repository.savePlaylist(playlistModel);
    }

    /**
     * position goes to the repository unchanged; the fragment passes the playlist's id here.
     */
    public void savePlaylistAt(PlaylistTableModel playlistModel, long position) {
        repository.savePlaylistAt(playlistModel, position);
    }

    public int getPlaylistLimit() {
        return  repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
