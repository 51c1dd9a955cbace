/*
 * Drives the paged search screen. Each search call advances a shared page counter and, while the
 * last response said more results exist, asks the repository for that page of tracks, albums,
 * playlists or artists. Responses are observed on the scheduler from the SchedulerModule and all
 * pass through handleResult, which records the hasMore flag and routes a success to state and any
 * other code to intEvents. Every subscription is added to the shared CompositeDisposable. The
 * remaining methods pass straight through to the repository for local playlist storage,
 * preferences and login status.
 */
package com.zalsanix.android.fragments.search.searchchild;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchChildFragmentViewModel extends BaseViewModel<SearchChildResult> {

    private final SearchChildRepository repository;

    /**
     * One counter is shared by all four result kinds and is never reset here, so switching kinds
     * continues from the current page.
     */
    private int page = 1;
    /**
     * Copied from each response in handleResult; once it is false, the search methods stop sending
     * requests.
     */
    private boolean hasMore = true;
    /**
     * The search calls do not fill these lists; the fragment reads and replaces them through the
     * accessors below.
     */
    private List<TrackModel> tracks = new ArrayList<>();
    private List<AlbumModel> albums = new ArrayList<>();
    private List<ArtistModel> artists = new ArrayList<>();
    private List<PlaylistModel> playlists = new ArrayList<>();

    SearchChildFragmentViewModel(
        SearchChildRepository repository,
        CompositeDisposable disposables,
        SchedulerModule appData
    ) {
        super(disposables, appData);
        this.repository = repository;
    }

    /**
     * The page advances before the hasMore check, so from the initial 1 the first call requests
     * page 2, and a call made while hasMore is false still moves the page on without fetching.
     */
    public void searchTracks(String searchText) {
        page += 1;
        if (hasMore) loadTracks(searchText, false);
    }

    public void searchAlbums(String searchText) {
        page += 1;
        if (hasMore) loadAlbums(searchText, false);
    }

    public void searchPlaylists(String searchText) {
        page += 1;
        if (hasMore) loadPlaylists(searchText, false);
    }

    public void searchArtists(String searchText) {
        page += 1;
        if (hasMore) loadArtists(searchText, false);
    }

    /**
     * Fetches the current page and hands the outcome to handleResult on the configured scheduler;
     * the other three load methods follow the same steps with their own repository call and
     * factory.
     */
    private void loadTracks(String searchText, boolean refresh) {
        Disposable disposable = repository.fetchTracks(searchText, page)
            .observeOn(super.schedulerModule.provideScheduler())
            .subscribe(
                result -> {
                    timber.log.Timber.d("loading tracks state success %s", result.toString());
                    handleResult(result);
                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int errStr, int httpCode) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        // A failure that reaches the subscriber becomes an error result, which
                        // also sets hasMore to false and sends its code to intEvents.
                        handleResult(SearchChildResult.ofError(errStr));
                    }
                }
            );
        // Kept in the container so the request can be disposed together with the view model's
        // other work.
        disposables.add(disposable);
    }

    private void loadAlbums(String searchText, boolean refresh) {
        Disposable disposable = repository.fetchAlbums(searchText, page)
            .observeOn(super.schedulerModule.provideScheduler())
            .subscribe(
                result -> {
                    timber.log.Timber.d("loading albums state success %s", result.toString());
                    handleResult(result);
                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int errStr, int httpCode) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResult(SearchChildResult.ofError(errStr));
                    }
                }
            );
        disposables.add(disposable);
    }

    private void loadPlaylists(String searchText, boolean refresh) {
        Disposable disposable = repository.fetchPlaylists(searchText, page)
            .observeOn(super.schedulerModule.provideScheduler())
            .subscribe(
                result -> {
                    timber.log.Timber.d("loading playlist state success %s", result.toString());
                    handleResult(result);
                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int errStr, int httpCode) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResult(SearchChildResult.ofError(errStr));
                    }
                }
            );
        disposables.add(disposable);
    }

    private void loadArtists(String searchText, boolean refresh) {
        Disposable disposable = repository.fetchArtists(searchText, page)
            .observeOn(super.schedulerModule.provideScheduler())
            .subscribe(
                result -> {
                    timber.log.Timber.d("loading artist state success %s", result.toString());
                    handleResult(result);
                }, new ErrorHandlingConsumer() {

                    @Override
                    public void onError(Throwable throwable, int errStr, int httpCode) {
                        timber.log.Timber.e(throwable, "loading state failed");
                        handleResult(SearchChildResult.ofError(errStr));
                    }
                }
            );
        disposables.add(disposable);
    }


    /**
     * Sends the track ids to the playlist on the server; size is passed to the repository as its
     * position argument, and the emitted result and any error are not acted on here.
     */
    public void addTracksToPlaylist(String playlistId, String trackIds, int size) {
        Disposable disposable = repository.addTracksToPlaylist(
            playlistId,
            trackIds,
            size
        )
            .observeOn(super.schedulerModule.provideScheduler())
            .subscribe(
                baseModelCrudState -> {
                },
                new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable throwable, int errStr, int httpCode) {
                    }
                }
            );
        disposables.add(disposable);
    }

    /**
     * hasMore is taken from every result, so an error or empty result, both built with hasMore
     * false, halts further paging. Success is recognized only by code 1001; an error (1002) posts
     * its code3, and an empty result (1003) posts 0, because ofEmpty leaves code3 at 0.
     */
    private void handleResult(SearchChildResult finalResult) {
        this.hasMore = finalResult.hasMore;
        // 1001 marks a successful result
        if (finalResult.code == 1001) state.postValue(finalResult);
        else {
            intEvents.postValue(finalResult.code3);
        }
    }

    public List<TrackModel> getTracks() {
        return tracks;
    }

    public void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public List<AlbumModel> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumModel> albums) {
        this.albums = albums;
    }

    public List<ArtistModel> getArtists() {
        return artists;
    }

    public void setArtists(List<ArtistModel> artists) {
        this.artists = artists;
    }

    public List<PlaylistModel> getPlaylists() {
        return playlists;
    }

    public void setPlaylists(List<PlaylistModel> playlists) {
        this.playlists = playlists;
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public void saveTrack(TrackTableModel table) {
        repository.saveTrack(table);
    }

    /**
     * The argument is passed to the repository lookup as a playlist id.
     */
    public PlaylistTableModel getPlaylistByName(String id) {
        return repository.findPlaylist(id);
    }

    public List<PlaylistTableModel> getSavedPlaylists() {
        return repository.getSavedPlaylists();
    }

    public void savePlaylist(PlaylistTableModel table) {
        repository.savePlaylist(table);
    }

    /**
     * Adds the track id to the given stored playlist through the repository's addToPlaylist.
     */
    public void updatePlaylist(PlaylistTableModel tableModel, long trackId) {
        repository.addToPlaylist(tableModel, trackId);
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isLogin() {
        return repository.isUserLoggedIn();
    }
}
