/*
 * Loads a genre's tracks, albums, playlists or artists page by page and publishes each outcome.
 * Each public load call routes to one of four request methods. Those methods subscribe to the
 * repository stream on the injected scheduler, keep the subscription in the shared disposables and
 * pass every emission to onResult. onResult stores the hasMore flag that gates later loadMore
 * calls, posts successes to state and error resources to intEvents, and keeps the latest non-empty
 * track list. The remaining methods pass straight through to the repository.
 */
package com.zalsanix.android.fragments.genrefragments;

import com.zalsanix.android.base.BaseViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.di.SchedulerModule;
import com.zalsanix.android.network.ErrorHandlingConsumer;
import com.zalsanix.android.servermodel.TrackModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GenreItemsFragmentViewModel extends BaseViewModel<GenreItemsResult> {

    private final com.zalsanix.android.fragments.genrefragments.GenreItemsRepository repository;
    /**
     * One page counter is shared by all four kinds. It starts at 1 and only grows, and reload does
     * not reset it, so a reload asks for the current page.
     */
    private int page = 1;
    /**
     * Starts empty and is replaced only by a non-empty track list, so it keeps the last such list
     * across empty or error results.
     */
    private List<TrackModel> tracks = new ArrayList<>();
    /**
     * Copied from every result in onResult, and ofError results carry false.
     */
    private boolean hasMore;

    GenreItemsFragmentViewModel(com.zalsanix.android.fragments.genrefragments.GenreItemsRepository repository, CompositeDisposable disposables, SchedulerModule schedulerModule) {
        super(disposables, schedulerModule);
        this.repository = repository;
    }

    /**
     * With reload true, the repository may answer from its cached last result. Otherwise a fresh
     * request goes out for the current page. The other three kinds follow the same pattern.
     */
    public void loadTracks(int id, boolean reload) {
        if (reload)
            requestTracks(id, true);
        else
            loadTracks(id);
    }

    public void loadAlbums(int id, boolean reload) {
        if (reload)
            requestAlbums(id, true);
        else
            loadAlbums(id);
    }

    public void loadPlaylists(int id, boolean reload) {
        if (reload)
            requestPlaylists(id, true);
        else
            loadPlaylists(id);
    }

    public void loadArtists(int id, boolean reload) {
        if (reload)
            requestArtists(id, true);
        else
            loadArtists(id);
    }

    /**
     * Always sends a fresh request and never uses the cache.
     */
    public void loadTracks(int id) {
        requestTracks(id, false);
    }

    public void loadAlbums(int id) {
        requestAlbums(id, false);
    }

    public void loadPlaylists(int id) {
        requestPlaylists(id, false);
    }

    public void loadArtists(int id) {
        requestArtists(id, false);
    }

    /**
     * page grows on every call, but the request goes out only if the last result reported more.
     * Example: page 1 loaded with hasMore true, so this call asks for page 2. If page 2 reports
     * false, the next call moves page to 3 and sends nothing.
     */
    public void loadMoreTracks(int id) {
        page++;
        if (hasMore)
            requestTracks(id, false);
    }

    public void loadMoreAlbums(int id) {
        page++;
        if (hasMore)
            requestAlbums(id, false);
    }

    public void loadMorePlaylists(int id) {
        page++;
        if (hasMore)
            requestPlaylists(id, false);
    }

    public void loadMoreArtists(int id) {
        page++;
        if (hasMore) {
            requestArtists(id, false);
        }
    }

    /**
     * subscribeOn runs the repository work on the module's scheduler. The repository stream emits
     * its scan seed first, so onResult is called once with the previous cached result before the
     * new page arrives.
     */
    private void requestTracks(int id, boolean reload) {
        Disposable disposable = repository.fetchTracks(id, page, reload).subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(tracksState -> {
                    timber.log.Timber.d("loading tracks state success %s", tracksState.toString());
                    onResult(tracksState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int errorRes, int responseCode) {
                        timber.log.Timber.e(error, "loading state failed");
                        onResult(GenreItemsResult.ofError(errorRes));
                    }
                });
        // Added to the shared CompositeDisposable, so clearing that container ends requests that
        // are still running.
        disposables.add(disposable);
    }

    private void requestAlbums(int id, boolean reload) {
        Disposable disposable = repository.fetchAlbums(id, page, reload).subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(albumsState -> {
                    timber.log.Timber.d("loading albums state success %s", albumsState.toString());
                    onResult(albumsState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int errorRes, int responseCode) {
                        timber.log.Timber.e(error, "loading state failed");
                        onResult(GenreItemsResult.ofError(errorRes));
                    }
                });
        disposables.add(disposable);
    }

    private void requestPlaylists(int id, boolean reload) {
        Disposable disposable = repository.fetchPlaylists(id, page, reload).subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(playlistsState -> {
                    timber.log.Timber.d("loading playlist state success %s", playlistsState.toString());
                    onResult(playlistsState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int errorRes, int responseCode) {
                        timber.log.Timber.e(error, "loading state failed");
                        onResult(GenreItemsResult.ofError(errorRes));
                    }
                });
        disposables.add(disposable);
    }


    private void requestArtists(int id, boolean reload) {
        Disposable disposable = repository.fetchArtists(id, page, reload).subscribeOn(super.schedulerModule.provideScheduler())
                .subscribe(artistState -> {
                    timber.log.Timber.d("loading Artist state success %s", artistState.toString());
                    onResult(artistState);
                }, new ErrorHandlingConsumer() {
                    @Override
                    public void onError(Throwable error, int errorRes, int responseCode) {
                        timber.log.Timber.e(error, "loading state failed");
                        onResult(GenreItemsResult.ofError(errorRes));
                    }
                });
        disposables.add(disposable);
    }

    /**
     * hasMore is read before the code check. An error result, which carries hasMore false, stops
     * further loadMore requests until a later result says otherwise.
     */
    private void onResult(GenreItemsResult result) {
        this.hasMore = result.hasMore;
        // 1001 marks a successful result, anything else carries an error resource
        if (result.code == 1001) {
            state.postValue(result);
            // Only tracks are mirrored into the local list. Album, playlist and artist results go
            // only to state.
            if (result.tracks != null && !result.tracks.isEmpty())
                setTracks(result.tracks);
        } else {
            intEvents.postValue(result.errorCode);
        }
    }

    /**
     * Returns the list held by the field itself, not a copy.
     */
    public List<TrackModel> getTracks() {
        return tracks;
    }

    private void setTracks(List<TrackModel> tracks) {
        this.tracks = tracks;
    }

    public boolean isPersianLanguage() {
        return repository.isPersianLanguage();
    }

    public void saveTrack(TrackTableModel track) {
        repository.saveTrack(track);
    }

    public PlaylistTableModel findPlaylistByName(String name) {
        return repository.findPlaylistByName(name);
    }

    public List<PlaylistTableModel> getPlaylists() {
        return repository.getPlaylists();
    }

    public void savePlaylist(PlaylistTableModel playlistTableModel) {
        repository.savePlaylist(playlistTableModel);
    }

    public void addToPlaylist(PlaylistTableModel playlistTableModel, long id) {
        repository.addToPlaylist(playlistTableModel, id);
    }

    public int getAllowedPlaylistsCount() {
        return repository.getAllowedPlaylistsCount();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }
}
